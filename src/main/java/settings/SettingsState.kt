package settings

/**
 * A setting as the reader's settings show it: its label.
 */
class SettingsState(val label: String)
