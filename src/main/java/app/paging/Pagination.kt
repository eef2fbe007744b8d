package app.paging

/**
 * Loads pages one at a time from [startPage] on: [onRequest] fetches the page of [nextPage],
 * [getNextKey] gives the key after it, [onSuccess] or [onError] take the outcome, and
 * [onLoadUpdated] hears when a load starts and ends.
 */
class Pagination<Key>(
    val startPage: Key,
    private val onLoadUpdated: (Boolean) -> Unit,
    private val onRequest: suspend (Key) -> Result<Any?>,
    private val getNextKey: suspend (Any?) -> Key,
    private val onError: suspend (Throwable?) -> Unit,
    private val onSuccess: suspend (Any?, Key) -> Unit,
) {
    var nextPage: Key = startPage
    private var isMakingRequest = false

    suspend fun loadPage() {
        if (isMakingRequest) return
        isMakingRequest = true
        onLoadUpdated(true)
        val result = onRequest(nextPage)
        isMakingRequest = false
        val items = result.getOrElse {
            onError(it)
            onLoadUpdated(false)
            return
        }
        nextPage = getNextKey(items)
        onSuccess(items, nextPage)
        onLoadUpdated(false)
    }
}
