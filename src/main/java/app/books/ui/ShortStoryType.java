/*
 * Defines the short-story content type as one shared instance; its label "short story" has a
 * space, while toString gives "ShortStories".
 */
package app.books.ui;

import org.soldenex.wsreader.R;

public final class ShortStoryType extends ContentType {
    public static final ShortStoryType SHORT_STORY = new ShortStoryType(R.string.genre_short_story, "short story");

    @Override
    public boolean equals(Object obj) {
        // Any two ShortStoryType objects are equal, agreeing with the constant hash.
        return this == obj || (obj instanceof ShortStoryType);
    }

    @Override
    public int hashCode() {
        return 1720100811;
    }

    @Override
    public String toString() {
        return "ShortStories";
    }

    public ShortStoryType(int resourceId, String label) {
        super(resourceId, label);
    }
}
