package analytics

import android.os.Bundle

/**
 * Told when a log is created, with its parameters.
 */
interface EventLogger {
    fun onLogCreate(bundle: Bundle?)
}
