package web;

import android.os.Message;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.jsbridge.WebEventListener;

/**
 * A WebView client that also takes a web host's events (WebEventListener); each event does nothing
 * unless a subclass overrides it, and a request that the host hands on goes to
 * shouldInterceptRequest.
 */
public abstract class ErrorLogger extends WebViewClient implements WebEventListener {

    @Override
    public void onCloseWindow(WebView webView) {
    }

    @Override
    public boolean createWindow(boolean z, Message message) {
        return false;
    }

    @Override
    public boolean onJsPrompt(WebView webView, String message, String defaultValue, String title, JsPromptResult result) {
        return false;
    }

    @Override
    public void onHistoryUpdated(WebView webView, String url, boolean isReload) {
    }

    @Override
    public void onHostDestroyed() {
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
    }

    @Override
    public void onHideCustomView() {
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    @Override
    public void onTitleChanged(String title) {
    }

    @Override
    public boolean onShowFileChooser(ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public WebResourceResponse interceptRequest(WebView webView, String url) {
        return shouldInterceptRequest(webView, url);
    }
}
