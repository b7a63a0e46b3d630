package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import app.async.ActiveMission;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.ScreensTest;
import com.rennolix.mp4mp3.app.download.DownloadManager;
import com.rennolix.mp4mp3.app.x.Service1;
import com.rennolix.mp4mp3.app.x.StorageFile;
import com.rennolix.mp4mp3.videodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A download row's progress (MissionAdapter.updateProgress on bind): the part done of a known
 * length, a full bar on an error, an empty sweeping bar while the length is unknown, and a
 * stopped mission's state beside its size.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionRowTest {

    private static ActiveMission mission(String name, long length, long done) {
        ActiveMission mission = new ActiveMission();
        mission.storage = new StorageFile(null, name, "video/mp4", null);
        mission.urls = new String[]{"http://localhost/" + name};
        mission.offsets = new long[1];
        mission.length = length;
        mission.done = done;
        return mission;
    }

    @Test
    public void aRowShowsThePartDoneAFullBarOnErrorAndAnEmptySweepWhileTheLengthIsUnknown() {
        ScreensTest.makeFloatingPlayer();
        HomeActivity home = ScreensTest.startHome();
        DownloadManager manager = Robolectric.setupService(Service1.class).downloadManager;
        ActiveMission half = mission("half.mp4", 1000, 500);
        ActiveMission failed = mission("failed.mp4", 0, 0);
        failed.errCode = ActiveMission.ERROR_UNKNOWN_EXCEPTION;
        ActiveMission unknown = mission("unknown.mp4", 0, 300);
        unknown.unknownLength = true;
        manager.missions.add(half);
        manager.missions.add(failed);
        manager.missions.add(unknown);
        MissionAdapter adapter = new MissionAdapter(home, manager, new View(home), home.contentFrame);

        MissionViewHolder[] rows = new MissionViewHolder[4];
        for (int position = 1; position < 4; position++) {
            rows[position] = new MissionViewHolder(adapter,
                    LayoutInflater.from(home).inflate(R.layout.mission_item_linear, null));
            adapter.onBindViewHolder(rows[position], position);
        }

        assertEquals(0.5, rows[1].background.progress, 0.0);
        assertFalse(rows[1].background.animated);
        assertTrue(rows[1].sizeView.getText().toString().contains(home.getString(R.string.paused)));
        assertEquals(1.0, rows[2].background.progress, 0.0);
        assertEquals(0.0, rows[3].background.progress, 0.0);
        assertTrue(rows[3].background.animated);
    }

    @Test
    public void aDownloadWhoseAddressCannotBeOpenedFails() throws Exception {
        ActiveMission mission = mission("blob.mp4", 0, 0);
        mission.urls[0] = "blob:http://localhost/clip";
        mission.start();
        mission.thread.join();
        assertEquals(ActiveMission.ERROR_UNKNOWN_EXCEPTION, mission.errCode);
    }
}
