package splash

import androidx.core.splashscreen.SplashScreen
import org.soldenex.wsreader.MainActivity

/** Keeps the splash screen up until the main view model is ready. */
class KeepSplashCondition(private val kind: Int, private val activity: MainActivity) :
    SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = !activity.mainViewModel.isReady
}
