/*
 * Builds and serves preview thumbnails cut from storyboard sprite sheets. requestPreviews maps the
 * stored quality preference to a mode, issues a new requestId and submits a ParcelableTimestamp
 * task, carrying this manager, the mode, the specs and that id, to a single-thread executor.
 * prepareThumbnails clears the cache, chooses one spec by mode and hands it to loadThumbnails,
 * which downloads each sheet with Picasso and caches a lazy cropper for each frame. findNearest
 * reads the frame closest to a given time. The requestId acts as a generation token so that
 * superseded work stops, and each cache read and write locks on the cache object.
 */
package app.preview;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import async.PlaylistTab;
import com.google.common.base.Stopwatch;
import androidx.collection.SparseArrayCompat;
import app.core.ThumbnailLoader;
import app.ui3.AppContext;

import com.rennolix.player.PlayerService;
import com.rennolix.mp4mp3.videodownloader.R;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import storyboard.Cache2;

import strings.StringDecoder;

import tasks.ParcelableTimestamp;

public final class ThumbnailPreviewManager {

    public static final int UNSET_INDEX;

    static {
        UNSET_INDEX = 0;
        StringDecoder.init(-2234230580382836L);
    }

    /**
     * Keys are frame time points and values are BitmapCropSupplier instances, so a bitmap is
     * cropped only when a frame is read. The loader thread and the readers share this map, which
     * is why every access locks on it.
     */
    public final SparseArrayCompat cache;

    public UUID requestId;

    public ThumbnailPreviewManager() {
        cache = new SparseArrayCompat();
        requestId = UUID.randomUUID();
    }

    /**
     * Returns the bitmap whose time point is closest to the specified time, or
     * {@link Optional#empty} if the cache is empty or that frame has no bitmap.
     */
    public final Optional findNearest(int elapsedTime) {
        Supplier nearest = new PlaceholderSupplier(0);
        int shortestDistance = Integer.MAX_VALUE;
        synchronized (cache) {
            for (int i = 0; i < cache.size(); ++i) {
                int point = cache.keyAt(i);
                int distance = Math.abs(point - elapsedTime);
                // Only a strictly closer key replaces the current best, and SparseArrayCompat
                // iterates keys in ascending order, so a tie goes to the earlier key: with keys 0
                // and 10 and elapsedTime 5, key 0 wins.
                if (distance < shortestDistance) {
                    shortestDistance = distance;
                    nearest = (Supplier) cache.valueAt(i);
                }
            }
        }
        return Optional.ofNullable(((Bitmap) nearest.get()));
    }

    /**
     * Only the settings and the id are handled on the caller's thread. Calling shutdown right
     * after submit lets the single queued task finish and then ends the executor's thread.
     */
    public final void requestPreviews(PlayerService context, List specs) {
        UUID newId;
        int mode = PreviewConstants.DEFAULT_MODE;
        SharedPreferences pref = AppContext.getPreferences();
        final String quality = pref.getString(StringDecoder.decode(-2229488936488052L, StringDecoder.table), StringDecoder.decode(-2229617785506932L, StringDecoder.table));
        // The high-quality setting gives mode 0, the none setting gives mode 2, and any other
        // value, including an unrecognised one, gives mode 1.
        int qualityMode = quality.equals(context.getString(R.string.seekbar_preview_thumbnail_high_quality)) ? 0 : (
                quality.equals(context.getString(R.string.seekbar_preview_thumbnail_none)) ? 2 : 1
        );
        // Replacing the id before submitting makes a loader still running for an earlier request
        // see a mismatch at its next check and stop.
        this.requestId = newId = UUID.randomUUID();
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new ParcelableTimestamp(this, qualityMode, specs, newId));
        executor.shutdown();
    }

    public final void prepareThumbnails(int qualityMode, List specs, UUID requestId) {
        StringDecoder.decode(-2230038692301940L, StringDecoder.table);
        StringDecoder.decode(-2230137476549748L, StringDecoder.table);
        // The cache is emptied before the mode and spec checks, so mode 2 or an empty spec list
        // leaves no frames and findNearest returns empty.
        synchronized (cache) {
            // Clear the cache in place
            cache.clear();
        }
        Cache2 spec = null;
        if (qualityMode == 2) {
            StringDecoder.decode(-2230257735634036L, StringDecoder.table);
            StringDecoder.decode(-2230356519881844L, StringDecoder.table);
            return;
        }
        // Mode 0 keeps the spec with the largest PlaylistTab(6) key and mode 1 keeps the one with
        // the smallest PlaylistTab(7) key. An empty list yields null, and the method ends there.
        if (qualityMode == 0) {
            StringDecoder.decode(-2231159678766196L, StringDecoder.table);
            StringDecoder.decode(-2231258463014004L, StringDecoder.table);
            spec = (Cache2) specs.stream()
                    .max(Comparator.comparingInt(new PlaylistTab(6)))
                    .orElse(null);
        } else {
            StringDecoder.decode(-2231456031509620L, StringDecoder.table);
            StringDecoder.decode(-2231554815757428L, StringDecoder.table);
            spec = (Cache2) specs.stream()
                    .min(Comparator.comparingInt(new PlaylistTab(7)))
                    .orElse(null);
        }
        if (spec == null) {
            StringDecoder.decode(-2230571268246644L, StringDecoder.table);
            StringDecoder.decode(-2230670052494452L, StringDecoder.table);
            return;
        }
        StringDecoder.decode(-2230880505891956L, StringDecoder.table);
        StringDecoder.decode(-2230979290139764L, StringDecoder.table);
        StringDecoder.decode(-2231112434125940L, StringDecoder.table);
        StringDecoder.decode(-2231151088831604L, StringDecoder.table);
        if (!this.requestId.equals(requestId)) return;
        loadThumbnails(spec, requestId);
    }

    public final void loadThumbnails(Cache2 spec, UUID requestId) {
        StringDecoder.decode(-2231748089285748L, StringDecoder.table);
        StringDecoder.decode(-2231846873533556L, StringDecoder.table);
        Stopwatch stopwatch;
        if (Log.isLoggable(StringDecoder.decode(-2232027262159988L, StringDecoder.table), 3)) {
            stopwatch = Stopwatch.createStarted();
        } else {
            stopwatch = null;
        }
        int sliceLimit = spec.getColumns() * spec.getRows();
        int sliceIndex = 0;
        int urlIndex = 1;
        for (String url : (List<String>) spec.getUrls()) {
            Bitmap bitmap = null;
            if (url == null) {
                StringDecoder.decode(-2232680097188980L, StringDecoder.table);
                StringDecoder.decode(-2232778881436788L, StringDecoder.table);
            } else {
                Stopwatch fetchStopwatch;
                if (Log.isLoggable(StringDecoder.decode(-2232942090194036L, StringDecoder.table), 3)) {
                    fetchStopwatch = Stopwatch.createStarted();
                } else {
                    fetchStopwatch = null;
                }
                try {
                    StringDecoder.decode(-2233040874441844L, StringDecoder.table);
                    StringDecoder.decode(-2233139658689652L, StringDecoder.table);
                    StringDecoder.decode(-2233332932217972L, StringDecoder.table);
                    if (ThumbnailLoader.picasso == null) {
                        AppContext.getInstance().initPicasso();
                    }
                    // The download and decode run on the current thread. Any exception, including
                    // the one Picasso throws when called on the main thread, falls to the catch
                    // below and leaves bitmap null, so that sheet's frames still get entries that
                    // supply null.
                    bitmap = ThumbnailLoader.picasso.load(url).get();
                    if (fetchStopwatch != null) {
                        StringDecoder.decode(-2233341522152564L, StringDecoder.table);
                        StringDecoder.decode(-2233440306400372L, StringDecoder.table);
                        StringDecoder.decode(-2233633579928692L, StringDecoder.table);
                        fetchStopwatch.stop().toString();
                    }
                } catch (Exception unused) {
                    StringDecoder.decode(-2233667939667060L, StringDecoder.table);
                    StringDecoder.decode(-2233766723914868L, StringDecoder.table);
                    StringDecoder.decode(-2233985767246964L, StringDecoder.table);
                    bitmap = null;
                }
            }
            // Cut the sheet into frames keyed by their time point
            SparseArrayCompat dict = new SparseArrayCompat(sliceLimit);
            // With 5 columns, 4 rows, 45 frames and an interval of 1000, sheet one gets keys 0 to
            // 19000, sheet two gets 20000 to 39000, sheet three gets only 40000 to 44000, and a
            // fourth sheet adds nothing because urlIndex already exceeds 45.
            for (int count = 0; count < sliceLimit && urlIndex <= spec.getFrameCount(); urlIndex++, count++) {
                int[] origin = spec.getFramePosition(sliceIndex);
                dict.put(sliceIndex, new BitmapCropSupplier(bitmap, origin, spec));
                sliceIndex += spec.getInterval();
            }
            // Frames are staged in a local map and merged with one locked putAll, so the lock is
            // never held during a download and readers see a sheet's frames together. Once a newer
            // request has taken over, the batch is dropped and the remaining sheets are skipped.
            if (this.requestId.equals(requestId)) {
                synchronized (cache) {
                    cache.putAll(dict);
                }
            } else {
                StringDecoder.decode(-2232126046407796L, StringDecoder.table);
                StringDecoder.decode(-2232224830655604L, StringDecoder.table);
                break;
            }
        }
        if (stopwatch != null) {
            StringDecoder.decode(-2232413809216628L, StringDecoder.table);
            StringDecoder.decode(-2232512593464436L, StringDecoder.table);
            stopwatch.stop().toString();
        }
    }
}
