package app.crashlytics.session

import app.flow.SessionSink
import app.prefs.PreferenceMap

class SessionIdFilter(val sink: SessionSink, dataStore: SessionIdDataStore) : SessionSink {
    override suspend fun emit(value: Any?) {
        val preferences = value as PreferenceMap
        // A map without the key still emits, with a SessionId holding null.
        return sink.emit(SessionId(preferences.get(SessionKeys.sessionId) as String?))
    }
}
