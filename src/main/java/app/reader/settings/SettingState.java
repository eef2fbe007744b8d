package app.reader.settings;

/**
 * Marker interface that adds no members to MutableState.
 */
public interface SettingState extends MutableState {
}
