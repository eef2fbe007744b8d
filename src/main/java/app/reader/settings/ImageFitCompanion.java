/*
 * Unwraps ImageFit's lazy holder and returns its serializer, built on first call.
 */
package app.reader.settings;

public final class ImageFitCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) ImageFit.serializerDelegate).getValue();
    }
}
