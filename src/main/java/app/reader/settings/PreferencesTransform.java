/*
 * Maps a Preferences object to a merged Preferences result.
 */
package app.reader.settings;

public interface PreferencesTransform {
    Preferences merge(Preferences preferences);
}
