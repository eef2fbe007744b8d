/*
 * Defines the poem content type as one shared instance holding its string resource id and the
 * label "poem".
 */
package app.books.ui;

import org.soldenex.wsreader.R;

public final class PoemType extends ContentType {
    public static final PoemType POEM = new PoemType(R.string.genre_poem, "poem");

    @Override
    public boolean equals(Object obj) {
        // Any PoemType equals any other, so the fixed hash stays consistent.
        return this == obj || (obj instanceof PoemType);
    }

    @Override
    public int hashCode() {
        return 1266609496;
    }

    @Override
    public String toString() {
        return "Poems";
    }

    public PoemType(int resourceId, String label) {
        super(resourceId, label);
    }
}
