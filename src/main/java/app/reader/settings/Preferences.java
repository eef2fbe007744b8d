/*
 * Preferences that can combine with another Preferences, returning a Preferences.
 */
package app.reader.settings;

public interface Preferences {
    Preferences combine(Preferences preferences);
}
