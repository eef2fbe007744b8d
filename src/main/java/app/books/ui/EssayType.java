/*
 * Defines the essay content type as a single shared instance with its string resource and the
 * label "essay".
 */
package app.books.ui;

import org.soldenex.wsreader.R;

public final class EssayType extends ContentType {
    public static final EssayType ESSAY = new EssayType(R.string.genre_essay, "essay");

    @Override
    public boolean equals(Object obj) {
        // All EssayType objects compare equal, matching the constant hashCode.
        return this == obj || (obj instanceof EssayType);
    }

    @Override
    public int hashCode() {
        return 299367978;
    }

    @Override
    public String toString() {
        return "Essays";
    }

    public EssayType(int resourceId, String label) {
        super(resourceId, label);
    }
}
