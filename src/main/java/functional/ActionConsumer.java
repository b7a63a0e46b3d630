/*
 * Implements many small callbacks in one Consumer type, chosen by the mode fixed at construction.
 * target is the fixed receiver or payload and the accepted object is the other side. Modes 1 and 2
 * attach suppressed IOExceptions. Modes 3 to 7 deliver stored player data to each accepted
 * PlaybackController. Modes 9 to 11 and 13 feed a locale listener, Commons IO filters and a file
 * monitor. Modes 14 to 21 update media metadata, a session token, a player view, a paged source
 * and a text view. Any other mode, such as 0, 8, 12 or 17, treats target as a Failable consumer.
 */
package functional;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.PlayerView2;
import app.locale.LocaleListener;
import app.player.PlaybackController;
import app.player.PlayerEvent;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;
import app.core.PagedSource;
import ps.AudioTrack2;
import session.MediaSessionHolder;
import strings.StringDecoder;
import utils.MapEntryConsumer;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;

public final class ActionConsumer
implements Consumer {
    public final int mode;
    public final Object target;

    /**
     * Argument order is target then mode, and the mode cannot change after construction.
     */
    public ActionConsumer(Object object, int n) {
        this.mode = n;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            case 1: {
                ((Exception)this.target).addSuppressed((IOException)object);
                return;
            }
            case 2: {
                ((IOException)this.target).addSuppressed((IOException)object);
                return;
            }
            case 3: {
                // In modes 3 to 7 the roles are reversed: target carries the event data, and the
                // accepted object is the PlaybackController that receives it, so one instance can
                // notify many controllers.
                PlaybackParameters parameters = (PlaybackParameters)this.target;
                ((PlaybackController)object).onPlaybackParametersChanged(parameters);
                return;
            }
            case 4: {
                // Only the group's cues list is forwarded, not the group itself.
                CueGroup group = (CueGroup)this.target;
                ((PlaybackController)object).onCues(group.cues);
                return;
            }
            case 5: {
                Bitmap bitmap = (Bitmap)this.target;
                ((PlaybackController)object).onArtwork(bitmap);
                return;
            }
            case 6: {
                Tracks tracks = (Tracks)this.target;
                ((PlaybackController)object).onTracksChanged(tracks);
                return;
            }
            case 7: {
                VideoSize size = (VideoSize)this.target;
                ((PlaybackController)object).onVideoSizeChanged(size);
                return;
            }
            case 9: {
                ((LocaleListener)this.target).onLocaleChanged((Locale)object);
                return;
            }
            case 10: {
                ((AndFileFilter)this.target).addFileFilter((IOFileFilter)object);
                return;
            }
            case 11: {
                ((OrFileFilter)this.target).addFileFilter((IOFileFilter)object);
                return;
            }
            case 13: {
                ((FileAlterationMonitor)this.target).addObserver((FileAlterationObserver)object);
                return;
            }
            case 14: {
                // The same accepted bitmap is stored under two metadata keys taken from
                // StringDecoder's table.
                MediaMetadataCompat.Builder builder = (MediaMetadataCompat.Builder)this.target;
                Bitmap bitmap = (Bitmap)object;
                String[] table = StringDecoder.table;
                builder.putBitmap(StringDecoder.decode(-2188875725737076L, table), bitmap);
                builder.putBitmap(StringDecoder.decode(-2189017459657844L, table), bitmap);
                return;
            }
            case 15: {
                MapEntryConsumer.acceptEntry((MapEntryConsumer)this.target, (Map.Entry)object);
                return;
            }
            case 16: {
                ((MediaSessionHolder)this.target).token = (MediaSessionCompat.Token)object;
                return;
            }
            case 18: {
                // Mode 18 goes through Commons Lang Functions, while the fall-through at the end
                // of this method goes through Failable; both expect a failable consumer as target.
                Functions.accept((Functions.FailableConsumer)this.target, object);
                return;
            }
            case 19: {
                HomeActivity activity = (HomeActivity)this.target;
                PlayerEvent state = (PlayerEvent)object;
                // Without a player container there is nowhere to show the view, so it stays with
                // its current parent and attach is not called.
                if (activity.playerContainer == null) return;
                PlayerView2 binding = state.binding;
                ViewParent parent = binding.root.getParent();
                // detach the player view from its old parent before re-adding it
                if (parent instanceof ViewGroup) {
                    ((ViewGroup)parent).removeView(binding.root);
                }
                // A view may have only one parent, and addView throws IllegalStateException if the
                // root still has one, hence the removal above. attach runs only once the view sits
                // in the container.
                activity.playerContainer.addView(state.binding.root);
                state.attach();
                return;
            }
            case 20: {
                ((PagedSource)this.target).addTrack((AudioTrack2)object);
                return;
            }
            case 21: {
                ((AppCompatTextView)this.target).setText((String)object);
                return;
            }
        }
        // Reached by every mode not listed above, including 0, 8, 12, 17 and any value over 21.
        Failable.accept((FailableConsumer)this.target, object);
    }

    /**
     * Uses the Consumer default: this consumer runs first, then the given one.
     */
    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
