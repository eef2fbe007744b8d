/*
 * Returns TextAlignment's serializer from the lazy holder, building it on first use.
 */
package app.reader.settings;

public final class TextAlignmentCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) TextAlignment.serializerDelegate).getValue();
    }
}
