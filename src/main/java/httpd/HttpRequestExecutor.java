/*
 * Serves one accepted client connection on its own thread. It builds a session over the socket's
 * streams and a new temp-file manager, then keeps executing requests until the socket closes. On
 * exit the streams and the socket are closed, and the executor removes itself from the server's
 * list of running handlers.
 */
package httpd;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.logging.Level;

public final class HttpRequestExecutor implements Runnable {
    public final InputStream inputStream;
    public final HttpServer server;
    public final Socket socket;

    public HttpRequestExecutor(HttpServer server, InputStream inputStream, Socket socket) {
        this.server = server;
        this.inputStream = inputStream;
        this.socket = socket;
    }

    @Override
    public final void run() {
        OutputStream outputStream = null;
        try {
            outputStream = this.socket.getOutputStream();
            HttpSession session = new HttpSession(this.server, new TempFileManager(0), this.inputStream, outputStream, this.socket.getInetAddress());
            // The loop ends only when the socket is closed or execute() throws.
            while ((!this.socket.isClosed())) {
                session.execute();
            }
        } catch (Exception e) {
            // A SocketException carrying exactly the shutdown message and any
            // SocketTimeoutException count as normal ends and are not logged; every other
            // exception is logged as severe, and the finally block still runs after the return.
            if (((!(e instanceof SocketException)) || (!(("NanoHttpd Shutdown".equals(e.getMessage())))))
                    && (!(e instanceof SocketTimeoutException))) {
                HttpServer.logger.log(Level.SEVERE, "Communication with the client broken, or an bug in the handler code", e);
                return;
            }
        } finally {
            HttpServer.safeClose(outputStream);
            HttpServer.safeClose(this.inputStream);
            HttpServer.safeClose(this.socket);
            ((List) this.server.runners.child).remove(this);
        }
    }
}
