/*
 * Builds one shared ComposableLambda at class load, wrapping NullLambda.INSTANCE with a fixed key
 * and tracking off.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DefaultComposables {
   public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-320297878, false, NullLambda.INSTANCE);

}
