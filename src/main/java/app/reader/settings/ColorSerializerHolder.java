package app.reader.settings;

public final class ColorSerializerHolder {
    public final N7.a_2 serializer() {
        // Returns ColorSerializerImpl, not the ColorSerializer that ColorCompanion returns.
        return ColorSerializerImpl.INSTANCE;
    }
}
