/*
 * Reads the session_id entry from each emitted preference map, wraps it in a SessionId even when
 * it is null, and passes that to sink.
 */
package app.crashlytics.session

import kotlinx.coroutines.flow.FlowCollector
import app.prefs.PreferenceMap

class SessionIdFilter(val sink: FlowCollector<Any?>, dataStore: SessionIdDataStore) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val preferences = value as PreferenceMap
        return sink.emit(SessionId(preferences.get(SessionKeys.sessionId) as String?))
    }
}
