/*
 * Answers two kinds of JavaScript bridge calls for a ServiceBridge, chosen by the type fixed at
 * construction. Type 0 hands a media request to the delegate's parseMedia, and every other type
 * asks the delegate whether a host is supported. Each path that completes answers once through the
 * callback handler under the given id, with true as the last argument.
 */
package app.jsbridge;

import com.common.helper.IJsCallbackHandler;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppHelper;
import app.extractor.UrlExtractor;
import app.media3.HttpClient2;
import app.media3.MediaSource2;
import app.media4.AdResponse;
import app.media4.ResultStatus;
import app.media4.VideoInfo;
import app.strings.StringDecoder;

public final class JsCallHandler implements JsHandler {
    public final int type;
    public final ServiceBridge owner;

    public JsCallHandler(ServiceBridge owner, final int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void handle(
            JSONObject jsonObject,
            String callbackId,
            final IJsCallbackHandler callbackHandler
    ) throws JSONException {
        switch (type) {
            case 0: {

                AppHelper appHelper = AppHelper.fromJson(jsonObject);
                AdResponse responseJson = new AdResponse();
                // The delegate is read on every call, so it may be set or cleared between calls.
                MediaSource2 jsBasedWS = (MediaSource2) owner.delegate;

                if (null == jsBasedWS) {
                    // Without a delegate the empty response goes out with NOT_SUPPORTED, which the
                    // callback reports as failure.
                    responseJson.status = ResultStatus.NOT_SUPPORTED;
                } else if (
                        JsCallDispatcher.enabled &&
                                HttpClient2.matchesUrl(
                                        (String) appHelper.ref
                                )
                ) {
                    // When the dispatcher is enabled and the reference URL matches, the reference
                    // itself comes back as the thumbnail URL with success, and parsing is skipped.
                    VideoInfo video = new VideoInfo();
                    video.thumbnailUrl = (String) appHelper.ref;
                    responseJson.details = appHelper;
                    responseJson.extras = video;
                    callbackHandler.callback(
                            callbackId, true,
                            responseJson.toJson().toString(),
                            true
                    );
                    // Returning here skips the shared callback below, which would answer the same
                    // id a second time.
                    return;
                } else
                    try {
                        responseJson = jsBasedWS.parseMedia(
                                appHelper,
                                new UrlExtractor(
                                        callbackHandler,
                                        callbackId
                                )
                        );
                    } catch (Throwable t) {
                        // A parse failure becomes an UNHANDLED_EXCEPTION response labelled with
                        // the exception message, so the call is still answered.
                        responseJson.label = t.getMessage();
                        responseJson.status = ResultStatus.UNHANDLED_EXCEPTION;
                    }
                // Success is reported only for OK status.
                callbackHandler.callback(
                        callbackId, responseJson.status == ResultStatus.OK,
                        responseJson.toJson().toString(),
                        true);
                break;
            }
            default: {
                String[] decoded = StringDecoder.table;

                // A missing field throws JSONException before any callback is sent.
                String string = jsonObject.getString(
                        StringDecoder.decode(-2367288667212916L, decoded)
                );
                MediaSource2 jsBasedWS = (MediaSource2) owner.delegate;
                if (null == jsBasedWS) {
                    callbackHandler.callback(
                            callbackId,
                            false, StringDecoder.decode(-2367370271591540L, decoded), true);
                } else {
                    boolean supported = false;
                    try {
                        // A throwing host check is printed and treated as unsupported.
                        supported = jsBasedWS.isSupportedHost(string);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    callbackHandler.callback(
                            callbackId, supported,
                            StringDecoder.decode(
                                    supported ? -2367499120610420L : -2367542070283380L,
                                    decoded
                            ),
                            true
                    );
                }
            }
        }
    }
}
