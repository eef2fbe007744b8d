/*
 * Holds one composable lambda, built when the class loads, that runs ErrorIconComposable to draw
 * the error top bar.
 */
package app.books.ui;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ToolbarLambdaHolder {
    public static final ComposableLambda TOOLBAR_LAMBDA = ComposableLambdaKt.composableLambdaInstance(-1797687768, false, ErrorIconComposable.INSTANCE);
}
