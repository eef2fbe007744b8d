// Stand-in for Readium's EPUB navigator factory: the fragment factory that builds the navigator of a publication (the building itself is app.compose.MapLambda's kind 2).
package org.readium.r2.navigator.epub

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.compose.MapLambda
import app.reader.settings2.ReaderPreferences
import layout.LayoutMode
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

class EpubNavigatorFactory(val publication: Publication, val configuration: Configuration = Configuration()) {
    /**
     * [defaults] are the navigators' defaults.
     */
    data class Configuration(val defaults: EpubDefaults = EpubDefaults())

    /**
     * How the publication is laid out: the stand-in reads reflowable books.
     */
    val layout: LayoutMode = LayoutMode.REFLOWABLE

    /**
     * Builds the navigator, opened at [initialLocator] (the start when null), over [readingOrder]
     * (the publication's when null).
     */
    fun createFragmentFactory(
        initialLocator: Locator?,
        readingOrder: List<Link>? = null,
        initialPreferences: ReaderPreferences = ReaderPreferences(),
        listener: EpubNavigatorFragment.Listener? = null,
        configuration: EpubNavigatorFragment.Configuration = EpubNavigatorFragment.Configuration(),
    ): FragmentFactory {
        val navigator = MapLambda(this, initialLocator, readingOrder, initialPreferences, listener, configuration, 2)
        return object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == EpubNavigatorFragment::class.java.name) {
                    navigator.invoke() as EpubNavigatorFragment
                } else {
                    super.instantiate(classLoader, className)
                }
        }
    }
}
