/*
 * Defines the session_id preference key that SessionIdFilter reads and SessionIdWriter writes.
 */
package app.crashlytics.session

import app.prefs.PreferencesKey

object SessionKeys {
    val sessionId: PreferencesKey<String?> = PreferencesKey("session_id")
}
