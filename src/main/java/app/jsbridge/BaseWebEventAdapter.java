package app.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.rennolix.mp4mp3.app.HomeActivity;

public abstract class BaseWebEventAdapter {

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
}
