package ak;

import java.net.HttpURLConnection;

/**
 * An open HTTP connection, with the kind of fetch that opened it.
 */
public final class d_2 {
    public final HttpURLConnection connection;
    public final int kind;

    public d_2(HttpURLConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }
}
