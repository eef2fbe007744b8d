package stateflow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * This state mapped by [transform], kept in [scope]; it starts from the current value's.
 */
fun <T, R> StateFlow<T>.mapStateIn(scope: CoroutineScope, transform: (T) -> R): StateFlow<R> =
    map { transform(it) }.stateIn(scope, SharingStarted.Eagerly, transform(value))

/**
 * This flow as a state kept in [scope] with [started], from its first value (waited for).
 */
suspend fun <T> Flow<T>.stateInFirst(scope: CoroutineScope, started: SharingStarted): StateFlow<T> =
    stateIn(scope, started, first())
