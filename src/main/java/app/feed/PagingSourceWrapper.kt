package app.feed

import android.os.Build
import android.util.Log

import app.drag.ReaderHelper

import invalidation.InvalidationTracker

import outcome.Failure
import outcome.Success
import outcome.WrappedError

import util.valueOrNull

import x3.U0_2
import x3.V0_2

class PagingSourceWrapper(
  val pagingSource: ReaderHelper?
) {

  val invalidations = InvalidationTracker(10, false)

  fun logInvalidated() {
    if (invalidations.invalidate() &&
      Build.ID != null && Log.isLoggable("Paging", Log.DEBUG)) {
      val message = "Invalidated PagingSource $this"
    }
  }

  suspend fun load(): Any? {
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
      V0_2(page?.entries ?: emptyList(), if (page != null) Unit else null,
        Integer.MIN_VALUE, Integer.MIN_VALUE)
    } catch (e: Exception) {
      // Catching Exception also catches CancellationException, so cancellation becomes U0_2 too.
      U0_2(e)
    }
  }
}
