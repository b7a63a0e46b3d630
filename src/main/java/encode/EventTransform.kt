package encode

import app.crashlytics.session.BitrateComparator
import com.google.android.datatransport.Transformer
import com.google.gson.Gson

/**
 * The transport's encoder of session events (kind 1, made by the session publisher [owner]): an
 * event as the UTF-8 bytes of its JSON, the encoding that the transport is asked for.
 */
class EventTransform(owner: Any?, kind: Int) : Transformer<BitrateComparator, ByteArray> {
    override fun apply(input: BitrateComparator): ByteArray = Gson().toJson(input).toByteArray(Charsets.UTF_8)
}
