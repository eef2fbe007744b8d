package app.reader.settings;

/**
 * A setting over a range of values, which it writes for its row.
 */
public interface SettingState extends MutableState {
    default String formatValue(Comparable<?> value) {
        return String.format("%.1f", value);
    }
}
