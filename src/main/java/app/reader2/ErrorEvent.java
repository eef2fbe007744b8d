package app.reader2;

import app.feedback.ErrorSnackbar;

/**
 * UI event that carries the error snackbar to show.
 */
public final class ErrorEvent extends UiEvent {
    public final ErrorSnackbar snackbar;

    public ErrorEvent(ErrorSnackbar errorSnackbar) {
        this.snackbar = errorSnackbar;
    }
}
