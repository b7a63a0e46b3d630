/*
 * Value holder for a session id, compared by that string.
 */
package app.dependency

internal data class SessionDetails(val sessionId: String)
