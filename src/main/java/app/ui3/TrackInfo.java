/*
 * Holds one track's id, title, artist, duration in milliseconds and added time, with value
 * equality over all five fields. One constructor takes the duration ready-made; the other parses
 * it from a text timer.
 */
package app.ui3;

import app.strings.StringDecoder;

public final class TrackInfo {
    public final String id;

    public final String title;
    public final String artist;
    /**
     * Null when the parsing constructor got a null or empty timer, 0 when parsing failed, and
     * settable after construction.
     */
    public Long durationMs;
    public final long addedTime;

    public TrackInfo(String trackId, String items, String channel, String timer, long lastUpdated) {
        this.id = trackId;
        this.title = items;
        this.artist = channel;
        // The timer is normalised with a decoded pattern and replacement, then read by the first
        // of three decoded markers it contains. The number before the first marker is multiplied
        // by 1000, before the second by 1,000,000, and before the third taken as is. A leading 2.5
        // thus gives 2500, 2500000 or 2, since the long cast drops the fraction.
        if (timer != null && !timer.isEmpty()) {
            try {
                var expectedPattern = StringDecoder.decode(-1691789095799924L, StringDecoder.table);
                var isoString = timer.replaceAll(expectedPattern,
                        StringDecoder.decode(-1691797685734516L, StringDecoder.table));
                int index1000 = isoString.indexOf(StringDecoder.decode(-1691801980701812L, StringDecoder.table));
                if (index1000 == -1) {
                    int index1M = isoString.indexOf(StringDecoder.decode(-1691810570636404L, StringDecoder.table));
                    if (index1M == -1) {
                        this.durationMs = (long) Float.parseFloat(
                                isoString.substring(0, isoString.indexOf(StringDecoder.decode(-1691819160570996L, StringDecoder.table))));
                    } else {
                        float vM = Float.parseFloat(isoString.substring(0, index1M));
                        this.durationMs = (long) (vM * 1_000_000);
                    }
                } else {
                    float vk = Float.parseFloat(isoString.substring(0, index1000));
                    this.durationMs = (long) (vk * 1000);
                }
            } catch (Exception stackExecption) {
                this.durationMs = 0L;
                stackExecption.printStackTrace();
            }
        }
        this.addedTime = lastUpdated;
    }

    public TrackInfo(String id, String title,
            String artist, Long duration, long addedTime) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.durationMs = duration;
        this.addedTime = addedTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TrackInfo))
            return false;

        TrackInfo that = (TrackInfo) other;

        // equalsSafe compares fields that may be null, durationMs included.
        return AppUtils2.equalsSafe(id, that.id) &&
                AppUtils2.equalsSafe(title, that.title) &&
                AppUtils2.equalsSafe(artist, that.artist) &&
                AppUtils2.equalsSafe(durationMs, that.durationMs) &&
                addedTime == that.addedTime;
    }

    @Override
    public final int hashCode() {
        // Combines the same five fields as equals with multiplier 31, so equal tracks hash alike;
        // the long addedTime is folded by XOR-ing its high and low 32 bits.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (artist != null ? artist.hashCode() : 0);
        result = 31 * result + (durationMs != null ? durationMs.hashCode() : 0);
        result = 31 * result + (int) (addedTime ^ (addedTime >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(-1691827750505588L, StringDecoder.table) +
                id +
                StringDecoder.decode(-1691909354884212L, StringDecoder.table) + title +
                StringDecoder.decode(-1691948009589876L, StringDecoder.table) + artist +
                StringDecoder.decode(-1692003844164724L, StringDecoder.table) +
                durationMs +
                StringDecoder.decode(-1692085448543348L, StringDecoder.table) + addedTime +
                StringDecoder.decode(-1692145578085492L, StringDecoder.table);
    }
}
