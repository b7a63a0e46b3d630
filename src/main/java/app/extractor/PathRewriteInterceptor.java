/*
 * An OkHttp interceptor that rewrites requests whose path contains a decoded marker. It replaces a
 * decoded path segment with the value of one query parameter. It then rebuilds the URL from
 * scheme, authority and the new path, copying every query parameter except one decoded name.
 * Requests without the marker pass through unchanged.
 */
package app.extractor;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import strings.StringDecoder;

public final class PathRewriteInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Uri parse = Uri.parse(request.url().toString());
        String path = parse.getPath();
        String[] strArr = StringDecoder.keys;
        if (!path.contains(StringDecoder.decode(-2856305053600884L, strArr))) {
            return chain.proceed(chain.request());
        }
        String queryParameter = parse.getQueryParameter(StringDecoder.decode(-2856382363012212L, strArr));
        Uri.Builder buildUpon = Uri.parse(parse.getScheme() + StringDecoder.decode(-2856399542881396L, strArr) + parse.getAuthority()
                + path.replace(StringDecoder.decode(-2856416722750580L, strArr), queryParameter)).buildUpon();
        // A repeated parameter keeps all its values, in their original order.
        for (String str : parse.getQueryParameterNames()) {
            if (!TextUtils.equals(str, StringDecoder.decode(-2856494032161908L, strArr))) {
                for (String str2 : parse.getQueryParameters(str)) {
                    buildUpon.appendQueryParameter(str, str2);
                }
            }
        }
        // The rewritten request goes down the chain in place of the original, so later
        // interceptors and the server see the new URL.
        return chain.proceed(request.newBuilder().url(buildUpon.build().toString()).build());
    }
}
