/*
 * Failure result with no data, always used through the shared INSTANCE.
 */
package app.reader2;

public final class FailureEvent extends ResultEvent {
    public static final FailureEvent INSTANCE = new FailureEvent();
}
