/*
 * Click handler that opens a fixed Uri in an external app. onClick builds an Intent with a decoded
 * action, and callback sets the decoded Uri as its data. The Intent is started only when the
 * PackageManager reports at least one matching activity; otherwise a short toast is shown.
 */
package app.web;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.rennolix.mp4mp3.videodownloader.R;

import java.util.List;

import strings.StringDecoder;

public final class BrowserOpenClickListener implements View.OnClickListener {
    /**
     * Stateless, so one shared instance serves every view.
     */
    public static final BrowserOpenClickListener INSTANCE = new BrowserOpenClickListener();

    @Override
    public final void onClick(View v) {
        String[] strings = StringDecoder.keys;
        callback(new Intent(StringDecoder.decode(-2881233043786868L, strings)), v);
    }

    private void callback(Intent intent, View view) {
        String[] strings = StringDecoder.keys;
        String decode = StringDecoder.decode(-2881349007903860L, strings);
        Uri parse = Uri.parse(decode);
        intent.setData(parse);
        PackageManager packageManager = view.getContext().getPackageManager();
        List queryIntentActivities = null;
        if (packageManager != null) {
            queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        }
        if (queryIntentActivities != null && queryIntentActivities.size() > 0) {
            view.getContext().startActivity(intent);
        } else {
            // Duration 0 is Toast.LENGTH_SHORT. Checking for a resolver first avoids
            // ActivityNotFoundException from startActivity.
            Toast.makeText(view.getContext(), R.string.any, 0).show();
        }
    }
}
