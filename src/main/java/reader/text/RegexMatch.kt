/*
 * Wraps a Matcher that sits on one match, together with the input it searched. groups are built on
 * first access and then cached. nextMatch searches with a new matcher from the same pattern, so
 * this match stays unchanged.
 */
package reader.text

import M5.H_2
import java.util.regex.Matcher

class RegexMatch(
    val matcher: Matcher,
    val input: CharSequence,
) {
    var groupsCache: H_2? = null

    val groups: List<*>
        get() {
            val cached = groupsCache
            if (cached != null) return cached

            return H_2(this).also {
                groupsCache = it
            }
        }

    val groupCollection: f0.k_2 = f0.k_2(1, this)

    val range: IntRange
        get() = matcher.start() until matcher.end()

    fun nextMatch(): RegexMatch? {
        // After an empty match the search starts one character later, so it cannot find the same
        // position again.
        val nextIndex = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        if (nextIndex > input.length) return null

        val nextMatcher = matcher.pattern().matcher(input)
        return if (nextMatcher.find(nextIndex)) {
            RegexMatch(nextMatcher, input)
        } else {
            null
        }
    }
}
