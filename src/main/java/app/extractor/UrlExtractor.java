package app.extractor;

import com.common.helper.IJsCallbackHandler;

import app.media3.ResultCallback;
import app.media4.AdResponse;
import app.media4.ResultStatus;

/**
 * Hands each result that a media source delivers while it parses on to the page's call, as the
 * response's JSON; the call stays open (not once), since the handler sends the final answer.
 */
public final class UrlExtractor implements ResultCallback {
    public final IJsCallbackHandler handler;
    public final String callbackId;

    public UrlExtractor(IJsCallbackHandler handler, String callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void deliver(AdResponse response) {
        handler.callback(callbackId, response.status == ResultStatus.OK, response.toJson().toString(), false);
    }
}
