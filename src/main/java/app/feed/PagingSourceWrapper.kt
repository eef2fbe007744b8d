package app.feed

import app.drag.ReaderHelper

import androidx.paging.PagingSource
import androidx.paging.PagingState

import kotlinx.coroutines.CancellationException

import outcome.WrappedError

import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.util.Try

class PagingSourceWrapper(
  val pagingSource: ReaderHelper?
) : PagingSource<Unit, Locator>() {

  // Every page after the first has the key Unit.
  override val keyReuseSupported: Boolean get() = true

  override fun getRefreshKey(state: PagingState<Unit, Locator>): Unit? = null

  override suspend fun load(params: LoadParams<Unit>): LoadResult<Unit, Locator> {
    // A null source yields an empty result rather than an error.
    val source = pagingSource
      ?: return LoadResult.Page(emptyList(), null, null,
        LoadResult.Page.COUNT_UNDEFINED, LoadResult.Page.COUNT_UNDEFINED)
    return try {
      // Wrap the source's error before unpacking the result
      val mapped = when (val result = source.refreshCollection()) {
        is Try.Success -> Try.Success(result.value)
        is Try.Failure -> Try.Failure(WrappedError(result.value))
      }
      val page = mapped.getOrNull()
      // A null page gives an empty list and no next key.
      LoadResult.Page(page?.locators ?: emptyList(), null, if (page != null) Unit else null,
        LoadResult.Page.COUNT_UNDEFINED, LoadResult.Page.COUNT_UNDEFINED)
    } catch (e: CancellationException) {
      // Cancellation goes on to the caller instead of becoming an error page.
      throw e
    } catch (e: Exception) {
      LoadResult.Error(e)
    }
  }
}
