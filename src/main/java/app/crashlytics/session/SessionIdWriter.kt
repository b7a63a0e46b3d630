/*
 * Update step that stores the given id under the session_id key of the preference map it receives.
 */
package app.crashlytics.session

import app.prefs.PreferenceMap

class SessionIdWriter(private val sessionId: String) : suspend (PreferenceMap) -> Unit {
    override suspend fun invoke(preferences: PreferenceMap) {
        val key = SessionKeys.sessionId
        preferences.set(key, sessionId)
    }
}
