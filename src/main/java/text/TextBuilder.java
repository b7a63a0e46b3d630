package text;

import app.playable.Playable;

import com.google.android.exoplayer2.MediaItem;

/**
 * What the playables share: the text that describes one and the player's MediaItem made from it.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    /** A playable is described by its title. */
    public static String describe(Playable playable) {
        return playable.getTitle();
    }

    /** The playable's URL as a MediaItem; its tag is the playable, as the tag's readers expect. */
    public static MediaItem toMediaItem(Playable playable) {
        return new MediaItem.Builder().setUri(playable.getUrl()).setTag(playable).build();
    }
}
