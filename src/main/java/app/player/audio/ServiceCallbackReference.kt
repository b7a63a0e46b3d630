package app.player.audio

import code.neon.app.musicplayer.service.MusicService
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference that forwards its (Boolean, Int) arguments to MusicService.playSong */
class ServiceCallbackReference(i: Int, o: Any?, c: Class<*>?, s: String?, s1: String?, i1: Int, i2: Int) : Function2<Any?, Any?, Any?>,
    FunctionReferenceImpl(i, o, c, s, s1, i1) {
    // selects the referenced target; every case currently calls playSong
    val id: Int = i2

    /**
     * p0 is the Boolean and p1 the numeric position; playSong takes them in the reverse order,
     * position first.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? = when (id) {
        0 -> {
            (receiver as MusicService).playSong((p1 as Number).toInt(), p0 as Boolean)
            // Returns Unit to match Function2's Any? result.
            Unit
        }
        else -> {
            (receiver as MusicService).playSong((p1 as Number).toInt(), p0 as Boolean)
            Unit
        }
    }
}
