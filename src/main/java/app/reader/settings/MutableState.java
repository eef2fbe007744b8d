package app.reader.settings;

/**
 * Declares reads of the current and effective value, whether the setting is effective, and one
 * setter.
 */
public interface MutableState {
    Object getValue();

    Object getEffectiveValue();

    boolean isEffective();

    void set(Object value);
}
