/*
 * Runs one of many small UI or data jobs against the target object it was given, picked by the
 * action code fixed at construction. run casts the target to the type that code expects, so the
 * pair must match or a ClassCastException follows. Most codes forward to a single method on the
 * target. Others close an activity with a result code, start the folder picker, fade in a list,
 * rebuild a media session's track map, or drive a repeating playback-progress tick on the target's
 * handler.
 */
package app.ui3;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.app.PlayerView;
import com.rennolix.mp4mp3.app.VideoPlayerExoView;
import com.rennolix.mp4mp3.videodownloader.FolderPickerActivity;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.rennolix.mp4mp3.videodownloader.R;

import app.adapter2.ItemsHolder;
import app.presenter.PresenterHolder;
import ai.MediaSession;
import ai.ObserverRegistry;
import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActionTask implements Runnable {
    /**
     * Selects the switch branch in run; any value without its own case, including 17, goes to the
     * default branch.
     */
    public final int action;
    public final Object target;

    /**
     * Pairs a target with an action code; nothing here checks that the target's type suits the
     * code.
     */
    public ActionTask(Object obj, int index) {
        this.action = index;
        this.target = obj;
    }

    /**
     * Fixes the action to 17, which run handles in its default branch against the repository.
     */
    public ActionTask(PlaylistRepository repo, String newPlaylistName) {
        this.action = 17;
        this.target = repo;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> {
                PlayerView kt = (PlayerView) target;
                String swS7 = StringDecoder.decode(-1830709812989044L, StringDecoder.table);
                kt.loadUrl(swS7);
            }
            case 1 -> syncEntries();
            case 2 -> ((ListenerRegistry) target).dispatchEvent();
            case 3 -> ((ObserverRegistry) target).notifyVideoPlayers();
            // Shows a short message, sets result code 1 and closes the activity; any failure goes
            // to AppUtils.reportError instead of escaping run.
            case 4 -> {
                HelpPostRunnable at = (HelpPostRunnable) target;
                final Activity activity = at.activity;
                try {
                    Toast.makeText(activity, R.string.aut, Toast.LENGTH_SHORT).show();
                    activity.setResult(1);
                    activity.finish();
                } catch (Exception e) {
                    AppUtils.reportError(null, e);
                }
            }

            // Same close as case 4 but with result code 2, no message and no exception guard.
            case 5 -> {
                HelpPostRunnable sbh = (HelpPostRunnable) target;
                sbh.activity.setResult(2);
                sbh.activity.finish();
            }

            case 6 -> ((SearchHistory) target).notifyListeners();
            // Dismissal failures, such as a dialog that was never created, are printed and
            // ignored.
            case 7 -> {
                try {
                    ((HomeActionListener) target).activity.dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            case 8 -> Toast.makeText(((LaunchTask) target).activity,
                    StringDecoder.decode(-1722253298830452L, StringDecoder.table), Toast.LENGTH_SHORT).show();
            case 9 -> ((ItemsHolder) target).notifyDataSetChanged();
            case 10 -> ((MediaSession) target).refreshState();
            case 11 -> ((PlayerSync) target).syncWithPlayer();
            case 12 -> {

                // Fades the list in from fully transparent to opaque over 200 ms after a 5 ms
                // delay; fill-after keeps it opaque once the animation ends.
                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setDuration(200);
                animation.setStartOffset(5);
                animation.setFillAfter(true);

                RecyclerView rc = (RecyclerView) target;
                rc.startAnimation(animation);
                RecyclerView.LayoutManager itemAnimator = rc.getLayoutManager();
                // For a list whose first visible item is past 50, jumping to 50 first limits the
                // smooth scroll back to the top to at most 50 items; shorter lists and other
                // layout managers get only the fade.
                if (itemAnimator != null && itemAnimator instanceof LinearLayoutManager && ((LinearLayoutManager) itemAnimator).findFirstVisibleItemPosition() > 50) {
                    rc.scrollToPosition(50);
                    rc.smoothScrollToPosition(0);
                }
            }

            case 13 -> {
                PresenterHolder uw1 = (PresenterHolder) target;
                // The presenter's listeners must be an AppCompatActivity; the chosen folder comes
                // back to that activity's onActivityResult with request code 1111.
                android.content.Intent go = new Intent((androidx.appcompat.app.AppCompatActivity) ((VideoPlayerPresenter) uw1.presenter).listeners, FolderPickerActivity.class);
                final String strpth = StringDecoder.decode(-1894189429623924L, StringDecoder.table);
                go.putExtra(strpth, StringDecoder.decode(-1894206609493108L, StringDecoder.table));
                ((androidx.appcompat.app.AppCompatActivity) ((VideoPlayerPresenter) uw1.presenter).listeners).startActivityForResult(go,
                        1111);
            }

            case 14 -> ((MultiTaskHandler) target).showError();
            case 15 -> {
                VideoPlayerExoView nplayer = (VideoPlayerExoView) target;
                // Dropping any queued tick first means a run leaves at most one post of the task
                // waiting.
                nplayer.handler.removeCallbacks(nplayer.task);
                SimpleExoPlayer player = nplayer.getPlayer();
                if (player == null)
                    return;
                int s = player.getPlaybackState();
                // An idle or ended player stops the loop; nothing is reposted until something
                // posts the task again.
                if (s == Player.STATE_IDLE || s == Player.STATE_ENDED) {
                    return;
                }
                // While playing and ready, the next tick lines up with the next whole second of
                // playback, and a wait under 200 ms gets a full second added: position 3450 ms
                // gives 550 ms, while 3900 ms gives 100 and so 1100 ms. Paused or buffering
                // players tick every 1000 ms.
                long delayMs = 1_000L;
                if (player.getPlayWhenReady() && s == Player.STATE_READY) {
                    long currentMs = player.getCurrentPosition();
                    long remainingMs = 1_000 - (currentMs % 1_000);
                    if (remainingMs >= 200) {
                        delayMs = remainingMs;
                    } else {
                        delayMs += remainingMs;
                    }
                }

                final long curPos = nplayer.getCurrentPosition();
                final long totPos = nplayer.getDuration();
                BasePlayer jp = nplayer.getPlayer();
                if (jp != null && nplayer.progressCallback != null) {
                    // The buffered percentage (0 to 100) is scaled to a fraction, so 75 becomes
                    // 0.75, and passed with position and duration to the callback.
                    float lodp = jp.getBufferedPercentage() / 100f;
                    nplayer.progressCallback.onRate(curPos, totPos, lodp);
                }
                nplayer.handler.postDelayed(nplayer.task, delayMs);

            }

            case 16 -> ((SearchHistory) target).flushListeners();

            // The size and first entry of the pending list are read under its lock, so both come
            // from the same state of the list.
            default -> {
                PlaylistRepository x = (PlaylistRepository) target;
                synchronized (x.pending) {
                    // A pending entry cannot be handled by this task
                    if (x.pending.size() > 0) {
                        // A null first entry raises NullPointerException and any other entry
                        // ClassCastException; an empty list lets run return quietly.
                        if (x.pending.get(0) == null) {
                            throw new NullPointerException();
                        }
                        throw new ClassCastException();
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the session's track map from freshly loaded channel rows while holding the map's
     * lock, so code locking the same map never sees it half filled. Each row becomes a TrackInfo
     * keyed by its id; a repeated id keeps the last row in the map but appears twice in the key
     * list. The ids, in row order, go to updateKeys while the lock is still held.
     */
    private final void syncEntries() {
        synchronized ((HashMap) ((MediaSession) this.target).tracks) {
            ArrayList<StringUtils> rows = ((MediaStreamHelper) ((MediaSession) this.target).streamHelper).loadChannelRows();
            ((HashMap) ((MediaSession) this.target).tracks).clear();

            for (StringUtils row : rows) {
                String key = row.id;
                TrackInfo archStr = new TrackInfo(row.id, row.title, row.artist, row.duration, row.addedTime);
                // Put the new track info into our HashMap
                ((HashMap) ((MediaSession) this.target).tracks).put(key, archStr);
            }

            MediaSession session = (MediaSession) this.target;
            ArrayList<String> k = new ArrayList<>(AppUtils2.sizeOrDefault(rows));
            for (StringUtils row : rows) {
                k.add(row.id);
            }
            session.updateKeys(k);
        }
    }
}
