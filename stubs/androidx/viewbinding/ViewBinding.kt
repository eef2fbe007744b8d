// Stand-in for AndroidX ViewBinding's ViewBinding (the viewbinding artifact is not in the build): a generated binding, with the root of its layout.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
