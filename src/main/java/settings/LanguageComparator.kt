package settings

/** Orders the reader's languages by their names as the device shows them. */
class LanguageComparator : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        (first as S9.p_2).a().displayName.compareTo((second as S9.p_2).a().displayName)
}
