/*
 * Glide RequestManager whose request builders are ImageRequest instances and whose options are
 * always ImageRequestOptions. The as method is the one place builders are created here, and the
 * inherited load and asBitmap paths build through it, which is why their results can be cast to
 * ImageRequest. The setRequestOptions override wraps plain options, so every options object passed
 * to the superclass supports the narrowed option chains.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import com.rennolix.mp4mp3.videodownloader.R;

public final class ImageRequestManager extends RequestManager {
    @Override
    public final RequestBuilder asBitmap() {
        return (ImageRequest) super.asBitmap();
    }

    @Override
    public final RequestBuilder asDrawable() {
        return as(Drawable.class);
    }

    @Override
    public final RequestBuilder load(Integer num) {
        return (ImageRequest) super.load(num);
    }

    @Override
    public final ImageRequest load(String str) {
        return (ImageRequest) super.load(str);
    }

    @Override
    protected final void setRequestOptions(RequestOptions options) {
        // Options that are not already ImageRequestOptions are merged into a fresh instance
        // through apply, so the object passed in is left unchanged.
        if (options instanceof ImageRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new ImageRequestOptions().apply(options));
        }
    }

    /**
     * Each call creates a new builder bound to this manager's Glide instance and context for the
     * requested resource class.
     */
    @Override
    public final ImageRequest as(Class cls) {
        return new ImageRequest(this.glide, this, cls, context);
    }

    public final ImageRequest loadModel(Object obj) {
        return (ImageRequest) as(Drawable.class).load(obj);
    }

    /**
     * Same request as load(String), typed as a Drawable request.
     */
    public final ImageRequest<Drawable> loadUrl(String str) {
        return (ImageRequest<Drawable>) super.load(str);
    }

    /**
     * Loads the bundled default audio art drawable resource through the Integer load overload.
     */
    public final ImageRequest loadDefaultAudioArt() {
        return (ImageRequest) super.load(R.drawable.default_audio_art);
    }

    /**
     * Returns a Bitmap builder, exactly as asBitmap does.
     */
    public final ImageRequest asPlainDrawable() {
        return (ImageRequest) super.asBitmap();
    }

    public ImageRequestManager(Glide glide, Lifecycle taskListener, RequestManagerTreeNode managerNode, Context context) {
        super(glide, taskListener, managerNode, context);
    }
}
