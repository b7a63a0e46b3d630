/*
 * An OkHttp interceptor that passes each request on unchanged. If the first attempt or the null
 * check on its AppServices throws any Exception, it calls chain.proceed a second time.
 */
package app.extractor;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import app.ui3.AppServices;

public final class RetryInterceptor implements Interceptor {
    public final AppServices upstream;

    static {
        new CacheControl.Builder().maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS).build();
    }

    public RetryInterceptor(AppServices statusHandler) {
        this.upstream = statusHandler;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            Request request = chain.request();
            Objects.requireNonNull(this.upstream);
            return chain.proceed(request);
        } catch (Exception unused) {
            // The retry sends the same request and is not guarded, so a second failure reaches the
            // caller.
            return chain.proceed(chain.request());
        }
    }
}
