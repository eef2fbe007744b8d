// Stands in for Readium's Language (org.readium.r2.shared.util.Language): a language by its BCP 47 code; a is its locale, b the same language without its region.
package S9

import java.util.Locale

data class p_2(val code: String) {
    constructor(locale: Locale) : this(locale.toLanguageTag())

    fun a(): Locale = Locale.forLanguageTag(code)

    fun b(): p_2 = p_2(a().language)
}
