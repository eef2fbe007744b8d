/*
 * Wraps a mutable int count with value equality: counters are equal and hash alike exactly when
 * their counts match.
 */
package app.delta.counter;

public final class DeltaCounter {
    /**
     * Feeds equals and hashCode, so changing it while the object is a hash key breaks lookup.
     */
    public int count;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeltaCounter)) {
            return false;
        }
        final DeltaCounter that = (DeltaCounter) other;
        return count == that.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return "DeltaCounter(count=" + count + ')';
    }
}
