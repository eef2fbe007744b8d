/*
 * Wraps an int color as a value: equality, hash and text form all come from the int alone, so
 * Color2(5) equals Color2(5).
 */
package app.reader.settings;

public final class Color2 {
    public static final ColorCompanion Companion = new ColorCompanion();
    public final int value;

    public Color2(int value) {
        this.value = value;
    }

    public boolean equals(Object obj) {
        return (obj instanceof Color2) && this.value == ((Color2) obj).value;
    }

    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    public String toString() {
        return "Color(int=" + this.value + ")";
    }
}
