/*
 * Returns ColumnMode's lazily built serializer, building it on the first call.
 */
package app.reader.settings;

public final class ColumnModeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) ColumnMode.serializerDelegate).getValue();
    }
}
