/*
 * Image filter options whose serializer is built lazily, on the first call through
 * ImageFilterCompanion.
 */
package app.reader.settings;

import app.reader.ui.ReaderSerializerFactory;

public enum ImageFilter {
    DARKEN,
    INVERT;

    public static final ImageFilterCompanion Companion = new ImageFilterCompanion();
    // Lazily created serializer
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ReaderSerializerFactory(7));
}
