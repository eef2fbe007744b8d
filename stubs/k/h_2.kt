// An OnContextAvailableListener chosen by kind. Kind 1 is Hilt's inject hook: it creates the activity's
// component, which has nothing to inject into MainActivity.
package k

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import dagger.hilt.internal.GeneratedComponentManager

class h_2(private val activity: Any, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        (activity as GeneratedComponentManager<*>).generatedComponent()
    }
}
