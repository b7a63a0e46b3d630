package reporting

import com.google.android.datatransport.runtime.TransportContext

/**
 * Sends crash reports through datatransport to [transport]'s destination; kind 5 of
 * app.dispatch.DispatchRunnable forces the waiting ones out at the highest priority.
 */
class ReportSender(@JvmField val transport: Destination) {

    /** A datatransport destination: the context its reports are stored and uploaded under. */
    class Destination(@JvmField val context: TransportContext)
}
