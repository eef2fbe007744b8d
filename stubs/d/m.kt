// Obfuscated name of androidx.activity's EdgeToEdge: b is enableEdgeToEdge with its default styles.
package d

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

object m {
    @JvmStatic
    fun b(activity: ComponentActivity, statusBarStyle: Any?, defaults: Int) {
        activity.enableEdgeToEdge()
    }
}
