package app.reader.settings;

public final class ReaderThemeCompanion {
    public final N7.a_2 serializer() {
        // Reads ReaderTheme's lazy serializer delegate rather than building a serializer here.
        return (N7.a_2) ((L5.h_2) ReaderTheme.serializerDelegate).getValue();
    }
}
