package ps;

import java.util.ArrayList;
import java.util.List;

import media.StreamType;
import org.schabi.newpipe.extractor.InfoItem;

/**
 * Replacement for the NewPipe extractor's stream info (not served here): a video's name, page
 * URL, uploader (name, URL, avatar), duration, view count, upload date, kind, description,
 * category, thumbnail, and the streams related to it; its video and audio streams are its base's (zr.c_2).
 */
public final class k extends zr.c_2 {
    public String uploaderName;
    public long duration;
    public String thumbnailUrl;
    public String uploaderUrl;
    public String uploaderAvatarUrl;
    public long viewCount;
    public UploadDate uploadDate;
    public StreamType streamType = StreamType.VIDEO_STREAM;
    public String description;
    public String category;
    public List<InfoItem> relatedItems = new ArrayList<>();

    /** The upload date as the page gives it. */
    public static final class UploadDate {
        public String text;

        public final String a() {
            return text;
        }
    }

    public final String s() {
        return uploaderName;
    }

    @Override
    public String getUploader() {
        return uploaderName;
    }

    public final long j() {
        return duration;
    }

    public final String b() {
        return thumbnailUrl;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public String getUploaderName() {
        return uploaderName;
    }

    @Override
    public String getUploaderUrl() {
        return uploaderUrl;
    }

    @Override
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public List<InfoItem> getRelatedItems() {
        return relatedItems;
    }

    /** The video streams, as the download reads them. */
    public final List<q_2> getStreams() {
        return videoStreams;
    }

    public final String r() {
        return uploaderUrl;
    }

    public final long z() {
        return viewCount;
    }

    public final UploadDate i() {
        return uploadDate;
    }

    public final StreamType p() {
        return streamType;
    }

    public final String v() {
        return uploaderAvatarUrl;
    }

    public final String w() {
        return description;
    }

    public final String u() {
        return category;
    }
}
