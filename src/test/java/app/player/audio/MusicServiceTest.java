package app.player.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;


import java.util.Arrays;
import java.util.List;

import app.musicplayer.tasks.LibraryViewModel;
import code.neon.app.musicplayer.db.HistoryEntity;
import repository.RepositoryHolder;

import code.neon.app.musicplayer.model.Song;
import com.rennolix.mp4mp3.videodownloader.R;
import code.neon.app.musicplayer.service.MusicService;
import strings.StringDecoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The music service: started by its receiver, and playing the queue through the callbacks that
 * the service hands on.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    private MusicService service;

    @Before
    public void setUp() {
        service = Robolectric.buildService(MusicService.class).create().get();
        service.playingQueue.addAll(Arrays.asList(song(1, "/music/a.mp3"), song(2, "/music/b.mp3")));
    }

    private static Song song(long id, String data) {
        return new Song(id, "Song " + id, id, 2020, 1000, data, 0, 0, "Album", 0, "Artist", "", "Artist", "");
    }

    @Test
    public void theReceiverStartsTheServiceOnItsAction() {
        Application app = RuntimeEnvironment.getApplication();
        new ServiceStartReceiver().onReceive(app, new Intent(StringDecoder.decode(-240931963341940L, StringDecoder.keys)));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, MusicService.class), started.getComponent());

        new ServiceStartReceiver().onReceive(app, new Intent("other"));
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void aPreparedSongPlaysOrPausesAtItsPosition() {
        new PlaySongCallback(service, 1, true).invoke(true);
        assertEquals(1, service.position);
        assertEquals("Song 2", service.getCurrentSong().getTitle());
        assertTrue(service.isPlaying());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(MusicService.NOTIFICATION_ID);
        assertEquals("Song 2", shadowOf(shown).getContentTitle().toString());

        new PlaySongCallback(service, 0, false).invoke(true);
        assertEquals(0, service.position);
        assertFalse(service.isPlaying());
    }

    @Test
    public void playingAtAnIndexPlaysThePreparedSong() {
        service.playAtIndex(1, new MusicServiceCallback(service, 3));
        assertEquals("Song 2", service.getCurrentSong().getTitle());
        assertTrue(service.isPlaying());
    }

    @Test
    public void aFailedPreparationLeavesThePositionAlone() {
        new PlaySongCallback(service, 1, true).invoke(false);
        assertEquals(-1, service.position);
        assertFalse(service.isPlaying());
    }

    @Test
    public void aPositionOutsideTheQueueGivesTheEmptySongAndDoesNotPlay() {
        new ServiceActionCallback(service, 1).invoke();
        assertSame(Song.emptySong, service.getCurrentSong());
        assertFalse(service.isPlaying());

        service.playSongAt(5);
        assertSame(Song.emptySong, service.getCurrentSong());
        assertFalse(service.isPlaying());

        service.playAtIndex(5, new MusicServiceCallback(service, 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isPlaying());
        assertEquals(service.getString(R.string.unplayable_file), ShadowToast.getTextOfLatestToast());
    }

    private void start(long actionId) {
        service.onStartCommand(new Intent(StringDecoder.decode(actionId, StringDecoder.keys)), 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theIntentsThatStartTheServiceDriveThePlayer() {
        service.playSongAt(0);
        start(-254628614048884L);
        assertFalse(service.isPlaying());
        start(-254628614048884L);
        assertTrue(service.isPlaying());
        start(-255217024568436L);
        assertEquals(1, service.position);
        start(-256007298550900L);
        assertEquals(0, service.position);
        start(-255436067900532L);
        assertFalse(service.isPlaying());
    }

    @Test
    public void aSmartPlaylistIntentWithoutItsPlaylistShowsTheEmptyPlaylistToast() {
        start(-255792550186100L);
        assertEquals("Playlist is empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShuffleIntentKeepsTheSongsAndTheCurrentOne() {
        service.originalQueue.addAll(service.playingQueue);
        for (long id = 3; id <= 8; id++) {
            service.enqueue(song(id, "/music/" + id + ".mp3"));
        }
        service.playSongAt(4);
        Song current = service.getCurrentSong();
        start(-255616456526964L);
        assertEquals(new java.util.HashSet<>(service.originalQueue), new java.util.HashSet<>(service.playingQueue));
        assertEquals(8, service.playingQueue.size());
        assertSame(current, service.getCurrentSong());
    }

    @Test
    public void eachSongThatTheServiceMovesToIsNotedInTheHistory() throws InterruptedException {
        service.playingQueue.add(song(3, "/music/c.mp3"));
        service.playSongAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        service.skipToNext();
        shadowOf(Looper.getMainLooper()).idle();
        service.skipToNext();
        LibraryViewModel library = new LibraryViewModel(new RepositoryHolder(service));
        String noted = StringDecoder.decode(-258713127947380L, StringDecoder.table);
        for (int i = 0; i < 500 && shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(it -> noted.equals(it.getAction())).count() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<HistoryEntity> history = library.getHistory();
        assertEquals(3, history.size());
    }
}
