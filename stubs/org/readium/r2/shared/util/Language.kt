// Stand-in for Readium's Language (not served here): a language by its BCP 47 code.
package org.readium.r2.shared.util

import java.util.Locale

data class Language(val code: String) {
    constructor(locale: Locale) : this(locale.toLanguageTag())

    val locale: Locale get() = Locale.forLanguageTag(code)

    /** The same language without its region. */
    fun removeRegion(): Language = Language(locale.language)
}
