// Stand-in for Hilt's ActivityComponentManager and ActivityRetainedComponentManager, as one class
// (hilt-android keeps the retained one package-private). r is the activity.
// On the activity's manager s is the retained manager; on the retained manager s is the context.
package H5

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager
import org.soldenex.wsreader.WikisourceReader

class b_2 private constructor(
    @JvmField val r: ComponentActivity,
    @JvmField val s: Any,
    private val retained: Boolean,
) : GeneratedComponentManager<Any?> {
    @Volatile
    private var component: Any? = null

    constructor(activity: Activity) :
        this(activity as ComponentActivity, b_2(activity, activity, true), false)

    override fun generatedComponent(): Any? {
        if (component == null) {
            synchronized(this) {
                if (component == null) {
                    component = if (retained) {
                        ViewModelProvider(r.viewModelStore, G5.c_2(1, s), r.defaultViewModelCreationExtras)
                            .get(d_2::class.java)
                            .component
                    } else {
                        reader.ActivityComponent(
                            r.application as WikisourceReader,
                            (s as b_2).generatedComponent() as di.ActivityRetainedComponent,
                            r,
                        )
                    }
                }
            }
        }
        return component
    }
}
