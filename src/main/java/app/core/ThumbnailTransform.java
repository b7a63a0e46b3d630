/*
 * Picasso transformation that shrinks a bitmap to the notification thumbnail width, keeping its
 * aspect ratio and never enlarging it. It always returns a bitmap other than its input and
 * recycles the input.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import app.extractor.BaseRequestObservable;
import com.rennolix.player.PlayerService;
import com.rennolix.mp4mp3.videodownloader.R;
import com.squareup.picasso.Transformation;
import strings.StringDecoder;

public final class ThumbnailTransform implements Transformation {
    public final Context context;

    public ThumbnailTransform(PlayerService playerService) {
        this.context = playerService;
    }

    @Override
    public String key() {
        // A constant key, so every instance shares Picasso's cached results for this transform.
        return StringDecoder.decode(-2203624643431540L, StringDecoder.table);
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        // Capped at the bitmap's width, so narrow bitmaps are never scaled up. Example: 1280 × 720
        // with a 256-pixel dimension gives 256 × (720 / 5) = 256 × 144.
        final float maxSize = Math.min(context.getResources()
                .getDimension(R.dimen.player_notification_thumbnail_width), bitmap.getWidth());
        Bitmap limitedBitmap = BaseRequestObservable.scaleBitmap(bitmap, (int) maxSize,
                (int) (bitmap.getHeight() / (bitmap.getWidth() / maxSize)));

        // A new, mutable bitmap is returned right away and the source recycled, as Picasso's
        // contract requires when a new bitmap replaces the input.
        if (limitedBitmap != bitmap && limitedBitmap.isMutable()) {
            bitmap.recycle();
            return limitedBitmap;
        }

        // Otherwise the bitmap is scaled again one pixel narrower, e.g. 255 × 143 for the example
        // above, before the source is recycled.
        limitedBitmap = BaseRequestObservable.scaleBitmap(bitmap, (int) maxSize - 1,
                (int) (bitmap.getHeight() / (bitmap.getWidth() / (maxSize - 1))));
        bitmap.recycle();
        return limitedBitmap;
    }
}
