package app.books.ui;

import L5.A_2;

import app.common.StringResources;

import app.detail.DetailScreen;

public final class ErrorIconComposable implements Y5.n_2 {
    /**
     * Has no state, so one shared instance serves every use.
     */
    public static final ErrorIconComposable INSTANCE = new ErrorIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a0.m composer = (a0.m) obj;
        a0.q_2 composerImpl;
        // Skips the content when nothing changed and the composer is skipping
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (a0.q_2) composer).x()) {
            composerImpl.L();
        } else {
            // Shows the books title string with the error drawable, passing 0 for the flags.
            DetailScreen.DetailTopBar(StringResources.stringResource(composer, R.string.books), R.drawable.error, composer, 0);
        }
        return A_2.a;
    }
}
