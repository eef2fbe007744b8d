/*
 * Defines the narration content type as one shared instance with its string resource and label;
 * its text form "Narration" is singular.
 */
package app.books.ui;

import org.soldenex.wsreader.R;

public final class NarrationType extends ContentType {
    public static final NarrationType NARRATION = new NarrationType(R.string.genre_narration, "narration");

    @Override
    public boolean equals(Object obj) {
        // Class membership alone decides equality, consistent with the fixed hashCode.
        return this == obj || (obj instanceof NarrationType);
    }

    @Override
    public int hashCode() {
        return 1303451790;
    }

    @Override
    public String toString() {
        return "Narration";
    }

    public NarrationType(int resourceId, String label) {
        super(resourceId, label);
    }
}
