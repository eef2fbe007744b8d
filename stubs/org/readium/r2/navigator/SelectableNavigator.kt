// Stand-in for Readium's SelectableNavigator: a navigator whose text the user can select.
package org.readium.r2.navigator

interface SelectableNavigator {
    suspend fun currentSelection(): Selection?

    fun clearSelection()
}
