package app.musicplayer.media

import code.neon.app.musicplayer.model.AudioTagInfo
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The tag editor's writer: the fields go into a copy of each file in the cache, the file itself
 * stays as it was, and a file that can't be read is still listed.
 */
@RunWith(RobolectricTestRunner::class)
class ArtworkTagWriterTest {
    @get:Rule
    val temp = TemporaryFolder()

    /** A tenth of a second of silence, 8 kHz mono 16-bit PCM. */
    private fun wav(name: String): File {
        val data = 1600
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000)
            .putShort(2).putShort(16)
        header.put("data".toByteArray()).putInt(data)
        return temp.newFile(name).apply { writeBytes(header.array() + ByteArray(data)) }
    }

    @Test
    fun fieldsAreWrittenIntoCacheCopiesAndAnUnreadableFileIsStillListed() {
        val file = wav("song.wav")
        val before = file.readBytes()
        val missing = File(temp.root, "missing.wav")
        val info = AudioTagInfo(listOf(file.path, missing.path), mapOf(FieldKey.TITLE to "Night"), null)

        val written = ArtworkTagWriter(info, RuntimeEnvironment.getApplication())()

        assertEquals(listOf("song.wav", "missing.wav"), written.map { it.name })
        assertEquals("Night", AudioFileIO.read(written[0]).tag.getFirst(FieldKey.TITLE))
        assertArrayEquals(before, file.readBytes())
        assertFalse(written[1].exists())
    }
}
