/*
 * Returns ImageFilter's serializer, creating it through the lazy holder on first use.
 */
package app.reader.settings;

public final class ImageFilterCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) ImageFilter.serializerDelegate).getValue();
    }
}
