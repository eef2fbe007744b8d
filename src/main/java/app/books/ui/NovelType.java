/*
 * Defines the novel content type: a single shared instance with its string resource id and the
 * label "novel".
 */
package app.books.ui;

import org.soldenex.wsreader.R;

public final class NovelType extends ContentType {
    public static final NovelType NOVEL = new NovelType(R.string.genre_novel, "novel");

    @Override
    public boolean equals(Object obj) {
        // Every NovelType equals every other, consistent with the fixed hash.
        return this == obj || (obj instanceof NovelType);
    }

    @Override
    public int hashCode() {
        return 553429067;
    }

    @Override
    public String toString() {
        return "Novels";
    }

    public NovelType(int resourceId, String label) {
        super(resourceId, label);
    }
}
