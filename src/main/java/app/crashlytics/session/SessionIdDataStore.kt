package app.crashlytics.session

import android.content.Context

/**
 * The store of the current session id, kept in the preferences of [context]; SessionIdFilter
 * reads the id from it and SessionIdUpdater writes it.
 */
class SessionIdDataStore(val context: Context)
