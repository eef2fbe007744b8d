/*
 * Unwraps TextDirection's lazy serializer holder and returns the serializer, cast to KSerializer.
 */
package app.reader.settings;

public final class TextDirectionCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) TextDirection.serializerDelegate).getValue();
    }
}
