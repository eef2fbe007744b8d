// Stand-in for Readium's LocatorCollection: a page of locators, such as search results.
package org.readium.r2.shared.publication

data class LocatorCollection(val locators: List<Locator> = emptyList())
