/*
 * Holds a coroutine Mutex together with an optional, reassignable Subscriber.
 */
package app.dependency

import app.core.Subscriber
import kotlinx.coroutines.sync.Mutex

internal data class Dependency(val mutex: Mutex,
                               var subscriber: Subscriber? = null
)
