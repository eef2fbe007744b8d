/*
 * Presents an existing MutableState as a ChoiceSetting by pairing it with a choice list; getState
 * hands back the same wrapped state.
 */
package app.reader.settings;

import app.common.SettingStateBase;

import java.util.List;

public final class ChoiceSettingAdapter extends SettingStateBase implements ChoiceSetting {
    public final List choices;
    public final MutableState state;

    public ChoiceSettingAdapter(MutableState state, List choices) {
        // The values pass unchanged both ways.
        super(state, value -> value, value -> value);
        // Kept here as well as given to the base, so getState can return it.
        this.state = state;
        this.choices = choices;
    }

    @Override
    public List getChoices() {
        return this.choices;
    }

    @Override
    public MutableState getState() {
        return this.state;
    }
}
