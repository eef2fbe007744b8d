package reader.text

// Function reference to RegexMatch.nextMatch.
object RegexMatchNext : Function1<RegexMatch, RegexMatch?> {
    /**
     * Returns null when no further match exists.
     */
    override fun invoke(match: RegexMatch): RegexMatch? = match.nextMatch()
}
