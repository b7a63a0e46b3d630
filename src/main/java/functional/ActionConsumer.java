package functional;

import android.graphics.Bitmap;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.Inner;
import app.locale.LocaleListener;
import app.player.PlaybackController;
import app.player.PlayerEvent;
import app.player.PlayerState2;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;
import extractor.InfoItemCollector;
import extractor.InfoItemRequest;
import extractor.exceptions.ExtractorException;
import extractor.exceptions.ParsingException;
import media.AudioTrack2;
import media.MetadataBuilder;
import app.core.PagedSource;
import session.MediaSessionHolder;
import strings.StringDecoder;
import utils.MapEntryConsumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.commons.codec.language.bm.PhoneticEngine;
import org.apache.commons.codec.language.bm.Rule;
import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.ArchUtils;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.arch.Processor;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;
import org.mozilla.javascript.CompilerEnvirons;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.schabi.newpipe.extractor.InfoItem;

/**
 * Consumer dispatching on mode; each mode expects a specific target and argument type.
 */
public final class ActionConsumer
implements Consumer {
    public final int mode;
    public final Object target;

    public ActionConsumer(Object object, int n) {
        this.mode = n;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            case 0: {
                PhoneticEngine.c((Map)this.target, (Rule.Phoneme)object);
                return;
            }
            case 1: {
                ((Exception)this.target).addSuppressed((IOException)object);
                return;
            }
            case 2: {
                ((IOException)this.target).addSuppressed((IOException)object);
                return;
            }
            case 3: {
                PlaybackParameters parameters = (PlaybackParameters)this.target;
                ((PlaybackController)object).onPlaybackParametersChanged(parameters);
                return;
            }
            case 4: {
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
            case 8: {
                InfoItemCollector collector = (InfoItemCollector)this.target;
                InfoItemRequest request = (InfoItemRequest)object;
                try {
                    // Extracted items are kept in order on the collector.
                    InfoItem item = (InfoItem)collector.extract(request);
                    ((ArrayList)collector.items).add(item);
                }
                catch (ParsingException parsingException) {
                    // items that fail to parse are skipped
                }
                catch (ExtractorException extractorException) {
                    collector.addError(extractorException);
                }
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
            case 12: {
                ScriptRuntime.a((Scriptable)this.target, (CompilerEnvirons)object);
                return;
            }
            case 13: {
                ((FileAlterationMonitor)this.target).addObserver((FileAlterationObserver)object);
                return;
            }
            case 14: {
                MetadataBuilder builder = (MetadataBuilder)this.target;
                Bitmap bitmap = (Bitmap)object;
                String[] table = StringDecoder.table;
                // The same bitmap is stored under two metadata keys.
                builder.putBitmap(StringDecoder.decode(-2188875725737076L, table), bitmap);
                builder.putBitmap(StringDecoder.decode(-2189017459657844L, table), bitmap);
                return;
            }
            case 15: {
                MapEntryConsumer.acceptEntry((MapEntryConsumer)this.target, (Map.Entry)object);
                return;
            }
            case 16: {
                ((MediaSessionHolder)this.target).token = (MediaSessionCompat$Token)object;
                return;
            }
            case 17: {
                ArchUtils.a((Processor)this.target, (String)object);
                return;
            }
            case 18: {
                Functions.i((Functions.FailableConsumer)this.target, object);
                return;
            }
            case 19: {
                HomeActivity activity = (HomeActivity)this.target;
                PlayerState2 state = (PlayerEvent)object;
                // Without a container the event is ignored and onAttached is not called.
                if (activity.playerContainer == null) return;
                Inner binding = state.binding;
                ViewParent parent = binding.root.getParent();
                // detach the player view from its old parent before re-adding it
                if (parent instanceof ViewGroup) {
                    ((ViewGroup)parent).removeView(binding.root);
                }
                activity.playerContainer.addView(state.binding.root);
                // Called only after the view is in the new container.
                state.onAttached();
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
        // Unmatched modes treat the target as a FailableConsumer.
        Failable.c((FailableConsumer)this.target, object);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
