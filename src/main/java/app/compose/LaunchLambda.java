/*
 * Starts a coroutine in a captured CoroutineScope when invoked, building its block from a captured
 * X.Z1_2 and MutableState. It returns L5.A_2.a without waiting for the coroutine to finish.
 */
package app.compose;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class LaunchLambda implements Y5.a_2 {
   public final int kind;
   public final CoroutineScope scope;
   public final X.Z1_2 repo;
   public final MutableState state;

   public LaunchLambda(CoroutineScope scope, X.Z1_2 repo, MutableState state, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.repo = repo;
      this.state = state;
   }

   // Launches the coroutine matching this kind in the captured scope.
   @Override
   public Object invoke() {
      switch(this.kind) {
         case 0: {
            StateCoroutine block = new StateCoroutine(this.repo, this.state, null);
            // An empty context keeps the scope's own context, and DEFAULT start schedules the
            // block at once; the returned Job is discarded.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
            return L5.A_2.a;
         }
         // Every kind other than 0, negative ones included, lands here and launches
         // SecondaryStateCoroutine.
         default: {
            SecondaryStateCoroutine block = new SecondaryStateCoroutine(this.repo, this.state, null);
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
            return L5.A_2.a;
         }
      }
   }
}
