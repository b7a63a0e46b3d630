package app.ui3;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealResponseBody;

import okio.GzipSource;
import okio.Okio;

import strings.StringDecoder;

/**
 * Decodes gzip bodies at the network layer when a content-encoding header matches.
 */
public final class GzipDecompressInterceptor implements Interceptor
{
	@Override
	public final Response intercept(Chain chain) throws IOException
	{
		Response response = chain.proceed(chain.request());
		if(response.body() != null)
		{
			Headers headers = response.headers();
			String[] strings_ = StringDecoder.keys;
			String encHeader = headers.get(StringDecoder.decode(-1977748018367604L, strings_));
				// Checks a second header name when the first is missing.
				if(encHeader == null) {
					encHeader = response.headers().get(StringDecoder.decode(-1977821032811636L, strings_));
				}
			// wraps the body in a gzip-decoding source when the header matches
			if(encHeader != null && encHeader.equals(StringDecoder.decode(-1977894047255668L, strings_))) {
				// The decompressed length is not known in advance, so it is reported as unknown.
				long length = -1L;
				GzipSource gzipSource = new GzipSource(response.body().source());
				// The header set is rebuilt unchanged, so the encoding header stays on the decoded
				// response.
				Headers headers2 = response.headers().newBuilder().build();
				// contentType() may be null, in which case no content type is passed on.
				response = response.newBuilder().headers(headers2).body(new RealResponseBody(response.body().contentType() != null ? response.body().contentType().toString() : null, length, Okio.buffer(gzipSource))).build();
			}
		}
		return response;
	}

	public GzipDecompressInterceptor() {

	}
}
