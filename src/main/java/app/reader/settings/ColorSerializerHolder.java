/*
 * Hands back the shared ColorSerializerImpl instance from every serializer() call.
 */
package app.reader.settings;

public final class ColorSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return ColorSerializerImpl.INSTANCE;
    }
}
