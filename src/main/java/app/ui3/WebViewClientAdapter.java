/*
 * WebView callback handler whose kind chooses the owner: kind 0 serves a HelpActivity and any
 * other kind a DialogFragment. Every request goes to HttpClientHolder2's interceptor. When the URL
 * contains WebInterceptor.urlMarker and HomeActivity.retryCount is below 4, the count is raised
 * first. Kind 0 then finishes the help screen and hides the bottom bar; other kinds dismiss the
 * home dialog and reload content. A page commit shows the owner's progress bar, and only kind 1
 * tracks progress and may start a UrlTask when a page finishes.
 */
package app.ui3;

import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.extractor.HttpClientHolder2;
import app.webintercept.WebInterceptor;
import app.webview.UrlTask;
import code.neon.app.musicplayer.fragments.other.DialogFragment;

import com.rennolix.mp4mp3.app.HelpActivity;
import com.rennolix.mp4mp3.app.HomeActivity;

import strings.StringDecoder;
import web.ErrorLogger;

public final class WebViewClientAdapter extends ErrorLogger {

    public final Object target;

    public final int kind;

    public WebViewClientAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        switch (kind) {
            case 0: {
                if (url != null) {
                    String urlMarker = WebInterceptor.urlMarker;
                    if (urlMarker != null) {
                        // retryCount is shared static state, so once it reaches 4, later matching
                        // URLs from any instance are only passed to the interceptor.
                        if (url.contains(urlMarker) && HomeActivity.retryCount < 4) {
                            // Exceptions from finishing the screen or hiding the bar are printed,
                            // and the request still reaches the interceptor.
                            try {
                                HomeActivity.retryCount++;
                                ((HelpActivity) target).finish();
                                HomeActivity.instance.setBottomBarVisible(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Both branches return the interceptor's response for the same view and url, so
                // only the retry side effects differ by kind.
                return HttpClientHolder2.instance.interceptRequest(view, url);
            }
            default: {
                if (url != null) {
                    String urlMarker = WebInterceptor.urlMarker;
                    if (urlMarker != null) {
                        if (url.contains(urlMarker) && HomeActivity.retryCount < 4) {
                            try {
                                HomeActivity.retryCount++;
                                // HomeActivity.instance and its dialog must exist; a null here is
                                // caught by the handler below and only printed.
                                HomeActivity.instance.dialog.dismiss();
                                HomeActivity.instance.reloadContent();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return HttpClientHolder2.instance.interceptRequest(view, url);
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 1: {
                String[] table = StringDecoder.table;
                String expected = StringDecoder.decode(-332608040275060L, table);
                // The stored preference, read with a decoded default, must equal the decoded
                // expected string; when the preference is unset, the default is what gets
                // compared.
                if (expected.equals(AppUtils.getPref(StringDecoder.decode(-332616630209652L, table), StringDecoder.decode(-332646694980724L, table)))) {
                    int taskKind = 3;
                    // A new UrlTask of kind 3 is created and executed with the finished url on
                    // every matching page finish.
                    new UrlTask(url, taskKind).execute();
                }
                break;
            }
            default:
                // Kinds other than 1 ignore page finishes.
                return;
        }
    }

    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        switch (kind) {
            // The target must match the kind; kind 0 with a target that is not a HelpActivity
            // throws ClassCastException.
            case 0: {
                ((HelpActivity) target).progressBar.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                ((DialogFragment) target).progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        switch (kind) {
            case 1: {
                DialogFragment dialog = (DialogFragment) target;
                dialog.progressBar.setProgress(progress);
                // Only a progress of exactly 100 hides the bar; for example, 60 just moves it. The
                // next page commit shows it again.
                if (progress == 100) {
                    dialog.progressBar.setVisibility(View.GONE);
                }
                break;
            }
            // Kinds other than 1 ignore progress updates.
            default:
                return;
        }
    }
}
