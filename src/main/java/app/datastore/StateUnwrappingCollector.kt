/*
 * Turns each state into a plain value for the downstream collector: loaded data is emitted, both
 * failure kinds rethrow their stored error, and an empty state is treated as impossible.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector

class StateUnwrappingCollector(private val upstream: FlowCollector<Any?>) :
    FlowCollector<DataState> {
    override suspend fun emit(value: DataState) {
        when (value) {
            is HeaderUtils -> throw value.error
            is AppContainer -> throw value.error
            is LoadedState -> upstream.emit(
                value.value,
            )
            is EmptyState -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a " +
                    "bug at: https://issuetracker.google.com/issues/new?component=" +
                    "907884&template=1466542",
            )
        }
    }
}
