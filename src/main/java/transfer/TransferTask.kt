package transfer

import android.util.Log
import java.io.Closeable
import java.io.Flushable
import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicInteger

/**
 * A copy of a file into a sink that resumes at the sink's position (kind 14 of
 * app.task.DispatchRunnable runs it); it tells its listener the percent copied, and cancelling it
 * stops the copy before the next write.
 */
class TransferTask(
    @JvmField val source: RandomAccessFile,
    @JvmField val sink: Sink,
    @JvmField val listener: ProgressListener
) {
    /** Where the copy goes: its position is the bytes already written. */
    interface Sink : Closeable, Flushable {
        fun position(): Long
        fun write(count: Int, buffer: ByteArray)
    }

    fun interface ProgressListener {
        fun onProgress(percent: Int)
    }

    @JvmField val lock = Any()
    @JvmField val failureCount = AtomicInteger()
    @Volatile @JvmField var isCancelled = false
    @JvmField var progress = 0

    fun reportProgress(done: Long, total: Long) {
        if (total <= 0) return
        val percent = (done * 100 / total).toInt()
        if (percent != progress) {
            progress = percent
            publishProgress(percent)
        }
    }

    fun publishProgress(percent: Int) = listener.onProgress(percent)

    /** The copy ended: what was written is flushed to the sink. */
    fun finish() = sink.flush()

    fun closeStreams() {
        try {
            source.close()
            sink.close()
        } catch (e: Exception) {
            logError(e)
        }
    }

    companion object {
        @JvmStatic
        fun logError(e: Throwable) {
            Log.e("TransferTask", "transfer failed", e)
        }
    }
}
