/*
 * UI event with no data, always used through the shared INSTANCE.
 */
package app.reader2;

public final class IdleEvent extends UiEvent {
    public static final IdleEvent INSTANCE = new IdleEvent();
}
