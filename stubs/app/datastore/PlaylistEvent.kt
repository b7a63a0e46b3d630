package app.datastore

import kotlinx.coroutines.CompletableDeferred

/**
 * Stand-in for DataStore's messages to its store (DataStore is not served), as FlowStateHandler
 * tells them apart: a read request ([ParcelableRange]) or an update ([DeviceIdentity]), each with
 * the state its sender saw.
 */
sealed class PlaylistEvent {
    abstract val lastState: DataState?
}

/** Asks the store to read its value, unless it moved on from [lastState] meanwhile. */
class ParcelableRange(override val lastState: DataState?) : PlaylistEvent()

/** Asks the store to replace its value with [transform]'s result, which [ack] hands back. */
class DeviceIdentity(
    val transform: suspend (Any?) -> Any?,
    val ack: CompletableDeferred<Any?>,
    override val lastState: DataState?,
) : PlaylistEvent()
