// Stand-in for Readium's EPUB navigator view model (lost project name): what a publication's navigator keeps across its views: the presentation in effect and the server of its resources.
package app.reader.settings2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import layout.LayoutMode
import org.readium.r2.navigator.epub.EpubDefaults
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.shared.publication.Publication

class ReaderViewModel(
    application: Application,
    publication: Publication,
    configuration: EpubNavigatorFragment.Configuration,
    initialPreferences: ReaderPreferences,
    layout: LayoutMode,
    listener: EpubNavigatorFragment.Listener?,
    defaults: EpubDefaults,
    val server: ResourceProvider,
) : AndroidViewModel(application) {
    /**
     * The presentation in effect: the initial preferences', then those last submitted.
     */
    var settings = ReaderSettings(initialPreferences)
}
