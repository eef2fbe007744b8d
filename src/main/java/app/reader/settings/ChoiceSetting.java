/*
 * A mutable state that also exposes a list of choices.
 */
package app.reader.settings;

import java.util.List;

public interface ChoiceSetting extends MutableState {
    List getChoices();
}
