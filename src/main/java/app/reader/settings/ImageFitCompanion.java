package app.reader.settings;

public final class ImageFitCompanion {
    public final N7.a_2 serializer() {
        // Reads ImageFit's lazy serializer delegate rather than building a serializer here.
        return (N7.a_2) ((L5.h_2) ImageFit.serializerDelegate).getValue();
    }
}
