package httpd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

/**
 * A client connection is served by a runner thread that the server's runner set starts, and the
 * runner leaves the set when the client goes away; the set's bit lists shift across blocks.
 */
public class HttpRequestExecutorTest {

    @Test
    public void servesAConnectionUntilTheClientCloses() throws Exception {
        HttpServer server = new HttpServer();
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort())) {
            Socket accepted = listener.accept();
            accepted.setSoTimeout(5000);
            server.runners.startRunner(new HttpRequestExecutor(server, accepted.getInputStream(), accepted));
            assertEquals(1, ((List) server.runners.child).size());

            OutputStream out = client.getOutputStream();
            out.write("GET /a HTTP/1.1\r\nHost: x\r\n\r\nGET /b HTTP/1.1\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
            assertEquals("HTTP/1.1 404 Not Found", in.readLine());
            while (!in.readLine().isEmpty()) { }
            assertEquals("HTTP/1.1 404 Not Found", in.readLine());

            client.shutdownOutput();
            for (int i = 0; i < 100 && !((List) server.runners.child).isEmpty(); i++) {
                Thread.sleep(20);
            }
            assertTrue(((List) server.runners.child).isEmpty());
            assertTrue(accepted.isClosed());
        }
    }

    @Test
    public void bitListShiftsAcrossBlocks() {
        RunnerSet bits = new RunnerSet(1);
        bits.setBit(63);
        bits.setBit(0);
        bits.insertBit(0, true); // bit 63 carries into the next block
        assertTrue(bits.getBit(0));
        assertTrue(bits.getBit(1));
        assertTrue(bits.getBit(64));
        assertFalse(bits.getBit(63));
        assertEquals(2, bits.countBelow(64));
        assertEquals(3, bits.countBelow(200));

        assertTrue(bits.removeBit(0)); // bit 0 of the next block comes back as bit 63
        assertTrue(bits.getBit(63));
        assertFalse(bits.getBit(64));
        assertEquals("0xx1000000000000000000000000000000000000000000000000000000000000001", bits.toString());

        bits.clearAll();
        assertEquals(0, bits.countBelow(200));
    }
}
