// Stand-in for Readium's EPUB navigator factory: the fragment factory that builds the navigator of a publication.
package org.readium.r2.navigator.epub

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

class EpubNavigatorFactory(private val publication: Publication) {
    /**
     * Builds the navigator, opened at [initialLocator] (the start when null).
     */
    fun createFragmentFactory(initialLocator: Locator?, configuration: EpubNavigatorFragment.Configuration = EpubNavigatorFragment.Configuration()): FragmentFactory =
        object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == EpubNavigatorFragment::class.java.name) {
                    EpubNavigatorFragment(publication, initialLocator, configuration)
                } else {
                    super.instantiate(classLoader, className)
                }
        }
}
