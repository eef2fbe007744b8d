/*
 * Scroll direction options, horizontal or vertical, with a serializer created lazily the first
 * time the companion requests it.
 */
package app.reader.settings;

import app.reader.ui.ReaderSerializerFactory;

public enum ScrollDirection {
    HORIZONTAL,
    VERTICAL;

    public static final ScrollDirectionCompanion Companion = new ScrollDirectionCompanion();
    // Lazily created serializer
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ReaderSerializerFactory(4));
}
