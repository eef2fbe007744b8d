/*
 * Adjusts any Number by a fixed double step, returning a boxed Double.
 */
package app.reader.settings;

public final class DoubleStep implements NumericAdjuster {
    public final double step;

    public DoubleStep(double step) {
        this.step = step;
    }

    @Override
    public Object increment(Comparable value) {
        // Input is widened to double first: with step 0.5, Integer 2 gives 2.5.
        return Double.valueOf(((Number) value).doubleValue() + this.step);
    }

    @Override
    public Object decrement(Comparable value) {
        return Double.valueOf(((Number) value).doubleValue() - this.step);
    }
}
