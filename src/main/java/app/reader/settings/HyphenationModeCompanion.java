/*
 * Reads HyphenationMode's lazy serializer holder and casts the value to KSerializer.
 */
package app.reader.settings;

public final class HyphenationModeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) HyphenationMode.serializerDelegate).getValue();
    }
}
