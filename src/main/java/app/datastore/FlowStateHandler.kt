/*
 * Routes actor messages: a read request reads only when nothing is loaded or the failure its
 * sender saw is still current, and an update goes to handleUpdate.
 */
package app.datastore

class FlowStateHandler(private val tab: PlaylistTab) {
    suspend fun handle(event: PlaylistEvent) {
        if (event is ParcelableRange) {
            when (val state = tab.stateFlow.value) {
                is LoadedState -> {
                    // data is already available, nothing to read
                }
                is HeaderUtils -> if (state === event.lastState) {
                    tab.readState()
                }
                EmptyState -> tab.readState()
                is AppContainer -> throw IllegalStateException("Can't read in final state.")
                else -> {}
            }
        } else if (event is DeviceIdentity) {
            tab.handleUpdate(event)
        }
    }
}
