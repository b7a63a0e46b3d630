package com.rennolix.mp4mp3.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import app.async.ActiveMission;
import app.jsbridge.StorageHelper;
import com.rennolix.mp4mp3.app.x.Service1;
import com.rennolix.mp4mp3.app.x.StorageFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import app.jsbridge.ChromeClientImpl;
import app.media4.AdResponse;
import app.media4.MediaFile;
import app.media4.VideoInfo;
import app.media2.ExtractorRegistry;
import app.media2.ItemAdapter;
import app.media2.ItemViewHolder;
import app.media2.LoadState;
import app.media2.MediaViewModel;
import app.media2.TrackGroupItem;
import com.common.helper.ext.AllViewsFragment;
import com.common.helper.ext.SingleFragment;
import app.jsbridge.WebCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import strings.StringDecoder;

/**
 * Downloading a page's video: the home's web page gets its host and bridge, whose calls (made here as the page's
 * script would make them) set the page's download button; an mp3 pick's file becomes a tagged mp3 through
 * MediaSaver and the machine's ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
public class PageVideoDownloadTest {

    /** The page's script calls the bridge: a handler of the bridge's scope, its JSON arguments, a callback id. */
    static void callBridge(WebCache bridge, long method, String params) {
        bridge.typeExec(bridge.token, StringDecoder.decode(-2360932115614836L, StringDecoder.table),
                StringDecoder.decode(method, StringDecoder.table), params, "1");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void thePagesBridgeEnablesItsDownloadButton() {
        ScreensTest.makeFloatingPlayer();
        HomeActivity home = ScreensTest.startHome();
        home.openUrl("http://localhost/watch.html");

        ShadowWebView page = shadowOf(home.webView);
        assertTrue(page.getWebChromeClient() instanceof ChromeClientImpl);
        WebCache bridge = (WebCache) page.getJavascriptInterface(home.jsBridge.bridge.interfaceName);
        assertSame(home.jsBridge.bridge, bridge);
        assertEquals(View.GONE, home.downloadButton.getVisibility());

        // The page's script reports that its video tag is there.
        callBridge(bridge, -2689316725132404L, "{\"" + StringDecoder.decode(-2688822803893364L, StringDecoder.table) + "\":\""
                + StringDecoder.decode(-2688977422716020L, StringDecoder.table) + "\"}");

        assertEquals(HomeActivity.DownloadButtonState.ENABLE_BY_JSBRIDGE, home.downloadButtonState);
        assertEquals(View.VISIBLE, home.downloadButton.getVisibility());
        assertTrue(home.downloadButton.isEnabled());
    }

    static MediaFile format(String url, String type) {
        MediaFile format = new MediaFile();
        format.setUrl(url);
        format.mimeType = type;
        return format;
    }

    /** The home's page, whose bridge hands on the video that it found (formats: clip.mp4, clip.mp3); its chooser. */
    static AllViewsFragment openChooser(HomeActivity home, String page) throws Exception {
        home.openUrl(page);

        // The page's script hands the bridge the video that it found, which the bridge's handler sends on as message 3 (it
        // starts here: the video's JSON keeps a format only when its address's scheme is one of two hidden strings).
        VideoInfo video = new VideoInfo();
        video.title = "Clip";
        video.author = "Maker";
        video.thumbnailUrl = page;
        video.streams = java.util.Arrays.asList(format("http://localhost/clip.mp4", "video/mp4"), format("http://localhost/clip.mp3", "audio/mpeg"));
        AdResponse found = new AdResponse();
        found.extras = video;
        home.jsBridge.handler.obtainMessage(3, found).sendToTarget();

        AllViewsFragment chooser = null;
        for (int i = 0; i < 100 && (chooser == null || !chooser.isLoaded); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            for (Object fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof AllViewsFragment) {
                    chooser = (AllViewsFragment) fragment;
                }
            }
        }
        return chooser;
    }

    @Test
    public void aPagesVideoReachesTheFormatChooserWhosePickStartsItsDownload() throws Exception {
        ScreensTest.makeFloatingPlayer();
        HomeActivity home = ScreensTest.startHome();
        String page = "http://localhost/watch.html";
        AllViewsFragment chooser = openChooser(home, page);

        // The chooser opened on the page with the home's download, loaded the video with its formats and added their
        // list under its title (the rows go by the formats' types, which MediaTypes tells by hidden prefixes); the pick
        // finds each format in streamInfo.
        assertEquals(page, chooser.getArguments().getStringArrayList("urls").get(0));
        assertEquals(5, chooser.pendingDownload.type);
        assertEquals("Clip", chooser.singleFragment.titleView.getText().toString());
        assertEquals("Maker", HomeActivity.streamInfo.getUploaderName());
        VideoInfo shown = (VideoInfo) chooser.getViewModel().dataState.value;
        assertEquals(zr.g_2.MP3, HomeActivity.getStream(shown.streams.get(1).streamIndex).mediaFormat);

        // The list's row of the video format, as its adapter makes and binds it (ItemMapper's entry).
        ItemAdapter rows = (ItemAdapter) chooser.singleFragment.recyclerView.getAdapter();
        ItemViewHolder row = (ItemViewHolder) rows.onCreateViewHolder(chooser.singleFragment.recyclerView, 1);
        row.bind(new ExtractorRegistry((TrackGroupItem) chooser.singleFragment.getOrCreatePresenter(), page,
                shown.streams.get(0), "clip"));

        row.itemView.performClick();

        // The pick queued a mission for the chosen stream into a file of the download folder, and started the service.
        Intent start = shadowOf(home).getNextStartedService();
        assertEquals(Service1.class.getName(), start.getComponent().getClassName());
        Service1 service = Robolectric.buildService(Service1.class, start).create().startCommand(0, 1).get();
        ActiveMission mission = service.downloadManager.missions.get(0);
        assertEquals("http://localhost/clip.mp4", mission.urls[0]);
        assertEquals('v', mission.kind);
        assertEquals(page, mission.source);
        File[] files = app.async.StoragePaths.getDownloadDir().listFiles();
        assertTrue(files[0].getName().startsWith("Clip"));
    }

    @Test
    public void aReusedFormatRowShowsTheSizeOfItsNewFormat() {
        SingleFragment list = new SingleFragment();
        MediaFile sized = format("http://localhost/clip.mp4", "video/mp4");
        sized.contentLength = 2048;
        ItemAdapter rows = new ItemAdapter(list, list, new java.util.ArrayList<>(java.util.Arrays.asList(
                new ExtractorRegistry(null, format("http://localhost/clip.mp3", "audio/mpeg"), "mp3"),
                new ExtractorRegistry(null, sized, "mp4"))));
        ItemViewHolder row = (ItemViewHolder) rows.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 1);

        rows.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.detailView.getVisibility());
        rows.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.detailView.getVisibility());
    }

    @Test
    public void aVideoWithoutFormatsLeavesTheChooserFailed() {
        MediaViewModel model = new MediaViewModel(new AllViewsFragment());
        VideoInfo video = new VideoInfo();
        video.streams = new java.util.ArrayList<>();

        model.applyResult(video);

        assertEquals(LoadState.FAILED, model.loadState.value);
        assertNull(model.dataState.value);
    }

    /** Makes a file with the machine's ffmpeg from one of its test sources (lavfi). */
    static void ffmpeg(String source, File file, String... options) throws Exception {
        java.util.List<String> command = new java.util.ArrayList<>(java.util.Arrays.asList("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", source));
        command.addAll(java.util.Arrays.asList(options));
        command.add(file.getPath());
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    @Test
    public void anMp3PicksFileBecomesAnMp3WithItsArtworkTitleAndArtist() throws Exception {
        ScreensTest.makeFloatingPlayer();
        HomeActivity home = ScreensTest.startHome();
        File work = Files.createTempDirectory("mp3").toFile();
        File tone = new File(work, "tone.m4a");
        File cover = new File(work, "cover.png");
        ffmpeg("sine=duration=1", tone, "-c:a", "aac");
        ffmpeg("color=red:s=16x16", cover, "-frames:v", "1");
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                File file = request.getPath().endsWith(".png") ? cover : tone;
                try {
                    return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        server.start();
        // The picked video's stream info, as the home holds it; the video's address is its poster's.
        ps.k stream = new ps.k();
        stream.url = server.url("/poster.png").toString();
        stream.name = "Tone";
        stream.uploaderName = "Band";
        HomeActivity.streamInfo = stream;
        File folder = new File(StorageHelper.getDownloadDir());
        folder.mkdirs();
        // The mp3 is saved to the shared downloads (the first insert there) through the content resolver.
        ShadowContentResolver resolver = shadowOf(home.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        resolver.registerOutputStream(android.content.ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), saved);

        // The pick of an mp3 format starts its mission with mode 105.
        Service1.startMission(home, new String[]{server.url("/tone.m4a").toString()}, new StorageFile(folder, "Tone.m4a", "audio/mp4"),
                'a', stream.url, "id", null, null, (char) 105);
        Service1 service = Robolectric.buildService(Service1.class, new Intent(RuntimeEnvironment.getApplication(), Service1.class))
                .create().startCommand(0, 1).get();
        ActiveMission mission = service.downloadManager.missions.get(0);
        for (int i = 0; i < 400 && (!mission.isFinished() || mission.isPostProcessing() || saved.size() == 0); i++) {
            Thread.sleep(50);
        }
        File mp3 = new File(work, "saved.mp3");
        Files.write(mp3.toPath(), saved.toByteArray());
        Tag tag = AudioFileIO.read(mp3).getTag();
        assertEquals("Tone", tag.getFirst(FieldKey.TITLE));
        assertEquals("Band", tag.getFirst(FieldKey.ARTIST));
        assertTrue(tag.getFirstArtwork().getBinaryData().length > 0);
        server.shutdown();
    }
}
