/*
 * Hyphenation options, each serialized through a serializer that is built only when first asked
 * for via the companion.
 */
package app.reader.settings;

import app.reader.ui.ReaderSerializerFactory;

public enum HyphenationMode {
    AUTO,
    NEVER,
    ALWAYS;

    public static final HyphenationModeCompanion Companion = new HyphenationModeCompanion();
    // Lazily created serializer
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ReaderSerializerFactory(9));
}
