package app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reading a GIF's header, frames and errors. */
@RunWith(RobolectricTestRunner.class)
public class PoolItemTest {

    private static GifHeader parse(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        PoolItem item = new PoolItem();
        item.data = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        item.header = new GifHeader();
        return item.parseHeader2();
    }

    @Test
    public void readsTheScreenTheColourTableAndATimedFrame() {
        GifHeader header = parse('G', 'I', 'F', '8', '9', 'a', 3, 0, 2, 0, 0x80, 1, 0,
                0x12, 0x34, 0x56, 0xAA, 0xBB, 0xCC,
                0x21, 0xF9, 4, 0x05, 1, 0, 1, 0,
                0x2C, 1, 0, 0, 0, 2, 0, 2, 0, 0x40, 2, 2, 0x4C, 0x01, 0,
                0x3B);
        assertEquals(0, header.status);
        assertEquals(3, header.width);
        assertEquals(2, header.height);
        assertEquals(2, header.globalTableSize);
        assertEquals(0xFFAABBCC, header.bgColor);
        assertEquals(1, header.frameCount);
        GifFrame frame = (GifFrame) header.frames.get(0);
        assertEquals(1, frame.disposal);
        assertTrue(frame.transparency);
        assertTrue(frame.interlace);
        assertEquals(100, frame.delay);
        assertEquals(1, frame.transparentIndex);
        assertEquals(1, frame.left);
        assertEquals(2, frame.width);
    }

    @Test
    public void aWrongSignatureOrAnUnknownBlockIsAnError() {
        assertEquals(1, parse('P', 'N', 'G', '8', '9', 'a', 1, 0, 1, 0, 0, 0, 0).status);
        GifHeader unknownBlock = parse('G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0, 0, 0, 0x99);
        assertEquals(1, unknownBlock.status);
        assertEquals(0, unknownBlock.frameCount);
    }

    @Test
    public void aColourTableCutShortIsAnError() {
        assertEquals(1, parse('G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0x80, 0, 0, 0x12).status);
    }
}
