package app.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.extractor.DelegatingWebViewClient;

/**
 * The client that ViewUtils.wrapWithHandler puts around a page's own client when request
 * interception is on: page start, finish and each resource request go to the wrapped client. The
 * web view helper and the page's base URL that it is given are not read.
 */
public final class InterceptingWebViewClient extends DelegatingWebViewClient {
    public InterceptingWebViewClient(Object helper, WebViewClient client, String baseUrl) {
        super(client);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return client.shouldInterceptRequest(view, request);
    }
}
