/*
 * Wraps a notification builder held in builder and checks values before passing them on. Text and
 * title must have non-blank content, and the request code must be positive. A bitmap becomes a
 * style that carries it as both picture and large icon. createClickIntent reads requestCode, so
 * setRequestCode should run first. Every method relies on NotificationHelper.instance or on
 * builder having been set.
 */
package notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.graphics.drawable.IconCompat;

import com.rennolix.mp4mp3.app.x.ClickActivity;

import compat.BaseDialog;
import compat.LoadState;

public final class NotificationBuilder {

    /**
     * Set by NotificationHelper.createNotification. The methods below use it without a null check.
     */
    public BaseDialog builder;
    /**
     * Stays 0 until setRequestCode stores a positive value. createClickIntent uses it as the
     * PendingIntent request code.
     */
    public int requestCode;

    static {
        // Decoded during class initialization; the result is not kept.
        strings.StringDecoder.decode(-326702460243060L);
    }

    public final void createClickIntent() {
        // FLAG_UPDATE_CURRENT reuses a PendingIntent with the same request code and replaces its
        // extras, and FLAG_IMMUTABLE keeps other apps from changing it. SINGLE_TOP reuses
        // ClickActivity if it is already on top instead of stacking a copy.
        builder.contentIntent = PendingIntent.getActivity(NotificationHelper.instance.context, requestCode,
                new Intent(NotificationHelper.instance
                        .context, ClickActivity.class)
                        .setAction("br.com.goncalves.pugnotification.action.click.intent")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .setPackage(NotificationHelper.instance.context.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public final void setText(String text) {
        if (text == null) {
            throw new IllegalStateException(strings.StringDecoder.decodeCached(-322652306082932L, strings.StringDecoder.cache));
        }
        // Whitespace-only text counts as empty. For example, "  " trims to length 0 and is
        // rejected.
        if (text.trim().length() == 0) {
            throw new IllegalArgumentException(strings.StringDecoder.decodeCached(-322755385298036L, strings.StringDecoder.cache));
        }
        builder.setText(text);
    }

    public final void setTitle(String title) {
        // Uses the same blank check as setText. A null title throws NullPointerException from
        // trim.
        if (title.trim().length() == 0) {
            throw new IllegalArgumentException(strings.StringDecoder.decodeCached(-323094687714420L, strings.StringDecoder.cache));
        }
        builder.setTitle(title);
    }

    public final void showNotification(Bitmap bitmap, String title, String body) {
        // Without a bitmap no style is set, and title and body go unused.
        if (bitmap != null) {
            LoadState style = new LoadState(1);
            IconCompat pictureIcon = new IconCompat(1);
            pictureIcon.mObj1 = bitmap;
            style.pictureIcon = pictureIcon;
            IconCompat largeIcon = new IconCompat(1);
            largeIcon.mObj1 = bitmap;
            style.largeIcon = largeIcon;
            style.largeIconSet = true;
            // Title and body pass through BaseDialog.limitLength before they are stored on the
            // style.
            style.title = BaseDialog.limitLength(title);
            style.summary = BaseDialog.limitLength(body);
            style.summarySet = true;
            builder.setStyle(style);
        }
    }

    public final void setRequestCode(int requestCode) {
        if (requestCode <= 0) {
            throw new IllegalStateException(strings.StringDecoder.decodeCached(-322192744582260L, strings.StringDecoder.cache));
        }
        this.requestCode = requestCode;
    }
}
