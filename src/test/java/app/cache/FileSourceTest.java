package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A file's data source: opened once and shared, and closed for good with its extra resource. */
public class FileSourceTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void theSourceIsSharedUntilCloseReleasesItAndTheResource() throws Exception {
        File file = temp.newFile("cover.jpg");
        Files.write(file.toPath(), "image".getBytes());
        AtomicBoolean released = new AtomicBoolean();
        FileSource source = new FileSource(Path.get(file), FileSystem.SYSTEM, "cover", () -> released.set(true));

        BufferedSource opened = source.source();
        assertSame(opened, source.source());
        assertEquals("image", opened.readUtf8());

        source.close();
        assertTrue(released.get());
        assertThrows(IllegalStateException.class, source::source);
    }
}
