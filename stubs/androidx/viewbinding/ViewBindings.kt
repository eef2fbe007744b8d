// Stand-in for AndroidX ViewBinding's ViewBindings (the viewbinding artifact is not in the build): finds a child view by id for generated bindings.
package androidx.viewbinding

import android.view.View
import android.view.ViewGroup

object ViewBindings {
    /**
     * The view of [id] among [rootView]'s children, at any depth; null when none.
     */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            rootView.getChildAt(i).findViewById<T>(id)?.let { return it }
        }
        return null
    }
}
