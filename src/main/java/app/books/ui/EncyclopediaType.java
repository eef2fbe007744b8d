/*
 * Defines the encyclopedia content type, exposed as one shared instance holding its string
 * resource id and the label "encyclopedia".
 */
package app.books.ui;

import org.soldenex.wsreader.R;

public final class EncyclopediaType extends ContentType {
    public static final EncyclopediaType ENCYCLOPEDIA = new EncyclopediaType(R.string.genre_encyclopedia, "encyclopedia");

    @Override
    public boolean equals(Object obj) {
        // Equality is by class alone, so every EncyclopediaType shares the constant hash.
        return this == obj || (obj instanceof EncyclopediaType);
    }

    @Override
    public int hashCode() {
        return -2054826369;
    }

    @Override
    public String toString() {
        return "Encyclopedias";
    }

    public EncyclopediaType(int resourceId, String label) {
        super(resourceId, label);
    }
}
