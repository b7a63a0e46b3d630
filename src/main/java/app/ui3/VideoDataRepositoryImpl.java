/*
 * Supplies video data as a ro.u0_2 that wraps a VideoListCollector bound to this repository. Each
 * call builds a new wrapper, while the static list and lock are shared by every instance.
 */
package app.ui3;

import com.quatavo.data.VideoDataRepository;

import java.util.List;

public final class VideoDataRepositoryImpl implements VideoDataRepository {

    /**
     * Static, so every instance shares it; it starts as null.
     */
    public static List cachedVideos = null;
    public static final EmptyMarker cacheLock = new EmptyMarker();
    public List videos;
    public int loadedCount = 0;

    public VideoDataRepositoryImpl() {
    }

    @Override
    public final ro.i_2 videoData() {
        return new ro.u0_2(
                new VideoListCollector(this, null)
        );
    }


}
