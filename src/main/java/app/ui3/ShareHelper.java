/*
 * Opens the first string of a media list through an Intent whose data URI joins a decoded prefix,
 * the secondary endpoint from AppEndpoints, a decoded separator and that string, the last two
 * passed to MediaUtils.appendTwo. A missing handler ends in an error toast rather than an
 * exception.
 */
package app.ui3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.text.MediaUtils;
import com.rennolix.mp4mp3.videodownloader.R;
import strings.StringDecoder;

import java.util.List;

public final class ShareHelper {

    public Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    public void share(List mediaUris) {

        // Exit method if 'mediaUris' is empty.
        if (mediaUris.isEmpty()) return;

        // Only the first element is used, and it must be a String or the cast throws.
        String mediaUri = (String) mediaUris.get(0);

        Context context = this.context;

        StringBuilder u = new StringBuilder()
                .append(StringDecoder.decode(-1826629594057844L, StringDecoder.table))
                .append(AppEndpoints.getSecondaryEndpoint());

        String _u = MediaUtils.appendTwo(
                u,
                StringDecoder.decode(-1826685428632692L, StringDecoder.table),
                mediaUri
        );

        Intent intent = new Intent(StringDecoder.decode(-1826728378305652L, StringDecoder.table));
        intent.setData(Uri.parse(_u));

        // A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is needed; CLEAR_TOP is added with it.
        if (!(context instanceof Activity)) {
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
            );
        }

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(context, R.string.oops_something_went_wrong, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * This constructor leaves context null, so share needs a context assigned before a non-empty
     * list is passed.
     */
    public ShareHelper() {}

}
