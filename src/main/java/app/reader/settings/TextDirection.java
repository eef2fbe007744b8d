/*
 * Text direction options, LTR or RTL, whose serializer is created lazily on the first companion
 * request.
 */
package app.reader.settings;

import app.reader.ui.ReaderSerializerFactory;

public enum TextDirection {
    LTR,
    RTL;

    public static final TextDirectionCompanion Companion = new TextDirectionCompanion();
    // Lazily created serializer
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ReaderSerializerFactory(8));
}
