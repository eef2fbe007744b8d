package app.reader.settings;

import app.reader.ui.ReaderSerializerFactory;

/**
 * Three modes; the serializer comes from ReaderSerializerFactory variant 5.
 */
public enum ColumnMode {
    AUTO,
    ONE,
    TWO;

    public static final ColumnModeCompanion Companion = new ColumnModeCompanion();
    // Lazily created serializer
    public static final Object serializerDelegate = L5.a_2.c(L5.i_2.PUBLICATION, new ReaderSerializerFactory(5));
}
