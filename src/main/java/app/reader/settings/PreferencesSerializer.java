/*
 * Converts Preferences to a String and parses a String back into Preferences.
 */
package app.reader.settings;

public interface PreferencesSerializer {
    Preferences deserialize(String raw);

    String serialize(Preferences preferences);
}
