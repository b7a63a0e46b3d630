/*
 * Adds one fixed request header to every call, then inflates the response body as gzip when a
 * chosen response header case-insensitively equals a fixed value and the response has a body. The
 * rebuilt response always carries the caller's original request, not the copy with the added
 * header.
 */
package app.extractor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.http.RealResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import java.util.zip.GZIPInputStream;
import strings.StringDecoder;

public final class DecompressingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String[] table = StringDecoder.table;
        builder.addHeader(StringDecoder.decode(-2834349180783732L, table), StringDecoder.decode(-2834366360652916L, table));
        // The network sees the header-augmented copy, while the response builder below is bound to
        // the original request.
        Response response = chain.proceed(builder.build());
        Response.Builder request2 = response.newBuilder().request(request);
        if (StringDecoder.decode(-2834435080129652L, table).equalsIgnoreCase(response.header(StringDecoder.decode(-2834447965031540L, table)))
                && HttpHeaders.hasBody(response)) {
            BufferedSource source = response.body().source();
            Source decoded = Okio.source(new GZIPInputStream(source.inputStream()));
            request2.headers(response.headers().newBuilder().removeAll(StringDecoder.decode(-2834520979475572L, table))
                    .removeAll(StringDecoder.decode(-2834593993919604L, table)).build());
            String contentType = response.header(StringDecoder.decode(-2834658418429044L, table));
            // Length -1 marks the inflated body as of unknown size, because the inflated byte
            // count is not known in advance.
            request2.body(new RealResponseBody(contentType, -1L, Okio.buffer(decoded)));
        }
        return request2.build();
    }
}
