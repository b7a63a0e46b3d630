package code.neon.app.musicplayer.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import app.backup.PlaybackController
import app.player.audio.BroadcastSongLambda
import app.player.audio.IntentActionHandler
import app.player.audio.NotificationArtTarget
import app.player.audio.ServiceBinder
import code.neon.app.musicplayer.appwidgets.AppWidgetCircle
import code.neon.app.musicplayer.model.Song
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import session.SessionController
import ui.style.AlbumArtCache

/**
 * The music player's background service: it plays the queue of songs with ExoPlayer, keeps the
 * media session and the notification in step, and tells the app of changes by broadcast.
 */
class MusicService : Service() {
    @JvmField var playingQueue = ArrayList<Song>()
    @JvmField var originalQueue = ArrayList<Song>()
    @JvmField var position = -1
    @JvmField var pendingResume = false
    @JvmField var pendingUpdate = false
    @JvmField var skipMetadataLoad = false
    /** Set by the service's suspend action, cleared by the actions that refresh it. */
    @JvmField var suspended = false
    /** 1 while the queue plays shuffled, else 0. */
    @JvmField var shuffleMode = 0
    /** Set once a saved queue is loaded back into the player. */
    @JvmField var isRestored = false
    @JvmField var sessionController: SessionController? = null
    @JvmField var mediaSession: MediaSessionCompat? = null
    @JvmField val appWidgetCircle = AppWidgetCircle()
    @JvmField val handler = Handler(Looper.getMainLooper())
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var player: ExoPlayer? = null
    private val initialized = CompletableDeferred<Unit>()

    override fun onCreate() {
        super.onCreate()
        player = ExoPlayer.Builder(this).build()
        val session = MediaSessionCompat(this, "MusicService")
        mediaSession = session
        sessionController = SessionController(session)
        PlaybackController.musicService = this
        initialized.complete(Unit)
    }

    override fun onBind(intent: Intent): IBinder = ServiceBinder(this)

    /** Runs the action of the intent that started the service once the player is made. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) serviceScope.launch { IntentActionHandler(this@MusicService, intent).run() }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        if (PlaybackController.musicService === this) PlaybackController.musicService = null
        serviceScope.cancel()
        player?.release()
        mediaSession?.release()
        super.onDestroy()
    }

    /** Returns once onCreate has made the player and the session. */
    suspend fun awaitInit() = initialized.await()

    /** Runs [block] once the player is made, at once if it is already. */
    fun runWhenReady(block: () -> Unit) {
        if (initialized.isCompleted) block() else serviceScope.launch { awaitInit(); block() }
    }

    fun seekTo(millis: Int) {
        player?.seekTo(millis.toLong())
    }

    fun currentPosition(): Int = player?.currentPosition?.toInt() ?: -1

    /** The player's audio session, which the equalizer works on; 0 before the player is made. */
    fun audioSessionId(): Int = player?.audioSessionId ?: 0

    /** How far the current song has played, in milliseconds. */
    fun position(): Int = currentPosition()

    fun songProgressMillis(): Int = currentPosition()

    fun songDurationMillis(): Int = getCurrentSong().duration.toInt()

    /** Adds [song] at the end of the queue; the first song of an empty queue becomes current. */
    fun enqueue(song: Song) {
        playingQueue.add(song)
        originalQueue.add(song)
        if (position < 0) setPosition(0)
    }

    /** Puts [songs] right after the current song. */
    fun playNext(songs: List<Song>) {
        playingQueue.addAll(position + 1, songs)
        originalQueue.addAll(songs)
        if (position < 0) setPosition(0)
    }

    /** Makes [songs] the queue and moves to [start], playing it if [play]. */
    fun openQueue(songs: List<Song>, start: Int, play: Boolean) {
        playingQueue = ArrayList(songs)
        originalQueue = ArrayList(songs)
        playSong(start, play)
    }

    fun skipToNext() {
        if (position + 1 < playingQueue.size) playSongAt(position + 1)
    }

    fun skipToPrevious() {
        if (position > 0) playSongAt(position - 1)
    }

    fun playPrevious() = skipToPrevious()

    /** Makes [songs] the queue and plays the one at [start] if [play]. */
    fun playQueue(start: Int, songs: List<Song>, play: Boolean) = openQueue(songs, start, play)

    /** The original queue, shuffled if [shuffle]. */
    fun buildQueue(shuffle: Boolean): List<Song> =
        ArrayList(originalQueue).also { if (shuffle) it.shuffle() }

    /** Plays [songs] as the queue, from the current song's place in it. */
    fun setQueue(songs: List<Song>) {
        val current = getCurrentSong()
        playingQueue = ArrayList(songs)
        position = playingQueue.indexOf(current)
    }

    /** Shuffles the queue for [mode] 1, puts it back in order for any other mode. */
    fun setShuffle(mode: Int) {
        shuffleMode = mode
        setQueue(buildQueue(mode == 1))
    }

    /** Replaces the queue's entries by the given songs of the same id. */
    fun updateSongs(songs: List<Song>) {
        val byId = songs.associateBy { it.id }
        playingQueue.replaceAll { byId[it.id] ?: it }
        originalQueue.replaceAll { byId[it.id] ?: it }
    }

    val isPlaying: Boolean
        get() = player?.playWhenReady == true

    fun getSongAt(position: Int): Song =
        if (position in playingQueue.indices) playingQueue[position] else Song.emptySong

    fun getCurrentSong(): Song = getSongAt(position)

    /** Moves to the queue entry at [position], loads its audio into the player and notes it in the history. */
    fun setPosition(position: Int): Boolean {
        this.position = position
        val song = getSongAt(position)
        val player = player ?: return false
        if (song.data.isEmpty()) return false
        player.setMediaItem(MediaItem.fromUri(Uri.parse(song.data)))
        player.prepare()
        notifyChange(META_CHANGED)
        serviceScope.launch { BroadcastSongLambda(this@MusicService).run() }
        return true
    }

    /** Loads the current song into the player without playing it. */
    fun prepareCurrent() = setPosition(position)

    /** Loads the entry at [position] and tells [completion] whether it could. */
    fun playAtIndex(position: Int, completion: (Boolean) -> Any?) {
        completion(setPosition(position))
    }

    fun playSong(position: Int, play: Boolean) {
        playAtIndex(position) { loaded -> if (loaded && play) play() }
    }

    fun playSongAt(position: Int) = playSong(position, true)

    fun play() {
        val player = player ?: return
        if (getCurrentSong() === Song.emptySong) return
        player.playWhenReady = true
        sessionController?.updatePlaying(true)
        updateNotification()
        notifyChange(PLAY_STATE_CHANGED)
    }

    fun pause() {
        val player = player ?: return
        player.playWhenReady = false
        sessionController?.updatePlaying(false)
        updateNotification()
        notifyChange(PLAY_STATE_CHANGED)
    }

    /** Broadcasts [what] to the app's screens and widgets. */
    fun notifyChange(what: String) {
        sendBroadcast(Intent(what).setPackage(packageName))
    }

    /** Shows the current song in the session and the notification; its album art follows once loaded. */
    fun applyUpdate() {
        val song = getCurrentSong()
        sessionController?.updateSong(song)
        updateNotification()
        val metadata = sessionController?.metadataOf(song) ?: return
        val done: () -> Unit = ::updateNotification
        @Suppress("UNCHECKED_CAST")
        val target = NotificationArtTarget(this, metadata, done as kotlin.jvm.functions.Function0<Unit>)
        @Suppress("UNCHECKED_CAST")
        Glide.with(this).asBitmap().load(AlbumArtCache.albumArtUri(song.albumId)).into(target as Target<Bitmap>)
    }

    fun runOnMainThread(runnable: Runnable) {
        handler.post(runnable)
    }

    fun post(runnable: Runnable) = handler.post(runnable)

    /** Shows the current song again in the session and the notification. */
    fun refresh() = applyUpdate()

    /** Shows the current song and whether it plays in the service's notification. */
    fun updateNotification() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW)
            )
        }
        val song = getCurrentSong()
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(if (isPlaying) android.R.drawable.ic_media_play else android.R.drawable.ic_media_pause)
            .setContentTitle(song.title)
            .setContentText(song.artistName)
            .setOngoing(isPlaying)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        @JvmField val initMarker = 0
        const val CHANNEL_ID = "playing_notification"
        const val NOTIFICATION_ID = 1
        const val META_CHANGED = "code.neon.app.musicplayer.metachanged"
        const val PLAY_STATE_CHANGED = "code.neon.app.musicplayer.playstatechanged"
    }
}
