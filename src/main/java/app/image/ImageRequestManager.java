package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.loader.LoadManager;
import app.loader.LoadRequest;
import app.options.LoadOptions;
import app.tracking.ManagerNode;
import app.tracking.TaskListener;

import com.rennolix.mp4mp3.videodownloader.R;

/**
 * Request manager that hands out ImageRequest instances and keeps its options typed as
 * ImageRequestOptions.
 */
public final class ImageRequestManager extends LoadManager {
    @Override
    public final LoadRequest asDefault() {
        return (ImageRequest) super.asDefault();
    }

    @Override
    public final LoadRequest asDrawable() {
        return as(Drawable.class);
    }

    @Override
    public final LoadRequest load(Integer num) {
        return (ImageRequest) super.load(num);
    }

    @Override
    public final LoadRequest load(String str) {
        return (ImageRequest) super.load(str);
    }

    /**
     * Options that are not already ImageRequestOptions are merged into a fresh
     * ImageRequestOptions, so the stored options always have this type.
     */
    @Override
    public final void setOptions(LoadOptions options) {
        if (options instanceof ImageRequestOptions) {
            super.setOptions(options);
        } else {
            super.setOptions(new ImageRequestOptions().apply(options));
        }
    }

    /**
     * Every typed request is built with this manager's loader, itself and its context.
     */
    @Override
    public final ImageRequest as(Class cls) {
        return new ImageRequest(this.imageLoader, this, cls, context);
    }

    public final ImageRequest loadModel(Object obj) {
        return (ImageRequest) as(Drawable.class).load(obj);
    }

    public final ImageRequest loadUrl(String str) {
        return (ImageRequest) super.load(str);
    }

    /**
     * Loads the bundled default audio art drawable resource.
     */
    public final ImageRequest loadDefaultAudioArt() {
        return (ImageRequest) super.load(R.drawable.default_audio_art);
    }

    public final ImageRequest asPlainDrawable() {
        return (ImageRequest) super.asDefault();
    }

    public ImageRequestManager(com.bumptech.glide.a_2 glide, TaskListener taskListener, ManagerNode managerNode, Context context) {
        super(glide, taskListener, managerNode, context);
    }
}
