/*
 * Returns ReaderTheme's serializer from its lazy holder, creating it on first call.
 */
package app.reader.settings;

public final class ReaderThemeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) ReaderTheme.serializerDelegate).getValue();
    }
}
