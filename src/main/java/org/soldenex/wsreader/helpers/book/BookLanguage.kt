package org.soldenex.wsreader.helpers.book

import androidx.annotation.StringRes
import app.download.BookLanguageLister
import org.soldenex.wsreader.R

/** A language the catalogue can be filtered by: its name and its ISO 639-1 code ("all": no filter). */
sealed class BookLanguage(@StringRes val name: Int, val isoCode: String) {
    object AllBooks : BookLanguage(R.string.language_all, "all")
    object English : BookLanguage(R.string.language_english, "en")
    object French : BookLanguage(R.string.language_french, "fr")
    object German : BookLanguage(R.string.language_german, "de")
    object Italian : BookLanguage(R.string.language_italian, "it")
    object Spanish : BookLanguage(R.string.language_spanish, "es")

    companion object {
        fun getAllLanguages() = BookLanguageLister.getAllLanguages()
    }
}
