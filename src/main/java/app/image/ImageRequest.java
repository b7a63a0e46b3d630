package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The request that ImageRequestManager hands out for each resource type; it loads through Glide's
 * own request builder.
 */
public final class ImageRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    public ImageRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequest<TranscodeType> centerCrop() {
        return (ImageRequest<TranscodeType>) super.centerCrop();
    }

    @Override
    public ImageRequest<TranscodeType> placeholder(int resourceId) {
        return (ImageRequest<TranscodeType>) super.placeholder(resourceId);
    }
}
