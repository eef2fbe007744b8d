/*
 * Column layout options; the serializer is built lazily in PUBLICATION mode, so racing first reads
 * still share one published value.
 */
package app.reader.settings;

import app.reader.ui.ReaderSerializerFactory;

public enum ColumnMode {
    AUTO,
    ONE,
    TWO;

    public static final ColumnModeCompanion Companion = new ColumnModeCompanion();
    // Lazily created serializer
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ReaderSerializerFactory(5));
}
