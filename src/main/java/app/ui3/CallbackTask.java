/*
 * Runs one of three jobs against a MediaSession, chosen by mode: 0 rebuilds the session's cache
 * from every video the repository loads and then syncs items, 1 runs one pooled update or delete
 * statement inside a Room transaction, and any other mode only syncs items. The DownloadItem
 * constructor leaves owner null, and run reads owner in every mode, so tasks built that way are
 * ended through complete instead.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.VideoDatabase_Impl;
import net.StreamUpdate;
import ai.MediaSession;

import java.util.ArrayList;
import java.util.HashMap;

public final class CallbackTask implements Runnable {
    public final int mode;
    public final MediaSession owner;
    /** The download that this task ends (mode 26, which DispatchTask kind 27 builds). */
    public DownloadItem target;

    public CallbackTask(MediaSession owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    public CallbackTask(DownloadItem target, int i) {
        this.mode = i;
        this.owner = null;
        this.target = target;
    }

    /** Ends the download: DOWNLOADED when it succeeded, else back to IDLE. */
    public final void complete(boolean success) {
        target.setState(success ? DownloadState.DOWNLOADED : DownloadState.IDLE, null);
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Holding the cache's lock across clear, refill and syncItems means code that
                // locks the same cache never sees it empty or half filled.
                synchronized (owner.cache) {
                    ArrayList<MediaItem2> list = ((VideoPlayerPresenter)owner.repository).loadAllVideos();

                    ((HashMap)owner.cache).clear();

                    // Keys are titles, so when two videos share a title only the later one in the
                    // list stays; the explicit flag becomes true only when explicitFlag equals 1.
                    for (MediaItem2 current : list) {
                        ((HashMap)owner.cache)
                                .put(
                                        current.title,
                                        new MediaItem2(
                                                current.title,
                                                current.subtitle,
                                                current.defaultLabel,
                                                current.artist,
                                                current.album,
                                                current.duration,
                                                current.path,
                                                (current.explicitFlag == 1),
                                                current.quality,
                                                current.url,
                                                current.mixTitle,
                                                current.type
                                        )
                                );
                    }

                    owner.syncItems();
                }

                break;
            case 1:
                VideoPlayerPresenter src = (VideoPlayerPresenter) owner.repository;
                androidx.room.RoomDatabase dbRef = (VideoDatabase_Impl) src.listeners;

                // Room requires that this blocking transaction is not opened inside a suspending
                // one, so that is checked before anything is acquired.
                dbRef.assertNotSuspendingTransaction();

                StreamUpdate pool = (StreamUpdate) src.state;
                // The statement goes back to the pool in finally, after endTransaction, even when
                // the update throws.
                androidx.sqlite.db.SupportSQLiteStatement stmt = pool.acquire();

                dbRef.beginTransaction();

                try {
                    stmt.executeUpdateDelete();
                    // Without this mark endTransaction rolls back; a throw from
                    // executeUpdateDelete skips it, so a failed update is undone.
                    dbRef.setTransactionSuccessful();
                } finally {
                    dbRef.endTransaction();
                    pool.release(stmt);
                }

                break;
            default:
                this.owner.syncItems();
        }
    }
}
