package db.callback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Deleting a database removes its file and journal; the in-memory name and a blank path are left
 * alone.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseCallbackTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void deletesTheFileAndItsJournal() throws Exception {
        File database = folder.newFile("app.db");
        File journal = folder.newFile("app.db-journal");
        DatabaseCallback.Companion.deleteDatabaseFile(database.getPath());
        assertFalse(database.exists());
        assertFalse(journal.exists());

        File memory = new File(folder.getRoot(), ":MEMORY:");
        assertTrue(memory.createNewFile());
        DatabaseCallback.Companion.deleteDatabaseFile(":MEMORY:");
        DatabaseCallback.Companion.deleteDatabaseFile("   ");
        assertTrue(memory.exists());
    }
}
