// Obfuscated name of paging's PagingData, as the search results screen uses it (of locators).
package x3

import androidx.paging.PagingData
import org.readium.r2.shared.publication.Locator

typealias G0_2 = PagingData<Locator>
