package app.jsbridge;

import android.os.Message;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.rennolix.mp4mp3.app.HomeActivity;

/**
 * A web page's event hooks. As the page host's listener (DeviceInfo2), it takes the host's events
 * under WebEventListener's names, which NavigationClient and ChromeClientImpl hand on, to its hooks:
 * a page's start and finish, its visited address, a loaded resource, a load's errors, a prompt and
 * a request; the finished page also runs the home's waiting click (BrowserHelper).
 */
public abstract class BaseWebEventAdapter implements WebEventListener {

    public HomeActivity activity;
    public WebView webView;

    public void onRequestError(WebResourceRequest request, WebResourceError error) {
    }

    public void onPageStateChanged(String title, boolean success) {
    }

    public void onHttpResponse(WebResourceRequest request, WebResourceResponse response) {
    }

    public void attach(HomeActivity activityReference, WebView webViewReference) {
        activity = activityReference;
        webView = webViewReference;
    }

    public void detach() {
        activity = null;
        webView = null;
    }

    public boolean onPromptRequested(String url, String title, final JsPromptResult callback) {
        return false;
    }

    public void onViewReady(android.webkit.WebView view) {
    }

    public void onUrlChanged(String title) {
    }

    public void onResourceLoaded() {
    }

    public void onViewDetached(android.webkit.WebView view) {
    }

    public void onReset() {
    }

    public void onScriptMessage(String title) {
    }

    public void onUrlOpened(String title) {
    }

    // The host's events (WebEventListener), under the names that its clients call them by.

    /** A page started loading (NavigationClient's onPageStarted). */
    @Override
    public void onLoadResource(WebView view, String url) {
        onPageStateChanged(url, true);
    }

    /** A page finished loading (NavigationClient's onPageFinished). */
    @Override
    public void onReceivedTitle(WebView view, String url) {
        onPageStateChanged(url, false);
        onViewReady(view);
        if (activity != null) {
            activity.browserHelper.client.onPageFinished(view, url);
        }
    }

    /** A resource of the page loaded (NavigationClient's onLoadResource). */
    @Override
    public void onHideCustomView() {
        onResourceLoaded();
    }

    @Override
    public void onHistoryUpdated(WebView view, String url, boolean isReload) {
        onUrlChanged(url);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        onViewDetached(view);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return onPromptRequested(message, defaultValue, result);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        onRequestError(request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        onHttpResponse(request, response);
    }

    @Override
    public void reset() {
        onReset();
    }

    @Override
    public WebResourceResponse interceptRequest(WebView view, String url) {
        onUrlOpened(url);
        return null;
    }

    @Override
    public void onCloseWindow(WebView view) {
    }

    @Override
    public boolean createWindow(boolean userGesture, Message message) {
        return false;
    }

    @Override
    public void onHostDestroyed() {
    }

    @Override
    public void onPageFinished(WebView view, String title) {
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    @Override
    public void onTitleChanged(String url) {
    }

    @Override
    public boolean onShowFileChooser(ValueCallback valueCallback, WebChromeClient.FileChooserParams params) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
