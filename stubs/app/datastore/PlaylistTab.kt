package app.datastore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Stand-in for DataStore's single-process store (DataStore is not served): it keeps one value,
 * read through [read] and written through [write], as the state in [stateFlow]; its [actor] hands
 * each message, in order, to a FlowStateHandler running on [scope].
 */
class PlaylistTab(
    scope: CoroutineScope,
    private val read: suspend () -> Any?,
    private val write: suspend (Any?) -> Unit,
) {
    val stateFlow = MutableStateFlow<DataState>(EmptyState)
    val actor = MessageActor(scope, FlowStateHandler(this))

    /** Reads the value; a failure becomes the failed state, which the next request reads again. */
    suspend fun readState() {
        stateFlow.value = try {
            LoadedState(read())
        } catch (e: Exception) {
            HeaderUtils(e)
        }
    }

    /** Writes the update's result when it differs from the value, and hands it back through the ack. */
    suspend fun handleUpdate(update: DeviceIdentity) {
        try {
            if (stateFlow.value !is LoadedState) readState()
            val state = stateFlow.value
            if (state is HeaderUtils) throw state.error
            val current = (state as LoadedState).value
            val next = update.transform(current)
            if (next != current) {
                write(next)
                stateFlow.value = LoadedState(next)
            }
            update.ack.complete(next)
        } catch (e: Exception) {
            update.ack.completeExceptionally(e)
        }
    }

    /** Takes messages in any number and lets the handler work through them one at a time. */
    class MessageActor(scope: CoroutineScope, handler: FlowStateHandler) {
        private val messages = Channel<PlaylistEvent>(Channel.UNLIMITED)

        init {
            scope.launch {
                for (message in messages) handler.handle(message)
            }
        }

        fun offer(message: PlaylistEvent) = messages.trySend(message).isSuccess
    }
}
