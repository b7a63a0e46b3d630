package httpd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;

/**
 * One client connection: each execute() reads one request head and answers it. The server
 * serves no pages, so every request is answered 404 on a kept-alive connection.
 */
public final class HttpSession {
    public final HttpServer server;
    public final TempFileManager tempFiles;
    public final BufferedReader input;
    public final OutputStream output;
    public final InetAddress remoteAddress;

    public HttpSession(HttpServer server, TempFileManager tempFiles, InputStream inputStream, OutputStream outputStream, InetAddress remoteAddress) {
        this.server = server;
        this.tempFiles = tempFiles;
        this.input = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.ISO_8859_1));
        this.output = outputStream;
        this.remoteAddress = remoteAddress;
    }

    /** Reads one request; the end of the stream ends the session with "NanoHttpd Shutdown". */
    public final void execute() throws IOException {
        try {
            String requestLine = this.input.readLine();
            if (requestLine == null) {
                throw new SocketException("NanoHttpd Shutdown");
            }
            long contentLength = 0;
            String header = this.input.readLine();
            while (header != null && !header.isEmpty()) {
                int colon = header.indexOf(':');
                if (colon > 0 && header.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                    try {
                        contentLength = Long.parseLong(header.substring(colon + 1).trim());
                    } catch (NumberFormatException e) {
                        contentLength = 0;
                    }
                }
                header = this.input.readLine();
            }
            while (contentLength > 0) {
                long skipped = this.input.skip(contentLength);
                if (skipped <= 0) {
                    break;
                }
                contentLength -= skipped;
            }
            String version = requestLine.endsWith("HTTP/1.0") ? "HTTP/1.0" : "HTTP/1.1";
            String response = version + " 404 Not Found\r\nContent-Length: 0\r\nConnection: keep-alive\r\n\r\n";
            this.output.write(response.getBytes(StandardCharsets.ISO_8859_1));
            this.output.flush();
        } finally {
            this.tempFiles.deleteAll();
        }
    }
}
