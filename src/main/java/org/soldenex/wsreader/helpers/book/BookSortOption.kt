package org.soldenex.wsreader.helpers.book

import androidx.annotation.StringRes
import app.download.BookSortOptionLister
import org.soldenex.wsreader.R

/** An order of the catalogue: its name and the value the API takes ("-" first: descending). */
sealed class BookSortOption(@StringRes val name: Int, val apiValue: String) {
    object PopularityHighToLow : BookSortOption(R.string.sort_popularity_high_to_low, "-popularity")
    object PopularityLowToHigh : BookSortOption(R.string.sort_popularity_low_to_high, "popularity")
    object TitleAToZ : BookSortOption(R.string.sort_title_a_to_z, "title")
    object TitleZToA : BookSortOption(R.string.sort_title_z_to_a, "-title")

    companion object {
        fun getAllSortOptions() = BookSortOptionLister.getAllSortOptions()
    }
}
