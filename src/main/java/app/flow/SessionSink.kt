package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** A collector of the session values that a flow emits: kotlinx's [FlowCollector]. */
typealias SessionSink = FlowCollector<Any?>
