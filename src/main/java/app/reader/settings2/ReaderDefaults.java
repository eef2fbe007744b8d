/*
 * Exposes one shared instance of this Defaults subtype through INSTANCE.
 */
package app.reader.settings2;

public final class ReaderDefaults extends Defaults {
    public static final ReaderDefaults INSTANCE = new ReaderDefaults();
}
