/*
 * Composable body for a top bar: it shows the books string and the error drawable through
 * DetailScreen.DetailTopBar, or skips when Compose allows.
 */
package app.books.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.common.StringResources;

import app.detail.DetailScreen;

import org.soldenex.wsreader.R;

public final class ErrorIconComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final ErrorIconComposable INSTANCE = new ErrorIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the content when nothing changed and the composer is skipping
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            // For a changed value of 6, 6 & 3 is 2, so it skips while the composer is skipping;
            // for 7, 7 & 3 is 3, so it always draws.
            composer.skipToGroupEnd();
        } else {
            DetailScreen.DetailTopBar(StringResources.stringResource(composer, R.string.books), R.drawable.error, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
