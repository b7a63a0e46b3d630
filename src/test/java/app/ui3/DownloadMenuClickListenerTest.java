package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import app.async.ActiveMission;
import app.async.CompletedMission;
import app.async.Mission;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.ScreensTest;
import com.rennolix.mp4mp3.app.download.DownloadManager;
import com.rennolix.mp4mp3.app.x.Service1;
import com.rennolix.mp4mp3.app.x.StorageFile;
import com.rennolix.mp4mp3.videodownloader.R;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The download list's row menu (MissionViewHolder's popup, DownloadMenuClickListener type 0) on
 * the missions of the download service's manager, listed by MissionAdapter.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadMenuClickListenerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HomeActivity home;
    private DownloadManager manager;
    private View emptyView;

    @Before
    public void setUp() {
        ScreensTest.makeFloatingPlayer();
        home = ScreensTest.startHome();
        manager = Robolectric.setupService(Service1.class).downloadManager;
        emptyView = new View(home);
    }

    private MissionViewHolder rowOf(MissionAdapter adapter, int position) {
        MissionViewHolder row = new MissionViewHolder(adapter,
                LayoutInflater.from(home).inflate(R.layout.mission_item_linear, null));
        row.mission = adapter.store.getItem(position);
        return row;
    }

    @Test
    public void deleteHidesTheRowAndDeletesTheDownloadWhenTheUndoTimeIsOver() throws Exception {
        ActiveMission download = new ActiveMission();
        download.storage = new StorageFile(folder.getRoot(), "song.mp3", "audio/mpeg");
        File file = download.storage.file;
        manager.missions.add(download);
        MissionAdapter adapter = new MissionAdapter(home, manager, emptyView, home.contentFrame);
        assertEquals(2, adapter.getItemCount());
        assertEquals(View.GONE, emptyView.getVisibility());

        assertTrue(rowOf(adapter, 1).popupMenu.getMenu().performIdentifierAction(R.id.delete, 0));

        assertEquals(0, adapter.getItemCount());
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertTrue(manager.missions.contains(download));
        assertTrue(file.exists());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertFalse(manager.missions.contains(download));
        assertFalse(file.exists());
    }

    @Test
    public void aFinishedDownloadIgnoresTheRunningOnlyActions() {
        ActiveMission done = new ActiveMission();
        done.storage = new StorageFile(null, "song.mp3", "audio/mpeg", null);
        Mission finished = new CompletedMission(done);
        manager.finishedMissions.add((CompletedMission) finished);
        MissionAdapter adapter = new MissionAdapter(home, manager, emptyView, home.contentFrame);

        assertFalse(rowOf(adapter, 1).popupMenu.getMenu().performIdentifierAction(R.id.start, 0));

        assertEquals(2, adapter.getItemCount());
        assertTrue(manager.finishedMissions.contains(finished));
    }
}
