/*
 * A setting state built from three suppliers and an update function, carrying a choice list that
 * set checks before delegating to MutableStateBase.
 */
package app.reader.settings;

import app.state.MutableStateBase;

import java.util.List;

public final class ChoiceSettingState extends MutableStateBase implements ChoiceSetting {
    public final List choices;

    public ChoiceSettingState(kotlin.jvm.functions.Function0 primary, kotlin.jvm.functions.Function0 fallback, kotlin.jvm.functions.Function0 effective, kotlin.jvm.functions.Function1 update, List choices) {
        super(primary, fallback, effective, update, 7);
        this.choices = choices;
    }

    @Override
    public List getChoices() {
        return this.choices;
    }

    @Override
    public void set(Object value) {
        // Only null or one of the allowed choices may be set
        if (value != null && !this.choices.contains(value)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        super.set(value);
    }
}
