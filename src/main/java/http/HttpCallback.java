package http;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives the outcome of an OkHttp call: its response, or the failure that ended it.
 */
public interface HttpCallback {
    void onFailure(Call call, Throwable ex);

    void onResponse(Call call, Response response);
}
