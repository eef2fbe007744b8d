// Stand-in for core-splashscreen's SplashScreen.Impl (private there): install and
// setKeepOnScreenCondition hand on to the library's public SplashScreen.
package O

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

open class t_2(private val activity: Activity) {
    private var splashScreen: SplashScreen? = null

    fun install() {
        splashScreen = activity.installSplashScreen()
    }

    fun setKeepOnScreenCondition(condition: SplashScreen.KeepOnScreenCondition) {
        splashScreen!!.setKeepOnScreenCondition(condition)
    }
}
