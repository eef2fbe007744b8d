/*
 * Text alignment options kept in a fixed declaration order; the serializer is created lazily, on
 * first request through TextAlignmentCompanion.
 */
package app.reader.settings;

import app.reader.ui.ReaderSerializerFactory;

public enum TextAlignment {
    CENTER,
    JUSTIFY,
    START,
    END,
    LEFT,
    RIGHT;

    public static final TextAlignmentCompanion Companion = new TextAlignmentCompanion();
    // Lazily created serializer
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ReaderSerializerFactory(10));
}
