// Obfuscated name of paging's PagingSource.LoadResult.Page, built here as (data, nextKey, itemsBefore, itemsAfter) with no previous key.
package x3

import androidx.paging.PagingSource

@Suppress("FunctionName")
fun <K : Any, V : Any> V0_2(data: List<V>, nextKey: K?, itemsBefore: Int, itemsAfter: Int): PagingSource.LoadResult.Page<K, V> =
    PagingSource.LoadResult.Page(data, null, nextKey, itemsBefore, itemsAfter)
