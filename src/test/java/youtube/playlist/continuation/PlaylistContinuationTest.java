package youtube.playlist.continuation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import okio.ByteString;

import org.junit.Test;

/**
 * The playlist continuation token: the wrapper and its parameters encode to protobuf bytes and
 * decode back through the Wire adapters.
 */
public class PlaylistContinuationTest {

    @Test
    public void encodesAndDecodesTheNestedParameters() throws Exception {
        ContinuationParams params = new ContinuationParams("VLPL1", "props", "PL1", ByteString.EMPTY);
        PlaylistContinuation token = new PlaylistContinuation(params, ByteString.EMPTY);

        byte[] bytes = PlaylistContinuation.ADAPTER.encode(token);
        PlaylistContinuation decoded = (PlaylistContinuation) PlaylistContinuation.ADAPTER.decode(bytes);

        assertEquals(token, decoded);
        assertEquals("PL1", decoded.parameters.playlistId);
        assertEquals(bytes.length, PlaylistContinuation.ADAPTER.encodedSize(token));
    }

    @Test
    public void leavesAnAbsentParametersFieldOutAndKeepsUnknownTags() throws Exception {
        assertArrayEquals(new byte[0], PlaylistContinuation.ADAPTER.encode(new PlaylistContinuation(null, ByteString.EMPTY)));

        byte[] unknownOnly = {0x08, 0x05}; // field 1, varint 5: no field of the wrapper
        PlaylistContinuation decoded = (PlaylistContinuation) PlaylistContinuation.ADAPTER.decode(unknownOnly);
        assertNull(decoded.parameters);
        assertArrayEquals(unknownOnly, PlaylistContinuation.ADAPTER.encode(decoded));
    }
}
