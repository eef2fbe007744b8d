package app.reader.settings;

import app.reader.ui.ReaderSerializerFactory;

/**
 * Two filters; the serializer comes from ReaderSerializerFactory variant 7.
 */
public enum ImageFilter {
    DARKEN,
    INVERT;

    public static final ImageFilterCompanion Companion = new ImageFilterCompanion();
    // Lazily created serializer
    public static final Object serializerDelegate = L5.a_2.c(L5.i_2.PUBLICATION, new ReaderSerializerFactory(7));
}
