package settings

import app.reader.settings.Preferences
import kotlin.coroutines.Continuation

/**
 * The shared preferences with a book's own put over them.
 */
internal class PresetMerger(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (Any?, Any?) -> Preferences {
    override suspend fun invoke(shared: Any?, book: Any?): Preferences = (shared as Preferences).combine(book as Preferences)
}
