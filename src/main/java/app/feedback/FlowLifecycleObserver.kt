/*
 * Ties the collection of a flow to a lifecycle: CollectLambda is started in lifecycleScope on
 * start and cancelled on stop. The job field keeps at most one collection running at a time.
 */
package app.feedback

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FlowLifecycleObserver(
    private val lifecycleOwner: LifecycleOwner,
    val flow: Flow<Any?>,
    val block: suspend (Any?) -> Unit
) : DefaultLifecycleObserver {
    private var job: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        // A repeated onStart without an onStop in between does not start a second collector.
        if (job == null) {
            job = lifecycleOwner.lifecycleScope.launch {
                CollectLambda(this@FlowLifecycleObserver).invoke(this)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Clearing the job lets the next onStart begin a new collection, which re-collects the
        // flow from its beginning.
        job?.cancel()
        job = null
    }
}
