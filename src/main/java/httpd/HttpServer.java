package httpd;

import java.io.Closeable;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The state that request runners share: the server's logger and its set of running request
 * handlers.
 */
public class HttpServer {
    public static final Logger logger = Logger.getLogger(HttpServer.class.getName());

    public final RunnerSet runners = new RunnerSet(0);

    /** Closes a stream, socket or server socket, logging rather than throwing a failure; null is ignored. */
    public static void safeClose(Object closeable) {
        if (closeable == null) {
            return;
        }
        try {
            if (closeable instanceof Closeable) {
                ((Closeable) closeable).close();
            } else if (closeable instanceof Socket) {
                ((Socket) closeable).close();
            } else if (closeable instanceof ServerSocket) {
                ((ServerSocket) closeable).close();
            } else {
                throw new IllegalArgumentException("Unknown object to close");
            }
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Could not close", e);
        }
    }
}
