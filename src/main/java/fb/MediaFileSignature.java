package fb;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * The cache signature of a media file: its MIME type and the time it was last changed, so an
 * image cached for the file is loaded again once the file changes.
 */
public final class MediaFileSignature implements Key {
    public final String mimeType;
    public final long dateModified;

    public MediaFileSignature(String mimeType, long dateModified) {
        this.mimeType = mimeType == null ? "" : mimeType;
        this.dateModified = dateModified;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(mimeType.getBytes(StandardCharsets.UTF_8));
        messageDigest.update(ByteBuffer.allocate(8).putLong(dateModified).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaFileSignature && ((MediaFileSignature) o).dateModified == dateModified && ((MediaFileSignature) o).mimeType.equals(mimeType);
    }

    @Override
    public int hashCode() {
        return 31 * mimeType.hashCode() + Long.hashCode(dateModified);
    }
}
