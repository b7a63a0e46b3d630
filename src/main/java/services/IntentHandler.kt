package services

import android.content.Intent

/**
 * Takes an intent that kind 1 of app.dispatch.DispatchRunnable hands on.
 */
fun interface IntentHandler {
    fun handle(intent: Intent)
}
