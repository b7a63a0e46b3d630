/*
 * Declares the web view events a listener receives: window creation and closing, resource and page
 * loading, history updates, errors, titles, progress, JavaScript prompts, custom views, file
 * choosers, host teardown and reset. All eighteen methods are abstract; thirteen return nothing,
 * four return a boolean and interceptRequest returns a WebResourceResponse.
 */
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

public interface WebEventListener {

    void onCloseWindow(WebView webView);

    boolean createWindow(boolean z, Message message);

    void onLoadResource(WebView webView, String str);

    boolean onJsPrompt(WebView webView, String message, String defaultValue, String title, JsPromptResult result);

    void onHistoryUpdated(WebView webView, String url, boolean isReload);

    void onHostDestroyed();

    void onProgressChanged(WebView webView, int i);

    void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError);

    void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse);

    void onReceivedTitle(WebView webView, String title);

    void onHideCustomView();

    void onPageFinished(WebView view, String url);

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onTitleChanged(String title);

    /**
     * ValueCallback is used as a raw type, so this interface does not fix the type of value it
     * delivers.
     */
    boolean onShowFileChooser(ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams);

    void reset();

    WebResourceResponse interceptRequest(WebView webView, String str);

    boolean shouldOverrideUrlLoading(WebView webView, String str);

}
