package settings

import org.readium.r2.shared.util.Language

/** Orders the reader's languages by their names as the device shows them. */
class LanguageComparator : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        (first as Language).locale.displayName.compareTo((second as Language).locale.displayName)
}
