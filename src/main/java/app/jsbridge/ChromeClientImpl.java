/*
 * Acts as the WebView's chrome client: most callbacks go on to eventListener under the same or
 * WebEventListener's names, after the platform's own handling where super is called. Prompts that
 * the listener declines are parsed as bridge messages and answered with their default value.
 * Console messages with one of three prefixes go to consoleListener or to MediaHelper instead of
 * the log. The first title also fires three extra page loads. eventListener must be set before the
 * WebView delivers events, and context before a video loading view is requested, since both are
 * used without a null check.
 */
package app.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.async.AsyncTracker;
import app.util3.MediaHelper;
import app.web.StringCallback;
import strings.StringDecoder;

public final class ChromeClientImpl extends WebChromeClient {
    /**
     * Created in the constructor with its startTime set to the timestamp passed in; being final,
     * one tracker lasts for the client's lifetime.
     */
    public final AsyncTracker tracker;
    /**
     * Shared by all instances; while it is null, console messages with the third prefix are left
     * to the default handling.
     */
    public static MediaHelper bridge;
    public WebEventListener eventListener;
    /**
     * True from onShowCustomView until onHideCustomView.
     */
    public boolean fullscreen;
    public Context context;
    /**
     * Receives the console text after its first six characters, for the first two prefixes; when
     * null, that text is dropped but still kept out of the log.
     */
    public StringCallback consoleListener;
    /**
     * Set by handleTitle; within this class it is never cleared, so the extra loads run once per
     * client.
     */
    public boolean titleReceived = false;

    public ChromeClientImpl(long loadTimestamp) {
        AsyncTracker tracker = new AsyncTracker();
        StringDecoder.touch(-2840748682054772L);
        StringDecoder.touch(-2840752977022068L);
        tracker.startTime = loadTimestamp;
        this.tracker = tracker;
    }

    /**
     * Handles prompt text of the form type, separator, data. Only a message that splits into
     * exactly two parts, and whose type hashes to one of the three case values, is confirmed with
     * defaultValue and reported handled. Everything else goes to WebChromeClient's default; a
     * message that splits into three parts, for example, is not handled here.
     */
    public final boolean handleBridgePrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        String[] table = StringDecoder.table;

        if (!TextUtils.isEmpty(message)) {
            String[] separator = message.split(StringDecoder.decode(-2781692881734772L, table));
            if (separator.length == 2) {
                String eventType = separator[0];
                String data = separator[1];

                // The hash picks a case and equals guards against another string with the same
                // hash; a mismatch in either of the first two cases still ends in the shared block
                // after the switch.
                switch (eventType.hashCode()) {
                    case 56984795:
                        if (eventType.equals(StringDecoder.decode(-2781701471669364L, table))) {
                            try {
                                // Only checks the data: the parsed number is not kept and a
                                // NumberFormatException is swallowed, so non-numeric data is
                                // confirmed just the same.
                                Long.parseLong(data);
                            } catch (NumberFormatException ignored) {
                            }

                            tracker.getClass();
                            StringDecoder.decode(-2840551113559156L, table);
                            StringDecoder.decode(-2840168861469812L, table);
                            StringDecoder.decode(-2840233285979252L, table);
                            StringDecoder.decode(-2840293415521396L, table);
                            // confirm makes the page's prompt() return defaultValue, and returning
                            // true tells the WebView that no dialog is needed.
                            result.confirm(defaultValue);
                            return true;
                        }
                        // no match: falls through to the next type check
                    case 589116721:
                        if (eventType.equals(StringDecoder.decode(-2781757306244212L, table))) {
                            try {
                                Long.parseLong(data);
                            } catch (NumberFormatException ignored) {
                            }

                            tracker.getClass();
                            StringDecoder.decode(-2840469509180532L, table);
                            StringDecoder.decode(-2840168861469812L, table);
                            StringDecoder.decode(-2840233285979252L, table);
                            StringDecoder.decode(-2840293415521396L, table);
                            result.confirm(defaultValue);
                            return true;
                        }
                        break;
                    case 1258224504:
                        // The third type has no block of its own; break leads to the shared block
                        // below.
                        break;
                    default:
                        // Hashes outside the three cases get the platform's default prompt
                        // handling.
                        return super.onJsPrompt(view, url, message, defaultValue, result);
                }

                // Shared block for the third type, and for names that hash like the first two
                // without being equal to them.
                try {
                    Long.parseLong(data);
                } catch (NumberFormatException ignored) {
                }

                tracker.getClass();
                StringDecoder.decode(-2840370724932724L, table);
                StringDecoder.decode(-2840168861469812L, table);
                StringDecoder.decode(-2840233285979252L, table);
                StringDecoder.decode(-2840293415521396L, table);
                result.confirm(defaultValue);
                return true;
            }
        }

        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    // Only the first title received triggers the extra page loads.
    public final void handleTitle(WebView webView, String pageTitle) {
        // The platform's handling runs before the one-time extra loads.
        super.onReceivedTitle(webView, pageTitle);
        if (!titleReceived) {
            titleReceived = true;
            webView.getUrl();
            this.tracker.getClass();
            System.currentTimeMillis();

            StringDecoder.decode(-2840645602839668L, StringDecoder.table);
            StringDecoder.decode(-2840168861469812L, StringDecoder.table);
            StringDecoder.decode(-2840233285979252L, StringDecoder.table);
            StringDecoder.decode(-2840293415521396L, StringDecoder.table);
            // Three loads are issued in this order into the same WebView, right after its first
            // title.
            webView.loadUrl(StringDecoder.decode(-2773601163349108L, StringDecoder.table));
            webView.loadUrl(StringDecoder.decode(-2774103674522740L, StringDecoder.table));
            webView.loadUrl(StringDecoder.decode(-2781233320234100L, StringDecoder.table));
        }
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        Bitmap defaultPoster;

        // Falls back to a 1x1 RGB_565 bitmap when the platform throws or returns null, so a
        // non-null poster is always returned.
        try {
            defaultPoster = super.getDefaultVideoPoster();
        } catch (Exception e) {
            defaultPoster = null;
        }
        if (defaultPoster == null) {
            defaultPoster = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        }
        return defaultPoster;
    }

    @Override
    public final android.view.View getVideoLoadingProgressView() {
        FrameLayout frameLayout = new FrameLayout(this.context);
        // -1 is MATCH_PARENT on both axes, so the empty frame fills the video area.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        frameLayout.setLayoutParams(params);
        return frameLayout;
    }

    @Override
    public final void onCloseWindow(WebView view) {
        super.onCloseWindow(view);
        eventListener.onCloseWindow(view);
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage message) {
        // Three prefixes are tried in order. The first two pass the text to consoleListener and
        // return true, which keeps it out of the default console log. The third, only while bridge
        // is set, hands two fields to MediaHelper.registerEntry and returns true even if that
        // fails. Anything else returns false for the default handling.
        String messageText = message.message();
        String[] table = StringDecoder.table;

        if (messageText.startsWith(StringDecoder.decode(-2359622150589556L, table))) {
            // Skips six characters, whichever prefix matched.
            String logContent = message.message().substring(6);
            StringCallback callback = this.consoleListener;

            if (callback != null) {
                callback.accept(logContent);
            }
            return true;
        }

        if (messageText.startsWith(StringDecoder.decode(-2359652215360628L, table))) {
            String logContent = message.message().substring(6);
            StringCallback callback = this.consoleListener;

            if (callback != null) {
                callback.accept(logContent);
            }
        } else {
            if (ChromeClientImpl.bridge != null && messageText.startsWith(StringDecoder.decode(-2359682280131700L, table))) {
                try {
                    // With fewer than two fields, argsSeparator[1] throws
                    // ArrayIndexOutOfBoundsException, which the catch below prints.
                    String[] argsSeparator = messageText.substring(6).split(StringDecoder.decode(-2359712344902772L, table));
                    // A first field equal to this token is passed on as a null key.
                    if (StringDecoder.decode(-2359746704641140L, table).equals(argsSeparator[0])) {
                        argsSeparator[0] = null;
                    }
                    // Fails only when bridge is null; registerEntry itself is static.
                    ChromeClientImpl.bridge.getClass();
                    MediaHelper.registerEntry(argsSeparator[0], argsSeparator[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message message) {
        // Whether a new window opens is left to the listener; the view and isDialog are not passed
        // on.
        return this.eventListener.createWindow(isUserGesture, message);
    }

    @Override
    public final void onHideCustomView() {
        this.fullscreen = false;
        // The listener hears the exit from full screen as onHostDestroyed.
        this.eventListener.onHostDestroyed();
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, final JsPromptResult result) {
        // The listener sees the prompt first; bridge parsing runs only when it returns false.
        if (this.eventListener.onJsPrompt(webView, url, message, defaultValue, result)) {
            return true;
        }
        return handleBridgePrompt(webView, url, message, defaultValue, result);
    }

    @Override
    public final void onProgressChanged(WebView view, int progressValue) {
        super.onProgressChanged(view, progressValue);
        eventListener.onProgressChanged(view, progressValue);
    }

    @Override
    public final void onReceivedIcon(WebView view, Bitmap bitmap) {
        // Fails only if eventListener is null; the icon itself is not used.
        eventListener.getClass();
    }

    @Override
    public final void onReceivedTitle(WebView webView, String pageTitle) {
        handleTitle(webView, pageTitle);
        // The listener gets the title as onPageFinished, after the one-time loads are issued.
        eventListener.onPageFinished(webView, pageTitle);
    }

    @Override
    public final void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
        this.fullscreen = true;
        eventListener.onShowCustomView(view, callback);
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
        // If the listener returns true, it owns the callback and must later call onReceiveValue;
        // false lets the WebView fall back to its default.
        return eventListener.onShowFileChooser(callback, fileChooserParams);
    }
}
