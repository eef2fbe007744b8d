package app.reader2;

/**
 * A command of the reader's view model to its activity.
 */
public abstract class UiEvent {
}
