/*
 * Shows the fragment's no-result label when the item list is empty and hides it otherwise.
 */
package app.feed

import android.view.View

import org.readium.r2.shared.publication.Locator

class NoResultsUpdater(
  private val owner: ResultsFragment,
) {
    suspend fun update(items: List<Locator>) {
      owner.binding!!.noResultLabel.visibility =
        if (items.isEmpty()) View.VISIBLE else View.GONE
    }

}
