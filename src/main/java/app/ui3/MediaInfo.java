/*
 * Describes a track by name, artist, album and trackIndex. equals and hashCode use exactly these
 * four final fields with null-tolerant comparison, so equal instances behave the same as map or
 * set keys. The mutable defaultLabel and status fields take no part in either method. toString
 * joins the four fields with separator strings from StringDecoder.
 */
package app.ui3;

import strings.StringDecoder;

public final class MediaInfo {
    
    public String defaultLabel;
    public String status;
    public final String name;
    public final String artist;
    public final String album;
    public final int trackIndex;
    
    public MediaInfo(final int trackIndex, final String name, final String artist, final String album) {
        this.name = name;
        this.artist = artist;
        this.album = album;
        this.trackIndex = trackIndex;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaInfo)) return false;
        final MediaInfo media = (MediaInfo) o;
        return AppUtils2.equalsSafe(name, media.name)
                && AppUtils2.equalsSafe(artist, media.artist)
                && AppUtils2.equalsSafe(album, media.album)
                && trackIndex == media.trackIndex;
    }
    
    @Override
    public final int hashCode() {
        // Null fields count as 0. For example, all three strings null and trackIndex 2 give
        // ((0*31+0)*31+0)*31+2 = 2.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (artist != null ? artist.hashCode() : 0);
        result = 31 * result + (album != null ? album.hashCode() : 0);
        result = 31 * result + trackIndex;
        return result;
    }
    
    @Override
    public final String toString() {
        final String[] keys = StringDecoder.keys;
        return StringDecoder.decode(-2005613766184052L, keys) + name + StringDecoder.decode(-2005734025268340L, keys) + artist
                + StringDecoder.decode(-2005772679974004L, keys) + album + StringDecoder.decode(-2005828514548852L, keys) + trackIndex
                + StringDecoder.decode(-2005888644090996L, keys);
    }
}
