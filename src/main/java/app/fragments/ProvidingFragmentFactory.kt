/*
 * Returns the creator's fragment when the requested class name equals fragmentClass's name; every
 * other name goes to the default FragmentFactory instantiation.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class ProvidingFragmentFactory(
    private val fragmentClass: Class<*>,
    private val creator: () -> Fragment,
) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        if (className == fragmentClass.name) {
            return creator()
        }
        return super.instantiate(classLoader, className)
    }
}
