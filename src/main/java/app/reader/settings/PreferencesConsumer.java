/*
 * Accepts a Preferences object to apply and returns nothing.
 */
package app.reader.settings;

public interface PreferencesConsumer {
    void apply(Preferences preferences);
}
