/*
 * Hands back the shared ColorSerializer instance from every serializer() call.
 */
package app.reader.settings;

public final class ColorCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ColorSerializer.INSTANCE;
    }
}
