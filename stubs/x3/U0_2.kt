// Obfuscated name of paging's PagingSource.LoadResult.Error.
package x3

import androidx.paging.PagingSource

typealias U0_2<K, V> = PagingSource.LoadResult.Error<K, V>
