/*
 * Produces a raised or lowered value from a given comparable value.
 */
package app.reader.settings;

public interface NumericAdjuster {
    Object increment(Comparable value);

    Object decrement(Comparable value);
}
