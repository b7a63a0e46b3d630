package tasks;

import java.util.List;
import java.util.UUID;

import app.preview.ThumbnailPreviewManager;

/**
 * The background load of a seek-bar preview request: picks the storyboard for the quality mode
 * and cuts its frames into the manager's cache.
 */
public final class ParcelableTimestamp implements Runnable {
    public final ThumbnailPreviewManager manager;
    public final int qualityMode;
    public final List specs;
    public final UUID requestId;

    public ParcelableTimestamp(ThumbnailPreviewManager manager, int qualityMode, List specs, UUID requestId) {
        this.manager = manager;
        this.qualityMode = qualityMode;
        this.specs = specs;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        manager.prepareThumbnails(qualityMode, specs, requestId);
    }
}
