/*
 * Routes messages posted to the home screen's Handler to a HomeActivity held through a weak
 * reference, and ignores every message once that activity is gone. Most message codes only move
 * the download button to another state. The others vibrate the device, go back, show a notice with
 * an optional browsable intent, or start a StreamDao download for a page or video URL. Settings2's
 * pageTitle, pending and requestSource fields are state shared between codes. Code 7 sets them
 * when a bridge request begins. Code 5 checks requestSource against each response id and resets
 * all three fields after a response it does not return early on.
 */
package com.rennolix.mp4mp3.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;

import app.core.StreamDao;

import app.extractor.BaseRequestObservable;
import app.extractor.EventBus;
import app.extractor.TimedEvent;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.jsbridge.DeviceInfo2;
import app.jsbridge.JsBridgeClient;
import jsbridge.LimitType;
import app.common.Settings2;

import app.media3.HttpClient2;

import app.media4.AdResponse;
import model.PageEvent;
import app.media4.VideoInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.resolver.DefaultSource;
import app.resolver.JsonPathUtils;

import strings.StringDecoder;

import tracking.UrlExtractor;

import app.ui3.AppContext;

public final class ActivityMessageHandler extends Handler {
    /**
     * Raw weak reference to the HomeActivity. handleMessage casts its referent to HomeActivity and
     * dereferences this field without a check, so it must be assigned before the first message
     * arrives.
     */
    public WeakReference activityRef;

    @Override
    public final void handleMessage(Message msg) {
        // One lookup table is passed to every StringDecoder.decode call below. The decoded strings
        // serve as service names, JSON keys, map keys and fallback labels.
        String[] decoderState = StringDecoder.table;
        HomeActivity activity = (HomeActivity) activityRef.get();

        // A cleared reference means the activity has been collected, so the message is dropped
        // whatever its code.
        if (activity != null) {
            String key;
            String value;

            // msg.what selects the action, and several codes can lead to the same button state.
            // For example, both 2 and 16 disable the button until a video tag appears. Codes with
            // no case fall to default and do nothing.
            switch (msg.what) {
                case 19: {
                    Object payload = msg.obj;
                    if (payload != null && payload instanceof PageEvent) {
                        PageEvent event = (PageEvent) payload;
                        throw null;
                    }
                    break;
                }
                case 22: {
                    String rawMessage = (String) msg.obj;
                    break;
                }
                case 25: {
                    Object serviceObj = activity.getSystemService(StringDecoder.decode(-2710413604490356L, decoderState));
                    Vibrator vibrator = (Vibrator) serviceObj;
                    // Vibrates for 1000 ms only when the device reports a vibrator. The service is
                    // fetched again for the call itself. A SecurityException, raised when
                    // vibration is not permitted, is swallowed so the handler keeps running.
                    if (vibrator.hasVibrator()) {
                        try {
                            Object service = activity.getSystemService(StringDecoder.decode(-2710452259196020L, decoderState));
                            Vibrator vibrator2 = (Vibrator) service;
                            vibrator2.vibrate(1000L);
                        } catch (SecurityException ignored) {
                        }
                    }
                    break;
                }
                case 32:
                    activity.onBackPressed();
                    break;
                case 2:
                    activity.updateDownloadButton(HomeActivity.DownloadButtonState.DISABLE_WAIT_FOR_VIDEO_TAG);
                    break;
                case 16:
                    activity.updateDownloadButton(HomeActivity.DownloadButtonState.DISABLE_WAIT_FOR_VIDEO_TAG);
                    break;
                case 9:
                    activity.updateDownloadButton(HomeActivity.DownloadButtonState.GONE);
                    break;
                case 6:
                    activity.updateDownloadButton(HomeActivity.DownloadButtonState.ENABLE_BY_JSBRIDGE);
                    break;
                case 1: {
                    // Removes any further queued code-1 messages, so a burst of URL reports
                    // collapses into this single handling.
                    removeMessages(1);
                    value = (String) msg.obj;

                    if (activity.downloadButton != null) {
                        // A pending URL stored on the activity takes priority over the URL carried
                        // by the message.
                        String pending = activity.pendingVideoUrl;
                        if (!TextUtils.isEmpty(pending)) {
                            value = pending;
                        }
                        // The button is enabled only for a non-empty URL that differs from
                        // lastVideoUrl. If the URL "a" arrives twice, the first message enables
                        // the button and records "a". The second message changes nothing.
                        if (!TextUtils.isEmpty(value) && !TextUtils.equals(value, activity.lastVideoUrl)) {
                            activity.lastVideoUrl = value;
                            activity.updateDownloadButton(HomeActivity.DownloadButtonState.ENABLE);
                        }
                    }
                    break;
                }
                case 7: {
                    // Code 8 has an empty case, so cancelling queued code-8 messages only removes
                    // them from the queue.
                    removeMessages(8);
                    JSONObject payload = (JSONObject) msg.obj;

                    key = StringDecoder.decode(-1733166810729588L, decoderState);
                    // optString returns an empty string, not null, when the key is absent. An
                    // absent key therefore reaches the empty-payload branch below.
                    String normalizedPayload = payload.optString(key);

                    key = StringDecoder.decode(-1733183990598772L, decoderState);
                    value = payload.optString(key);

                    if (value != null) {
                        Settings2.pageTitle = value;
                    }
                    // Marks a bridge request as pending and records its source. Code 5 later
                    // compares response ids with requestSource.
                    Settings2.pending = true;
                    Settings2.requestSource = StringDecoder.decode(-2694127088503924L, decoderState);

                    // When downloads are delegated, only the shared Settings2 state is updated and
                    // no StreamDao is started here.
                    if (!Settings2.delegateDownloads) {
                        StreamDao streamDao = new StreamDao(18);

                        UrlExtractor termParams = new UrlExtractor(28);

                        String term = StringDecoder.decode(-2391400613612660L, decoderState);
                        String normalizedTerm;

                        // The tracked label is the second-level part of the page's host.
                        if (TextUtils.isEmpty(normalizedPayload)) {
                            // An empty payload gets a fallback label and skips URI parsing
                            // entirely.
                            normalizedTerm = StringDecoder.decode(-2393157255236724L, decoderState);
                        } else {
                            try {
                                Uri uri = Uri.parse(normalizedPayload);

                                String host = uri.getHost();
                                if (!TextUtils.isEmpty(host)) {
                                    String[] pieces = host.split(StringDecoder.decode(-2393165845171316L, decoderState));
                                    // Uses the piece just before the last one. With three pieces,
                                    // pieces[1] is normalised. A host that splits into fewer than
                                    // two pieces gets a fallback label instead.
                                    if (pieces.length >= 2) {
                                        String maybeIp = pieces[pieces.length - 2];
                                        normalizedTerm = BaseRequestObservable.normalizeLocale(maybeIp);
                                    } else {
                                        normalizedTerm = StringDecoder.decode(-2393178730073204L, decoderState);
                                    }
                                } else {
                                    normalizedTerm = StringDecoder.decode(-2393161550204020L, decoderState);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                normalizedTerm = StringDecoder.decode(-2393183025040500L, decoderState);
                            }
                        }
                        ((LinkedHashMap) termParams.params).put(term, normalizedTerm);

                        ((LinkedHashMap) termParams.params).put(
                                StringDecoder.decode(-2391422088449140L, decoderState),
                                normalizedPayload);

                        streamDao.setParams(termParams);
                        List idsParams = Collections.singletonList(normalizedPayload);

                        boolean previousState = HomeActivity.isDeferredUrl(normalizedPayload);
                        // The second argument is the negation of isDeferredUrl for this URL. Code
                        // 5 derives the same argument from arg1, and code 4 always passes true.
                        streamDao.start(idsParams, !previousState, activity);
                    }
                    break;
                }
                case 8:
                    break;
                case 21:
                    activity.updateDownloadButton(HomeActivity.DownloadButtonState.MULTI_SELECT);
                    break;
                case 34: {
                    value = (String) msg.obj;
                    if (!TextUtils.isEmpty(value)) {
                        String[] split = value.split(StringDecoder.decode(-1734429531114612L, decoderState));
                        String selectedPath = null;
                        // Scans the pieces from last to first and stops at the first one that
                        // starts with either decoded prefix. When two pieces match, the later one
                        // in the string is kept.
                        for (int i = split.length - 1; i >= 0; i--) {
                            if (split[i].startsWith(StringDecoder.decode(-1734442416016500L, decoderState)) ||
                                    split[i].startsWith(StringDecoder.decode(-1734472480787572L, decoderState))) {
                                selectedPath = split[i];
                                break;
                            }
                        }
                    }
                    break;
                }
                case 20:
                    activity.updateDownloadButton(HomeActivity.DownloadButtonState.LOADING);
                    break;
                case 23:
                case 18:
                    break;
                case 17:
                    break;
                case 3: {
                    // The message object is stored as the activity's current video before the
                    // cast. Code 4 later compares a requested URL with this video's thumbnailUrl
                    // to reuse its metadata.
                    VideoInfo video = (VideoInfo) (activity.currentVideo = msg.obj);
                    String videoUrl = video.thumbnailUrl;
                    activity.updateDownloadButton(HomeActivity.DownloadButtonState.ENABLE_BY_VIDEO_TAG);
                    break;
                }
                case 24: {
                    String title = null;
                    Intent intent;
                    JSONObject data = (JSONObject) msg.obj;

                    key = StringDecoder.decode(-1728798828989556L, decoderState);
                    // A notice is shown in both branches. The title and intent stay null when
                    // their keys are absent or their values cannot be read.
                    if (data.has(key)) {
                        String title1;
                        try {
                            title1 = data.getString(StringDecoder.decode(-1728820303826036L, decoderState));
                            title = title1;
                        } catch (JSONException ignored) {
                        }
                        String intentUri = StringDecoder.decode(-1728841778662516L, decoderState);
                        if (data.has(intentUri)) {
                            try {
                                String uri1;
                                uri1 = data.getString(StringDecoder.decode(-1728884728335476L, decoderState));
                                // Parses an intent: URI and limits it to browsable activities. It
                                // also clears any explicit component and selector, so it can only
                                // resolve through ordinary browsable intent matching. A malformed
                                // URI or unreadable value leaves intent null.
                                intent = Intent.parseUri(uri1, Intent.URI_INTENT_SCHEME);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setComponent(null);
                                intent.setSelector(null);
                            } catch (URISyntaxException | JSONException ignored) {
                                intent = null;
                            }
                        } else {
                            intent = null;
                        }
                        activity.showNotice(title, intent);
                    } else {
                        key = StringDecoder.decode(-1728927678008436L, decoderState);
                        data.has(key);
                        // Without the first key, the notice is shown with neither a title nor an
                        // intent.
                        activity.showNotice(null, (android.content.Intent) null);
                    }
                    break;
                }
                case 5: {
                    Object responseObj = msg.obj;
                    if (responseObj != null && responseObj instanceof AdResponse) {
                        AdResponse adResponse = (AdResponse) responseObj;
                        // An arg1 of 256 makes the start non-immediate. Any other value, including
                        // the default 0, starts the download immediately.
                        boolean isImmediate = msg.arg1 != 256;
                        VideoInfo videoinfo = adResponse.extras;
                        if (videoinfo != null && !activity.isFinishing()) {
                            // Playable videos are cached under their thumbnailUrl, in a new
                            // AdResponse that carries only the video info.
                            if (videoinfo.isPlayable()) {
                                AdResponse responseCopy = new AdResponse();
                                responseCopy.extras = videoinfo;
                                DefaultSource.INSTANCE.put(videoinfo.thumbnailUrl, responseCopy);
                            }
                            String idPart = adResponse.id;
                            // Responses belonging to the pending bridge request are skipped.
                            boolean shouldHandle = true;
                            if (!TextUtils.isEmpty(idPart)) {
                                shouldHandle = !JsonPathUtils.matches(Settings2.requestSource, idPart);
                            }
                            if (shouldHandle) {
                                // Restricted videos return straight from handleMessage. The
                                // Settings2 reset at the end of this case therefore does not run
                                // for them.
                                if (HttpClient2.isRestricted(videoinfo)) {
                                    key = videoinfo.thumbnailUrl;
                                    LimitType kind = LimitType.SHARE_DOWNLOAD_TIMES;
                                    value = StringDecoder.decode(-2367726753877108L, decoderState);
                                    new HashMap<>().put(value, key);
                                    return;
                                }
                                // With delegated downloads, event 1221 carrying the thumbnail URL
                                // is emitted on the shared event bus instead of starting a
                                // StreamDao here.
                                if (Settings2.delegateDownloads) {
                                    EventBus eventBus = EventBus.instance;
                                    String thumbnailUrl = videoinfo.thumbnailUrl;
                                    eventBus.emit(new TimedEvent(1221, thumbnailUrl, null));
                                } else {
                                    StreamDao streamDao = new StreamDao(18);
                                    UrlExtractor termParams = new UrlExtractor(28);
                                    StringDecoder.decode(-1734060163927156L, decoderState);
                                    streamDao.setParams(termParams);
                                    streamDao.setVideo(videoinfo);
                                    List ids = Collections.singletonList(videoinfo.thumbnailUrl);
                                    streamDao.start(ids, isImmediate, activity);
                                }
                            }
                            // Clears the state set by code 7 after a response, whether it was
                            // handled or skipped by the id match above.
                            Settings2.pending = false;
                            Settings2.pageTitle = StringDecoder.decode(-2694118498569332L, decoderState);
                            Settings2.requestSource = StringDecoder.decode(-2694122793536628L, decoderState);
                        }
                    }
                    break;
                }
                case 4: {
                    value = (String) msg.obj;
                    // In open-in-browser mode, the web page's current URL goes to the link helper
                    // and nothing is downloaded. A missing web page passes null.
                    if (AppContext.openInBrowser) {
                        DeviceInfo2 webHolder = activity.webPage;
                        String url = webHolder != null ? webHolder.webView.getUrl() :
                                null;
                        links.LinkUtils.openUrl(activity, url);
                        break;
                    }
                    DeviceInfo2 webHolder = activity.webPage;
                    if (webHolder != null) {
                        webHolder.webView.getUrl();
                    }

                    JsBridgeClient bridge = activity.jsBridge;
                    // The bridge, when present, is sent its event before the message URL is
                    // checked. An empty URL still triggers this event.
                    if (bridge != null) {
                        String url = StringDecoder.decode(-2361610720447604L, decoderState);
                        bridge.loader.dispatchEvent(
                                StringDecoder.decode(-2361176928750708L, decoderState),
                                url
                        );
                    }

                    // An empty URL or a finishing activity ends the case at this point.
                    if (TextUtils.isEmpty(value)) {
                        break;
                    }
                    boolean active = activity.isFinishing();
                    if (active) {
                        break;
                    }

                    boolean isValidUrl = HttpClient2.isRestricted(value);
                    if (isValidUrl) {
                        key = value;
                        LimitType kind = LimitType.SHARE_DOWNLOAD_TIMES;
                        value = StringDecoder.decode(-2367726753877108L, decoderState);
                        new HashMap<>().put(value, key);
                    } else {
                        // If the URL equals the current video's thumbnailUrl, that VideoInfo is
                        // attached so the StreamDao has its metadata. Otherwise only the bare URL
                        // is passed.
                        VideoInfo current = activity.currentVideo instanceof VideoInfo ? (VideoInfo) activity.currentVideo : null;
                        boolean match = current != null && TextUtils.equals(current.thumbnailUrl, value);
                        if (match) {
                            StreamDao streamDao = new StreamDao(18);
                            UrlExtractor loadParams = new UrlExtractor(28);

                            StringDecoder.decode(-1734240552553588L, decoderState);

                            streamDao.setParams(loadParams);
                            streamDao.setVideo(current);
                            List ids = Collections.singletonList(current.thumbnailUrl);
                            streamDao.start(ids, true, activity);
                        } else {
                            StreamDao streamDao = new StreamDao(18);
                            UrlExtractor loadParams = new UrlExtractor(28);

                            StringDecoder.decode(-1734180423011444L, decoderState);

                            streamDao.setParams(loadParams);
                            List ids = Collections.singletonList(value);
                            streamDao.start(ids, true, activity);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
