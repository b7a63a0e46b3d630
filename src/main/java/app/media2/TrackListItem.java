/*
 * Base for track list items owned by a MediaViewModel and keyed by a Long; subclasses decide
 * whether they can be selected. groupByType splits media rows into audio, video and other buckets.
 * It returns one flat list in which each non-empty bucket follows its own HeaderItem, in the order
 * audio, video, other.
 */
package app.media2;

import com.rennolix.mp4mp3.videodownloader.R;

import app.database.DatabaseMigrations;
import app.jsbridge.ObserverGroup;
import app.media4.MediaFile;
import app.media.mime.MediaKind;
import app.media.mime.MediaTypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TrackListItem extends ObserverGroup {
    public final Long key;
    public List entries;
    public final MediaViewModel owner;
    public String title;
    public List tracks;

    public TrackListItem(MediaViewModel owner, Long key) {
        this.owner = owner;
        this.key = key;
    }

    public static ArrayList groupByType(List list) {
        ArrayList audio = new ArrayList();
        ArrayList video = new ArrayList();
        ArrayList other = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MediaItem2 mediaItem2 = (MediaItem2) it.next();
            MediaFile mediaFile = mediaItem2.format;
            // Audio is tested first. A file whose MIME type maps to AUDIO, or whose extension is
            // in the audio set, counts as audio even if it would also pass the video test.
            if (MediaTypes.mediaTypeFromMime(mediaFile.getMimeType())
                    != MediaKind.AUDIO && !MediaTypes.AUDIO_EXTENSIONS.contains(mediaFile.getExtension())) {
                if (MediaTypes.mediaTypeFromMime(mediaFile.getMimeType()) == MediaKind.VIDEO
                        || MediaTypes.VIDEO_EXTENSIONS.contains(mediaFile.getExtension())) {
                    video.add(mediaItem2);
                } else if (DatabaseMigrations.isSupportedFile(mediaItem2.format)) {
                    other.add(mediaItem2);
                }
            } else {
                audio.add(mediaItem2);
            }
        }
        // Empty buckets get no header. For example, two audio files plus one unsupported file give
        // [header, audio, audio].
        ArrayList<ListItem> items = new ArrayList<>();
        if (!audio.isEmpty()) {
            items.add(new HeaderItem(R.drawable.xf, R.string.lib_asreal_ce));
            items.addAll(audio);
        }
        if (!video.isEmpty()) {
            items.add(new HeaderItem(R.drawable.a4l, R.string.asrel2));
            items.addAll(video);
        }
        if (!other.isEmpty()) {
            items.add(new HeaderItem(R.drawable.uo, R.string.lib_asreal_wd));
            items.addAll(other);
        }
        return items;
    }

    public abstract boolean isSelectable();
}
