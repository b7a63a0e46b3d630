/*
 * Adapts three kinds of presenter to the ProgressSource callbacks, and the mode fixes what the
 * target is cast to: 0 is a MediaQueueController, 1 an ItemActionsPresenter, and any other mode a
 * VideoItemPresenter. Progress calls format the two byte counts, join them with a separator string
 * and push the text to the target's controls or row. State calls update the target's download
 * status and show or hide a view that depends on whether the item is DOWNLOADED. getUrl returns an
 * identifier taken from the target. A mode that does not match the target's real type fails with a
 * ClassCastException.
 */
package app.ui3;

import android.view.View;
import android.widget.TextView;

import app.text.MediaUtils;

public final class DownloadCallback implements ProgressSource {
    public final int mode;
    public final Object target;

    public DownloadCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onProgress(long j, long j2) {
        switch (this.mode) {
            // The queue controller ignores both byte counts; a progress call only asks it to
            // update with a null state.
            case 0:
                ((MediaQueueController) this.target).updateProgress(null);
                return;
            case 1:
                ItemActionsPresenter itemActionsPresenter = (ItemActionsPresenter) this.target;
                // Mode 1 formats the counts with formatBytes, while the default mode uses
                // formatBytesDecimal for the same kind of counts.
                String formatBytes = AppServices.formatBytes(j);
                String formatBytes2 = AppServices.formatBytes(j2);
                StringBuilder s = text2.TextBuilder.of(formatBytes);
                String[] b = strings.StringDecoder.table;
                String b2 = strings.StringDecoder.decode(-1916841087143028L, b);
                s.append(b2);
                s.append(formatBytes2);
                ((ControlsListener) itemActionsPresenter.controller).onSelect(s.toString());
                return;
            default:
                VideoItemPresenter videoItemPresenter = (VideoItemPresenter) this.target;
                String formatBytesDecimal = AppServices.formatBytesDecimal(j);
                String formatBytesDecimal2 = AppServices.formatBytesDecimal(j2);
                PlaybackBridge playbackBridge = videoItemPresenter.binding;
                StringBuilder s2 = text2.TextBuilder.of(formatBytesDecimal);
                String[] b3 = strings.StringDecoder.table;
                ((TextView) ((RowView) playbackBridge.target).overflow).setText(MediaUtils.appendTwo(s2, strings.StringDecoder.decode(-1925040179711092L, b3), formatBytesDecimal2));
                return;
        }
    }

    @Override
    public final void setObserver(DownloadState downloadState) {
        switch (this.mode) {
            case 0:
                ((MediaQueueController) this.target).updateProgress(downloadState);
                return;
            case 1:
                ItemActionsPresenter itemActionsPresenter = (ItemActionsPresenter) this.target;
                itemActionsPresenter.updateStatus(downloadState);
                ((ControlsListener) itemActionsPresenter.controller).onPlayToggle(downloadState == DownloadState.DOWNLOADED);
                return;
            default:
                VideoItemPresenter videoItemPresenter = (VideoItemPresenter) this.target;
                videoItemPresenter.updateDownloadState(downloadState);
                ((RowView) videoItemPresenter.binding.target).thumbnail.setVisibility((downloadState == DownloadState.DOWNLOADED ? 1 : 0) == 0 ? View.GONE : View.VISIBLE);
                return;
        }
    }

    @Override
    public final String getUrl() {
        switch (this.mode) {
            case 0:
                return ((MediaQueueController) this.target).getId();
            case 1:
                // Modes 1 and 2 return the item's title and mode 0 returns the controller's id, so
                // the value is not always a URL.
                return ((MediaItem2) ((ItemActionsPresenter) this.target).item).title;
            default:
                return ((VideoItemPresenter) this.target).item.title;
        }
    }
}
