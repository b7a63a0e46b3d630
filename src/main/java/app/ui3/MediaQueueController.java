/*
 * Keeps a playback queue of item id strings and a current position in it, and drives the floating
 * player from that queue. Every change of position or contents is wrapped as detachListener,
 * change, attachListener. attachListener registers the download callback with the activity and
 * removes it from the current item's download source; detachListener does the opposite. pause4
 * registers the media-button, queue-item and download listeners, and release2 removes them. An
 * index of -1 means nothing is current, and getId and currentItem then return null.
 */
package app.ui3;

import android.content.ComponentName;
import android.media.AudioManager;
import android.widget.Toast;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlayerFloatingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.StringDecoder;
import kotlin.collections.CollectionsKt;

public final class MediaQueueController implements MediaPlayerControls {
    public final PlayerControlListener mediaButtonHandler;
    public final QueueItemListener itemListener;
    public final DownloadCallback playerListener;
    /**
     * Position in the queue, or -1 for none; stop sets it back to -1.
     */
    public int index;
    public final PlaybackBridge cacheController;
    /**
     * Id strings in play order. getQueue2 hands out a new list, so changes made by callers do not
     * reach this one.
     */
    public final ArrayList queue;
    public final PlayerViewUpdater uiCallbacks;
    public final AudioManager audioManager;
    public final VideoPlayerPresenter cache;
    public final ListenerRegistry downloads;
    public final ai.ObserverRegistry favorites;
    public final session.SessionController mediaSession;
    public final PlaybackUpdater playbackController;
    public final ComponentName receiverName;

    public MediaQueueController(PlayerViewUpdater uiCallbacks, AudioManager audioManager, VideoPlayerPresenter cache, ListenerRegistry downloads, ai.ObserverRegistry favorites, session.SessionController mediaSession, PlaybackUpdater playbackController, ComponentName receiverName, PlaybackBridge cacheController) {
        this.mediaButtonHandler = new PlayerControlListener(this);
        this.itemListener = new QueueItemListener();
        this.playerListener = new DownloadCallback(this, 0);
        this.queue = new ArrayList();
        this.index = -1;
        this.uiCallbacks = uiCallbacks;
        this.audioManager = audioManager;
        this.cache = cache;
        this.downloads = downloads;
        this.favorites = favorites;
        this.mediaSession = mediaSession;
        this.playbackController = playbackController;
        this.receiverName = receiverName;
        this.cacheController = cacheController;
    }

    /**
     * The session and cache listener lists are checked before adding, so repeated calls do not add
     * those listeners twice. The remaining steps repeat attachListener.
     */
    @Override
    public void pause4() {
        if (!((ArrayList) this.mediaSession.listeners).contains(this.mediaButtonHandler)) {
            ((ArrayList) this.mediaSession.listeners).add(this.mediaButtonHandler);
        }
        this.audioManager.registerMediaButtonEventReceiver(this.receiverName);
        if (!((ArrayList) this.cache.owner).contains(this.itemListener)) {
            ((ArrayList) this.cache.owner).add(this.itemListener);
        }
        if (HomeActivity.instance != null) {
            HomeActivity.instance.addDownloadListener(this.playerListener);
        }
        DownloadSource item = this.currentItem();
        if (item != null) {
            item.removeListener(this.playerListener);
        }
        this.updateProgress(null);
    }

    /**
     * Replaces the queue and plays from position 0; an empty list changes nothing. Because index
     * is set to 0 before the contents change, the first attach/detach pair uses the old queue's
     * first item and the second pair uses the new one.
     */
    @Override
    public void setQueue(final ArrayList queueList, boolean queue) {
        if (!queueList.isEmpty()) {
            this.detachListener();
            this.index = 0;
            this.attachListener();
            this.detachListener();
            this.queue.clear();
            this.queue.addAll(queueList);
            this.attachListener();
            this.playCurrent(queue);
            this.preload();
        }
    }

    @Override
    public void setTitle2(final String url) {
        final String[] tmp = StringDecoder.table;
        final ai.ObserverRegistry favoritesManager = this.favorites;
        if (((CopyOnWriteArrayList) favoritesManager.primary).contains(url)) {
            this.favorites.removeItem(url);
            Toast.makeText(this.uiCallbacks.view.getContext(), StringDecoder.decode(-1815810571439220L, tmp), 0).show();
            return;
        }
        this.favorites.moveToFront(url);
        Toast.makeText(this.uiCallbacks.view.getContext(), StringDecoder.decode(-1815793391570036L, tmp), 0).show();
    }

    /**
     * Jumps to the first queue entry equal to itemId and plays it. Does nothing if itemId is
     * already current or is not queued. For example, with queue [a,b,b], a current and itemId b,
     * the index becomes 1.
     */
    @Override
    public void addItem(final String itemId) {
        if (AppUtils2.equalsSafe(itemId, this.getId())) {
            return;
        }
        int version = MediaItem2.version;
        final int iota = -1;
        int index = iota;
        int i = 0;
        final ArrayList list = this.queue;
        final int size = list.size();
        while (i < size) {
            if (AppUtils2.equalsSafe(itemId, list.get(i))) {
                index = i;
                break;
            }
            ++i;
        }
        if (index < 0) {
            return;
        }
        this.detachListener();
        this.index = index;
        this.attachListener();
        this.playCurrent(false);
        ((CommentsController) this.playbackController).resetActions();
    }

    @Override
    public ArrayList getQueue2() {
        return new ArrayList(this.queue);
    }

    @Override
    public void removeItem(final String itemId) {
        // Used only as a flag: 1 means the player closes instead of the queue changing.
        int seekPosition = 0;
        final boolean isCurrentPlaying = AppUtils2.equalsSafe(itemId, this.getId());
        if (isCurrentPlaying && this.queue.size() == 1) {
            seekPosition = 1;
        }
        if (seekPosition != 0) {
            this.uiCallbacks.view.close();
        } else {
            // Removes the first equal entry. If that entry was current, index stays the same and
            // now names the following item, or points past the end if the entry was last.
            this.detachListener();
            this.queue.remove(itemId);
            this.attachListener();
            if (isCurrentPlaying) {
                this.uiCallbacks.view.reloadCurrent();
            }
            ((CommentsController) this.playbackController).resetActions();
        }
    }

    /**
     * Shows the downloaded/total size text only when state is DOWNLOADING and the current item
     * reports both byte counts. For DOWNLOADING with no current item, the controls are left as
     * they are; every other case hides them. attachListener passes null, so calls from there
     * always hide the controls.
     */
    public final void updateProgress(final DownloadState state) {
        final DownloadSource item = this.currentItem();
        if (item == null && state == null) {
            this.uiCallbacks.setControlsVisible(false);
            return;
        }
        if (state != DownloadState.DOWNLOADING) {
            this.uiCallbacks.setControlsVisible(false);
            return;
        }
        if (item == null) {
            return;
        }
        final Long totalBytes = item.getDownloadedBytes();
        final Long totalSize = item.getTotalBytes();
        if (totalBytes == null || totalSize == null) {
            this.uiCallbacks.setControlsVisible(false);
            return;
        }
        this.uiCallbacks.setControlsVisible(true);
        final String[] tmp = StringDecoder.table;
        final StringBuilder sb = new StringBuilder();
        // The text is the downloaded size, a decoded separator, then the total size.
        sb.append(PlayerListenerAdapter.formatFileSize(totalBytes))
                .append(StringDecoder.decode(-1817193550908532L, tmp))
                .append(PlayerListenerAdapter.formatFileSize(totalSize));
        final String string = sb.toString();
        this.uiCallbacks.view.downloadingText.setText(string);
    }

    /**
     * Looks up the current id in the download store; returns null when index is outside the queue.
     */
    public final DownloadSource currentItem() {
        String pathName = null;
        if (this.index >= 0 && this.index < this.queue.size()) {
            pathName = (String) this.queue.get(this.index);
        }
        if (pathName == null) {
            return null;
        }
        return this.downloads.store.find(pathName);
    }

    public final void attachListener() {
        if (HomeActivity.instance != null) {
            HomeActivity.instance.addDownloadListener(this.playerListener);
        }
        DownloadSource item = this.currentItem();
        if (item != null) {
            item.removeListener(this.playerListener);
        }
        this.updateProgress(null);
    }

    public final void detachListener() {
        if (HomeActivity.instance != null) {
            HomeActivity.instance.removeDownloadListener(this.playerListener);
        }
        DownloadSource item = this.currentItem();
        if (item != null) {
            item.addListener(this.playerListener);
        }
    }

    /**
     * Points the floating player at the player's current id. It restores the secondary touch
     * listener, releases the active player for the configured type, sets the video id, then
     * updates state and callbacks with isSecondary.
     */
    public final void playCurrent(boolean isSecondary) {
        final FloatingPlayerView floatingPlayerView = this.uiCallbacks.view;
        final PlayerFloatingView playerFloatingView = (PlayerFloatingView) floatingPlayerView.playerView;
        playerFloatingView.secondaryListener = floatingPlayerView.touchListener;
        playerFloatingView.updatePlayerCallbacks(isSecondary);
        final PlayerFloatingView playerFloatingView2 = (PlayerFloatingView) floatingPlayerView.playerView;
        playerFloatingView2.getActivePlayer(playerFloatingView2.buildPlayerConfig().getPlayerType()).release();
        final String id = floatingPlayerView.getPlayer().getId();
        if (id == null) {
            // If throwCleanException returns, throw null raises a NullPointerException, so a null
            // id never reaches the config.
            AppUtils2.throwCleanException();
            throw null;
        }
        ((PlayerFloatingView) floatingPlayerView.playerView).buildPlayerConfig().setVideoId(id);
        ((PlayerFloatingView) floatingPlayerView.playerView).updatePlayerState(isSecondary);
        ((PlayerFloatingView) floatingPlayerView.playerView).updatePlayerCallbacks(isSecondary);
        final CommentsController closeListeners = floatingPlayerView.closeListeners;
        final int mode = closeListeners.mode;
        // Index 2 is selected when the close listeners' mode is 1000, and index 3 for any other
        // mode.
        int selectedIndex = 3;
        if (mode == 1000) {
            selectedIndex = 2;
        }
        closeListeners.selectIndex(selectedIndex);
    }

    @Override
    public String getId() {
        final ArrayList collection = this.queue;
        final int remaining = collection.size();
        // Returns null for an empty queue or for an index outside 0..size-1.
        if (remaining >= 1 && this.index < remaining && this.index >= 0) {
            return (String) collection.get(this.index);
        }
        return null;
    }

    /**
     * With auto-play on, starts loading the stream for the last queued id unless the cache already
     * marks it Loaded or Loading. The entry is marked Loading before the task starts, so another
     * call made before the task finishes does not start a second load.
     */
    public final void preload() {
        if (this.queue.isEmpty() || !AppContext.autoPlayEnabled) {
            return;
        }
        if (this.queue.isEmpty()) {
            throw new NoSuchElementException(StringDecoder.decode(-1697733330537588L, StringDecoder.table));
        }
        final String item = (String) CollectionsKt.last(this.queue);
        final VideoPlayerPresenter cache = this.cache;
        final HeaderUtils current = cache.valueFor(item).text;
        if (current != HeaderUtils.Loaded && current != HeaderUtils.Loading) {
            ((HashMap) cache.listeners).put(item, new TaggedValue(item, HeaderUtils.Loading, null));
            final Iterator iterator = ((ArrayList) cache.owner).iterator();
            while (iterator.hasNext()) {
                QueueItemListener _listener = (QueueItemListener) iterator.next();
                _listener.getClass();
            }
            new loaders.StreamLoadTask(cache, item, 8).execute();
        }
    }

    @Override
    public void next() {
        int nextIndex;
        final int lastIndex = this.queue.size() - 1;
        final boolean isAtLast = this.index >= lastIndex;
        if (isAtLast && !this.queue.isEmpty() && AppContext.autoPlayEnabled) {
            final String lastItem = (String) this.queue.get(this.queue.size() - 1);
            final TaggedValue state = this.cache.valueFor(lastItem);
            if (state.text == HeaderUtils.Loaded) {
                if (state.tag == null) {
                    AppUtils2.throwCleanException();
                    throw null;
                }
                this.cacheController.addToQueue(state.tag);
            }
        }
        // the queue may have grown above, so the last index is read again
        final int newLastIndex = this.queue.size() - 1;
        nextIndex = this.index < newLastIndex ? this.index + 1 : 0;
        this.detachListener();
        this.index = nextIndex;
        this.attachListener();
        this.playCurrent(false);
    }

    /**
     * Appends without changing the current item. preload then looks at the last id, so the newly
     * added id is the one loaded.
     */
    @Override
    public void setSource(final String input1) {
        this.detachListener();
        this.queue.add(input1);
        this.attachListener();
        ((CommentsController) this.playbackController).resetActions();
        this.preload();
    }

    /**
     * Steps back one, wrapping from 0 or -1 to the last item. On an empty queue this gives -1.
     */
    @Override
    public void previous() {
        final int size = this.queue.size();
        int position;
        if (this.index <= 0) {
            position = size - 1;
        }
        else {
            position = this.index - 1;
        }
        this.detachListener();
        this.index = position;
        this.attachListener();
        this.playCurrent(false);
    }

    /**
     * Clears the current position but keeps the queue's contents.
     */
    @Override
    public void stop() {
        detachListener();
        index = -1;
        attachListener();
    }

    /**
     * Undoes pause4's registrations. The last steps are the same as detachListener.
     */
    @Override
    public void release2() {
        ((ArrayList) this.mediaSession.listeners).remove(this.mediaButtonHandler);
        this.audioManager.unregisterMediaButtonEventReceiver(this.receiverName);
        ((ArrayList) this.cache.owner).remove(this.itemListener);
        if (HomeActivity.instance != null) {
            HomeActivity.instance.removeDownloadListener(this.playerListener);
        }
        DownloadSource item = this.currentItem();
        if (item != null) {
            item.addListener(this.playerListener);
        }
    }
}
