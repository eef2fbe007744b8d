/*
 * Exposes stored Preferences and a way to clear them.
 */
package app.reader.settings;

public interface PreferencesStore {
    void clear();

    Preferences getPreferences();
}
