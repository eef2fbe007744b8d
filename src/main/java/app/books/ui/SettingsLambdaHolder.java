/*
 * Holds one composable lambda, built once when the class loads, that wraps
 * EmptyPlaceholder.INSTANCE under a fixed key.
 */
package app.books.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SettingsLambdaHolder {
    public static final ComposableLambda SETTINGS_LAMBDA = ComposableLambdaKt.composableLambdaInstance(-156067484, false, EmptyPlaceholder.INSTANCE);
}
