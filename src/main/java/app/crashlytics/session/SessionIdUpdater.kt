/*
 * Opens the preference store through SessionIdDataStore's delegate for the owner's context and
 * applies a SessionIdWriter update that stores the id; an IOException is caught and discarded, so
 * invoke returns normally.
 */
package app.crashlytics.session

import android.content.Context
import app.datastore.PrefsStore
import app.prefs.PreferencesUpdate
import java.io.IOException

class SessionIdUpdater(private val owner: SessionIdDataStore, private val sessionId: String) {
    suspend fun invoke() {
        try {
            val context: Context = owner.context
            val value =
                SessionIdDataStore.dataStoreDelegate.getValue(
                    context,
                    DataStoreAccess.properties[0]
                ) as PrefsStore
            value.update(PreferencesUpdate(SessionIdWriter(sessionId), null))
        } catch (e: IOException) {
            e.toString()
        }
    }
}
