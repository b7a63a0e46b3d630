/*
 * Glide RequestOptions subclass whose builder methods return ImageRequestOptions, so chained calls
 * keep this type. Each override delegates to the superclass and casts the result. The casts hold
 * because Glide's option methods return the options object they were called on, and clone returns
 * a copy of the runtime class. ImageRequestManager wraps any other options in this class, so the
 * options behind its requests allow these typed chains.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestOptions extends RequestOptions {
    /**
     * Stores a typed option value under its key; downsample depends on this override to get the
     * narrowed return type.
     */
    @Override
    public final <Y> ImageRequestOptions set(Option<Y> key, Y value) {
        return (ImageRequestOptions) super.set(key, value);
    }

    @Override
    public final ImageRequestOptions signature(Key key) {
        return (ImageRequestOptions) super.signature(key);
    }

    /**
     * When skip is true, loads neither read from nor write to the in-memory cache.
     */
    @Override
    public final ImageRequestOptions skipMemoryCache(boolean skip) {
        return (ImageRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public final ImageRequestOptions theme(Resources.Theme theme) {
        return (ImageRequestOptions) super.theme(theme);
    }

    /**
     * The transformation is required, as Glide's public transform makes it.
     */
    @Override
    public final ImageRequestOptions transform(Transformation<Bitmap> transform) {
        return (ImageRequestOptions) super.transform(transform);
    }

    @Override
    public final ImageRequestOptions useAnimationPool(boolean flag) {
        return (ImageRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public final ImageRequestOptions apply(BaseRequestOptions<?> options) {
        return (ImageRequestOptions) super.apply(options);
    }

    @Override
    public final ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    public final ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    /**
     * Returns a modifiable copy of the same runtime class, even when these options are locked.
     */
    @Override
    public final ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    /**
     * Alias for clone that returns the same kind of copy.
     */
    public final ImageRequestOptions copy() {
        return (ImageRequestOptions) super.clone();
    }

    /**
     * Sets the resource class that the load decodes into.
     */
    @Override
    public final ImageRequestOptions decode(Class<?> type) {
        return (ImageRequestOptions) super.decode(type);
    }

    @Override
    public final ImageRequestOptions diskCacheStrategy(DiskCacheStrategy mode) {
        return (ImageRequestOptions) super.diskCacheStrategy(mode);
    }

    @Override
    public final ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    /**
     * Routed through set with the DownsampleStrategy option key rather than a super call.
     */
    @Override
    public final ImageRequestOptions downsample(DownsampleStrategy mode) {
        return (ImageRequestOptions) set(DownsampleStrategy.OPTION, mode);
    }

    /**
     * Removes every transformation set so far, including those from centerCrop or fitCenter.
     */
    @Override
    public final ImageRequestOptions dontTransform() {
        return (ImageRequestOptions) super.dontTransform();
    }

    @Override
    public final ImageRequestOptions error(Drawable drawable) {
        return (ImageRequestOptions) super.error(drawable);
    }

    @Override
    public final ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    /**
     * Once locked, Glide rejects further changes to these options with IllegalStateException; call
     * clone or copy to get a version you can change.
     */
    @Override
    public final ImageRequestOptions lock() {
        return (ImageRequestOptions) super.lock();
    }

    /**
     * The optional variants apply the scaling only to resource types that have a matching
     * transformation and skip the rest, while centerCrop and the other required forms fail for
     * such types.
     */
    @Override
    public final ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    /**
     * Fixes the target size in pixels for the load, replacing the size taken from the view.
     */
    @Override
    public final ImageRequestOptions override(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    public final ImageRequestOptions placeholder(int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public final ImageRequestOptions placeholder(Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @Override
    public final ImageRequestOptions priority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }
}
