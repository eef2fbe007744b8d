/*
 * Success result with no data; ToastContinuation shows the bookmark_added toast for it.
 */
package app.reader2;

public final class SuccessEvent extends ResultEvent {
    public static final SuccessEvent INSTANCE = new SuccessEvent();
}
