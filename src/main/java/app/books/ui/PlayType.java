/*
 * Defines the play content type, exposed as one shared instance carrying its string resource and
 * the label "play".
 */
package app.books.ui;

import org.soldenex.wsreader.R;

public final class PlayType extends ContentType {
    public static final PlayType PLAY = new PlayType(R.string.genre_play, "play");

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on class, matching the constant hashCode below.
        return this == obj || (obj instanceof PlayType);
    }

    @Override
    public int hashCode() {
        return 1266516651;
    }

    @Override
    public String toString() {
        return "Plays";
    }

    public PlayType(int resourceId, String label) {
        super(resourceId, label);
    }
}
