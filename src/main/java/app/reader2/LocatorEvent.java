/*
 * UI event that carries a single S9.a_2 value in locator.
 */
package app.reader2;

public final class LocatorEvent extends UiEvent {
    public final S9.a_2 locator;

    public LocatorEvent(S9.a_2 locator) {
        this.locator = locator;
    }
}
