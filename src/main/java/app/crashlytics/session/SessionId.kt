package app.crashlytics.session

/**
 * The session id stored in the session preferences, null while none is stored; SessionIdFilter
 * emits one for each stored map.
 */
class SessionId(val sessionId: String?)
