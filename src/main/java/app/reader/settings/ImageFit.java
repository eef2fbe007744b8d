/*
 * Image fitting options; the matching serializer is created lazily, on first demand through
 * ImageFitCompanion.
 */
package app.reader.settings;

import app.reader.ui.ReaderSerializerFactory;

public enum ImageFit {
    COVER,
    CONTAIN,
    WIDTH,
    HEIGHT;

    public static final ImageFitCompanion Companion = new ImageFitCompanion();
    // Lazily created serializer
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ReaderSerializerFactory(6));
}
