package app.reader.settings;

/**
 * Declares reads of the current and default value, a dirty flag, and one setter.
 */
public interface MutableState {
    Object getValue();

    Object getDefaultValue();

    boolean isDirty();

    void set(Object value);
}
