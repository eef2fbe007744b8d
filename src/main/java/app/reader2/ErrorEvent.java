package app.reader2;

import app.feedback.ErrorSnackbar;

/**
 * UI event that carries the error snackbar resource to show.
 */
public final class ErrorEvent extends UiEvent {
    public final ErrorSnackbar resource;

    public ErrorEvent(ErrorSnackbar errorSnackbar) {
        this.resource = errorSnackbar;
    }
}
