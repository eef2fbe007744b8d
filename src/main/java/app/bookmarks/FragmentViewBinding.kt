/*
 * A property delegate that holds a view binding only for the life of the fragment's view.
 */
package app.bookmarks

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment's binding of its view, dropped when the view is destroyed.
 */
fun <T : ViewBinding> Fragment.viewBinding(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {
        private var binding: T? = null

        init {
            // Each new view lifecycle registers this object, so the binding is cleared every time
            // a view is destroyed, not only the last time.
            viewLifecycleOwnerLiveData.observe(this@viewBinding) { owner -> owner?.lifecycle?.addObserver(this) }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }

        // Reading before onCreateView sets it, or after the view's onDestroy, throws
        // IllegalStateException.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            checkNotNull(binding) { "The binding is read outside the view's lifecycle." }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            binding = value
        }
    }
