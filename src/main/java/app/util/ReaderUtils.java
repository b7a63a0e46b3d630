/*
 * Closes a BufferedReader without throwing IOException; a null reader is ignored.
 */
package app.util;

import java.io.BufferedReader;
import java.io.IOException;

public abstract class ReaderUtils {

    static {
        strings.StringDecoder.load(-2344598354988148L);
    }

    public static void closeQuietly(BufferedReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                // The failure is printed and swallowed, so callers cannot tell whether close
                // succeeded.
                e.printStackTrace();
            }
        }
    }
}
