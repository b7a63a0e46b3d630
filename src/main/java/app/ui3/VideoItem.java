/*
 * Video entry built either from its own fields, where the search key is derived from the title, or
 * from a search result that supplies its own key. Both constructors first give the three mutable
 * result fields decoded defaults. It serves as its own stream and returns null for info and
 * metadata. equals and hashCode walk the same nine fields in the same order, which keeps them
 * consistent. toString joins all nine with decoded strings between them.
 */
package app.ui3;

import strings.StringDecoder;

/**
 * Video entry whose equality and hash cover all content fields except the mutable three that a
 * search result sets: its upload date, uploader URL and description.
 */
public final class VideoItem implements MediaSource2 {

    /**
     * Set after construction; both constructors start it at a decoded default.
     */
    public String resultUploadDate;
    public final String title;
    public final String channelTitle;
    public final String description;
    public final String viewCount;
    public final long durationMillis;
    public final String uploadDate;
    public final boolean downloaded; public String uploaderUrl;
    public final String searchKey; public String resultDescription;

    @Override
    public final TabItem getInfo() {

        // Always null, as is getMeta, so callers get neither tab info nor metadata from this type.
        return null;
    }

    @Override
    public final VideoItem getStream() {

        return this;
    }

    public final String extra;

    /**
     * Unlike the second constructor, duration comes first and the downloaded flag is taken from
     * the caller.
     */
    public VideoItem(
            long durationMillis, String title, String channelTitle,
            String description, String viewCount,
            String date, String extra, boolean downloaded
    ) {
        this.resultUploadDate = StringDecoder.decode(-2002925116656756L, StringDecoder.keys);
        this.uploaderUrl = StringDecoder.decode(-2002929411624052L, StringDecoder.keys);
        this.resultDescription = StringDecoder.decode(-2002933706591348L, StringDecoder.keys);
        this.title = title;
        this.channelTitle = channelTitle;
        this.description = description;
        this.viewCount = viewCount;
        this.uploadDate = date;
        this.extra = extra;
        StringDecoder.decode(-2002938001558644L, StringDecoder.keys);  StringDecoder.decode(-2003041080773748L, StringDecoder.keys);
        // The key wraps the title between two decoded strings, so two items with the same title
        // get the same key.
        this.searchKey = StringDecoder.decode(-2003105505283188L, StringDecoder.keys) + title + StringDecoder.decode(-2003208584498292L, StringDecoder.keys);
        this.durationMillis = durationMillis;
        this.downloaded = downloaded;
    }

    /**
     * This constructor takes searchKey as given and always sets downloaded to false.
     * A search result's video (SearchLoadTask) is built by it: its fields hold, in order, the id,
     * title, thumbnail, length, channel, views, category and upload date, and the mutable three
     * the date, channel URL and description.
     */
    public VideoItem(
            String title, String channelTitle, String searchKey, String description, String viewCount,
            long duration, String uploadDate, String extra
    ) {
        // The mutable three are again set to decoded defaults first, each from its own constant.
        this.resultUploadDate = StringDecoder.decode(-2003273009007732L, StringDecoder.keys);
        this.uploaderUrl = StringDecoder.decode(-2003277303975028L, StringDecoder.keys);
        this.resultDescription = StringDecoder.decode(-2003281598942324L, StringDecoder.keys);
        this.title = title;
        this.channelTitle = channelTitle;
        this.searchKey = searchKey;
        this.description = description;
        this.viewCount = viewCount;
        this.durationMillis = duration;
        this.uploadDate = uploadDate;
        this.downloaded = false;
        this.extra = extra;
    }

    @Override
    public final MediaItemData getMeta() {

        return null;
    }

    /**
     * Null-tolerant comparison of every content field; resultUploadDate, uploaderUrl and resultDescription are
     * mutable and deliberately left out, so changing them never alters equality.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoItem)) {
            return false;
        }
        final VideoItem libraryStream = (VideoItem) obj;

        // Fields are compared in the order hashCode folds them, with durationMillis and downloaded
        // compared as primitives.
        return    AppUtils2.equalsSafe(this.title, libraryStream.title) &&
                    AppUtils2.equalsSafe(this.channelTitle, libraryStream.channelTitle) &&
                    AppUtils2.equalsSafe(this.searchKey, libraryStream.searchKey) &&
                    AppUtils2.equalsSafe(this.description, libraryStream.description) &&
                    AppUtils2.equalsSafe(this.viewCount, libraryStream.viewCount) &&
                    this.durationMillis == libraryStream.durationMillis &&
                    AppUtils2.equalsSafe(this.uploadDate, libraryStream.uploadDate) &&
                    this.downloaded == libraryStream.downloaded &&
                    AppUtils2.equalsSafe(this.extra, libraryStream.extra)
                ;    }

    @Override
    public final int hashCode() {
        // Folds nine fields as result = 31 * result + h, starting from the title's hash. A null
        // string adds 0, the long duration is folded to an int by XORing its two halves, and
        // downloaded adds 1 or 0. Int overflow simply wraps. Example: with all strings null,
        // duration 0 and downloaded true, only one multiply follows the downloaded term, giving
        // 31. With duration 1 and downloaded false, the duration term is multiplied three times,
        // giving 29791.
        String str = this.title;
        int hash = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.channelTitle;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.searchKey;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.description;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.viewCount;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        long j = this.durationMillis;
        int i = (hashCode5 + ((int) (j ^ (j >>> 32)))) * 31;
        String str6 = this.uploadDate;
        int hashCode6 = (((i + (str6 != null ? str6.hashCode() : 0)) * 31) + (this.downloaded ? 1 : 0)) * 31;
        String str7 = this.extra;
        if (str7 != null) {
            hash = str7.hashCode();
        }
        return hashCode6 + hash;
    }

    @Override
    public final String toString() {
        // Each of the nine fields follows a decoded string and a decoded string closes the text;
        // null fields print as null.
        String[] strArr = StringDecoder.keys; return StringDecoder.decode(-2003285893909620L, strArr) + this.title + StringDecoder.decode(-2003393268092020L, strArr) + this.channelTitle + StringDecoder.decode(-2003431922797684L, strArr) + this.searchKey + StringDecoder.decode(-2003487757372532L, strArr) + this.description + StringDecoder.decode(-2003539296980084L, strArr) + this.viewCount + StringDecoder.decode(-2003573656718452L, strArr) + this.durationMillis + StringDecoder.decode(-2003612311424116L, strArr) + this.uploadDate + StringDecoder.decode(-2003676735933556L, strArr) + this.downloaded + StringDecoder.decode(-2003711095671924L, strArr) + this.extra + StringDecoder.decode(-2003749750377588L, strArr); }
}
