package scope

import kotlinx.coroutines.flow.FlowCollector

/** Where a playlist flow emits what it loads. */
typealias PlaylistScope = FlowCollector<Any?>
