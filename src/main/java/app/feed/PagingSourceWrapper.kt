package app.feed

import app.drag.ReaderHelper

import androidx.paging.PagingSource
import androidx.paging.PagingState

import kotlinx.coroutines.CancellationException

import outcome.Failure
import outcome.Success
import outcome.WrappedError
import outcome.error

import org.readium.r2.shared.publication.Locator

import util.valueOrNull

import x3.U0_2
import x3.V0_2

class PagingSourceWrapper(
  val pagingSource: ReaderHelper?
) : PagingSource<Unit, Locator>() {

  // Every page after the first has the key Unit.
  override val keyReuseSupported: Boolean get() = true

  override fun getRefreshKey(state: PagingState<Unit, Locator>): Unit? = null

  override suspend fun load(params: LoadParams<Unit>): LoadResult<Unit, Locator> {
    // A null source yields an empty result rather than an error.
    val source = pagingSource
      ?: return V0_2(emptyList(), null,
        Integer.MIN_VALUE, Integer.MIN_VALUE)
    return try {
      // Wrap the source's error before unpacking the result
      val mapped = when (val result = source.refreshCollection()) {
        is Success -> Success(result.value)
        is Failure -> Failure(WrappedError(result.error))
      }
      val page = mapped.valueOrNull()
      // A null page gives an empty list and null as the second argument.
      V0_2(page?.locators ?: emptyList(), if (page != null) Unit else null,
        Integer.MIN_VALUE, Integer.MIN_VALUE)
    } catch (e: CancellationException) {
      // Cancellation goes on to the caller instead of becoming an error page.
      throw e
    } catch (e: Exception) {
      U0_2(e)
    }
  }
}
