/*
 * Defines the dictionary content type: one shared instance carrying its string resource and label,
 * with text form "Dictionaries".
 */
package app.books.ui;

import org.soldenex.wsreader.R;

public final class DictionaryType extends ContentType {
    public static final DictionaryType DICTIONARY = new DictionaryType(R.string.genre_dictionary, "dictionary");

    @Override
    public boolean equals(Object obj) {
        // Any DictionaryType equals any other, which agrees with the fixed hashCode.
        return this == obj || (obj instanceof DictionaryType);
    }

    @Override
    public int hashCode() {
        return -2070320312;
    }

    @Override
    public String toString() {
        return "Dictionaries";
    }

    public DictionaryType(int resourceId, String label) {
        super(resourceId, label);
    }
}
