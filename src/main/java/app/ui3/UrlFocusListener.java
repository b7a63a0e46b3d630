/*
 * When the watched view gains focus, passes that WebView's current URL to the home activity's
 * onUrlFocused; losing focus does nothing.
 */
package app.ui3;

import android.view.View;
import android.webkit.WebView;

import com.rennolix.mp4mp3.app.HomeActivity;

public final class UrlFocusListener implements View.OnFocusChangeListener {
    public final HomeActivity activity;

    public UrlFocusListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        String url;
        if (hasFocus) {
            // The view must be a WebView, or this cast throws.
            url = ((WebView) view).getUrl();
            this.activity.onUrlFocused(url);
        }
    }
}
