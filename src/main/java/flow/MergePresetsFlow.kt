package flow

import app.reader.settings.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest of [first] and [second] together, through [merge], each time either changes.
 */
class MergePresetsFlow(
    private val first: Flow<Any?>,
    private val second: Flow<Any?>,
    private val merge: suspend (Any?, Any?) -> Preferences,
) : Flow<Preferences> {
    override suspend fun collect(collector: FlowCollector<Preferences>) =
        combine(first, second, merge).collect(collector)
}
