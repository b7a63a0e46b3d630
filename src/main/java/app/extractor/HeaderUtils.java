/*
 * Adds a request header only when its value is non-null, so callers can pass optional values
 * without checking them; when the class loads, its static block calls StringDecoder.init with a
 * fixed set of values.
 */
package app.extractor;

import okhttp3.Request;
import strings.StringDecoder;

public abstract class HeaderUtils {
    static {
        StringDecoder.init(-2842595517992052L);
        StringDecoder.init(-2842664237468788L);
        StringDecoder.init(-2842711482109044L);
        StringDecoder.init(-2842805971389556L);
        StringDecoder.init(-2842913345571956L);
        StringDecoder.init(-2843020719754356L);
        StringDecoder.init(-2843098029165684L);
        StringDecoder.init(-2843188223478900L);
    }

    public static void addHeader(Request.Builder builder, String str, String str2) {
        // A null value skips the header, but an empty string is still added.
        if (str2 != null) {
            builder.addHeader(str, str2);
        }
    }
}
