/*
 * Stands in for a real track. Every text getter returns the fixed string "Placeholder", while
 * subtitle and MediaItem are still built by MediaUtils from this item. Only the wrapped media
 * source varies between instances.
 */
package app.media.mapping;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.CompositeMediaSource;

import app.text.MediaUtils;

import media.source.DelegatingMediaSource;

import java.util.Optional;

public final class PlaceholderItem
        implements PlayableItem
{
    public final Object source;

    public PlaceholderItem(CompositeMediaSource original)
    {
        this.source = original;
    }

    @Override
    public String getUploader()
    {
        return "Placeholder";
    }

    @Override
    public String getThumbnailUrl()
    {
        return "Placeholder";
    }

    @Override
    public String getUrl()
    {
        return "Placeholder";
    }

    @Override
    public String getSubtitle()
    {
        return MediaUtils.createUniqueTrackId(this);
    }

    @Override
    public MediaItem toMediaItem()
    {
        return MediaUtils.toMediaItem(this);
    }

    @Override
    public Optional getOptionalSource()
    {
        // Empty for a null source; otherwise it holds the source cast to SessionAwareSource, and
        // any other type throws ClassCastException.
        return Optional.ofNullable(source).map(new MappingFunction(0));
    }

    @Override
    public String getTitle()
    {
        return "Placeholder";
    }

    @Override
    public PlayableItem withLoader(DelegatingMediaSource loader)
    {
        // Returns a new placeholder wrapping the loader; the previous source is not carried over.
        return new PlaceholderItem(loader);
    }
}
