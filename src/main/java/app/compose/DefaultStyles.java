/*
 * Builds one shared ComposableLambda at class load, wrapping DefaultStyleBody.INSTANCE with a
 * fixed key and tracking off.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DefaultStyles {
   public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(1362565996, false, DefaultStyleBody.INSTANCE);

}
