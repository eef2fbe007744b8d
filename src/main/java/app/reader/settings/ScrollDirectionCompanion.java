/*
 * Casts and returns ScrollDirection's lazily built serializer; the first call creates it.
 */
package app.reader.settings;

public final class ScrollDirectionCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) ScrollDirection.serializerDelegate).getValue();
    }
}
