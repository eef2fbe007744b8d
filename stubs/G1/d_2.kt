// Stand-in for core-splashscreen's SplashScreen.Impl31; the library picks its API 31 path itself.
package G1

import android.app.Activity

class d_2(activity: Activity) : O.t_2(activity)
