package app.reader.settings;

public final class ColorCompanion {
    public final N7.a_2 serializer() {
        // Returns the fixed ColorSerializer instance directly, with no lazy delegate, unlike the
        // enums.
        return ColorSerializer.INSTANCE;
    }
}
