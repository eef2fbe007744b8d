package app.bookmarks

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

object BookListComposables {
    /**
     * Hands [bundle] to the listener of [key] in [fragment]'s fragment manager.
     */
    @JvmStatic
    fun navigate(bundle: Bundle, fragment: Fragment, key: String) = fragment.setFragmentResult(key, bundle)
}
