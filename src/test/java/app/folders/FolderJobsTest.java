package app.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import code.neon.app.musicplayer.fragments.folder.FoldersFragment;
import code.neon.app.musicplayer.model.Song;
import code.neon.app.musicplayer.service.MusicService;
import com.rennolix.mp4mp3.videodownloader.R;
import strings.StringDecoder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/** The folder browser's scan: the audio files under a folder, hidden ones and others left out. */
@RunWith(RobolectricTestRunner.class)
public class FolderJobsTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void scanningAFolderScansItsAudioFilesAndSkipsHiddenAndOtherFiles() throws Exception {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg");
        File dir = temp.newFolder("music");
        File sub = new File(dir, "sub");
        sub.mkdir();
        for (File f : new File[] {new File(dir, "a.mp3"), new File(dir, "notes.txt"), new File(dir, ".b.mp3"), new File(sub, "c.mp3")}) {
            Files.write(f.toPath(), new byte[] {1});
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoldersFragment fragment = new FoldersFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "folders").commitNow();

        DeleteFileJob job = new DeleteFileJob(fragment, dir);
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, continuation) -> job.run(continuation));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> scanned = new ArrayList<>(ShadowMediaScannerConnection.getSavedPaths());
        Collections.sort(scanned);
        assertEquals(List.of(new File(dir, "a.mp3").getPath(), new File(sub, "c.mp3").getPath()), scanned);
    }

    private static Song song(long id) {
        return new Song(id, "Song " + id, id, 2020, 1000, "/music/" + id + ".mp3", 0, 0, "", 0, "", "", "", "");
    }

    @Test
    public void listedSongsArePlayedNextOrQueuedAndARestoreSeeksTheService() {
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        service.enqueue(song(1));
        service.enqueue(song(2));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoldersFragment fragment = new FoldersFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "folders").commitNow();

        new FolderResultCallback(fragment, R.id.action_play_next, 0).invoke(List.of(song(3)));
        new FolderResultCallback(fragment, R.id.action_add_to_current_playing, 1).invoke(List.of(song(4)));
        new FolderResultCallback(fragment, R.id.action_delete_from_device, 2).invoke(List.of(song(5)));
        assertEquals(List.of(song(1), song(3), song(2), song(4)), service.playingQueue);

        new FolderResultCallback(service, 1500, 3).invoke(null);
        assertTrue(service.isRestored);
        assertEquals(1500, service.position());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(StringDecoder.decode(-256870586977396L, StringDecoder.keys), sent.get(sent.size() - 1).getAction());
    }
}
