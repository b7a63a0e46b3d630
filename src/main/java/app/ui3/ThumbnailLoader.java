/*
 * Background task that looks up stream info by a download mission's id and builds a DownloadTask
 * carrying the title, thumbnail URL and progress. It then shows the task through HomeActivity as
 * queued, completed or in progress. A cached thumbnail bitmap is used directly; otherwise Glide
 * loads the image and a BitmapLoadCallback takes over with the same task and percentage. Any
 * exception is printed and the task returns null.
 */
package app.ui3;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.async.ActiveMission;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.x.StreamInfoLoader;
import download.DownloadTask;
import ps.AudioTrack2;
import org.schabi.newpipe.extractor.InfoItem;

public final class ThumbnailLoader extends AsyncTask {
    public final HomeActivity activity;
    public final ActiveMission request;
    public final String query;
    public final int mode;

    public ThumbnailLoader(HomeActivity homeActivity, ActiveMission activeMission, String str, int i) {
        this.activity = homeActivity;
        this.request = activeMission;
        this.query = str;
        this.mode = i;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        try {
            ActiveMission activeMission = this.request;
            // This is float division: 250 done of 1000 gives 0.25, so f is 25.0. A length of 0
            // yields infinity or NaN instead of throwing.
            float length = ((float) activeMission.done) / activeMission.length;
            float f = length * 100.0f;
            String[] b = strings.StringDecoder.table;
            String b2 = strings.StringDecoder.decode(-1722566831443060L, b) + activeMission.id;
            AudioTrack2 track = StreamInfoLoader.fetch(StreamInfoLoader.createRequest(0, b2, InfoItem.InfoType.STREAM), false);
            DownloadTask downloadTask = new DownloadTask(this.query, track.getThumbnailUrl(), track.name, strings.StringDecoder.decode(-1722699975429236L, b), strings.StringDecoder.decode(-1722704270396532L, b));
            downloadTask.length = activeMission.length;
            downloadTask.done = activeMission.done;
            downloadTask.query = this.query;
            downloadTask.progress = f;
            // Bitmaps are cached by thumbnail URL, so missions that share a thumbnail reuse one
            // bitmap.
            Bitmap bitmap = (Bitmap) HomeActivity.thumbnailCache.get(downloadTask.thumbnailUrl);
            if (bitmap == null) {
                RequestBuilder imageRequest = Glide.with(this.activity).asBitmap().load(downloadTask.thumbnailUrl);
                // Glide's into() must run on the main thread, hence runOnUiThread; this method
                // returns straight away and leaves display to the callback.
                this.activity.runOnUiThread(() -> imageRequest.into(new BitmapLoadCallback(this, downloadTask, f)));
                return null;
            }
            // Mode 5 shows the task as queued whatever its progress. Otherwise only values above
            // 99 count as completed, so 99.5 shows as completed and 99.0 still shows as in
            // progress.
            if (this.mode == 5) {
                HomeActivity.showQueued(downloadTask, bitmap, this.activity);
                return null;
            }
            if (f > 99.0f) {
                HomeActivity.showCompleted(downloadTask, bitmap, this.activity);
                return null;
            }
            HomeActivity.showProgress(downloadTask, bitmap, this.activity);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
