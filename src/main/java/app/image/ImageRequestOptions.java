package app.image;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.bitmap.DownsampleMode;
import app.bitmap.ImageTransform;
import app.diskcache.DiskCacheMode;
import app.keys.OptionKey;
import app.keys.SignatureKey;
import app.loader.DataFetcherCallback;
import app.options.BaseOptions;
import app.options.LoadOptions;

/**
 * Options type for image requests; each override narrows the inherited builder result to this
 * class so chained calls keep operating on an ImageRequestOptions.
 */
public final class ImageRequestOptions extends LoadOptions {
    @Override
    public final BaseOptions set(OptionKey key, Object value) {
        return (ImageRequestOptions) super.set(key, value);
    }

    @Override
    public final BaseOptions signature(SignatureKey key) {
        return (ImageRequestOptions) super.signature(key);
    }

    @Override
    public final BaseOptions skipMemoryCache() {
        return (ImageRequestOptions) super.skipMemoryCache();
    }

    @Override
    public final BaseOptions theme(Resources.Theme theme) {
        return (ImageRequestOptions) super.theme(theme);
    }

    /**
     * Calls applyTransform with true instead of delegating to super.transform, so the flag passed
     * is fixed here.
     */
    @Override
    public final BaseOptions transform(ImageTransform transform) {
        return (ImageRequestOptions) applyTransform(transform, true);
    }

    @Override
    public final BaseOptions useAnimationPool() {
        return (ImageRequestOptions) super.useAnimationPool();
    }

    @Override
    public final ImageRequestOptions apply(BaseOptions options) {
        return (ImageRequestOptions) super.apply(options);
    }

    @Override
    public final BaseOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    public final BaseOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    /**
     * Returns a copy produced by copy(), not by Object.clone.
     */
    @Override
    public final Object clone() {
        return (ImageRequestOptions) super.copy();
    }

    @Override
    public final BaseOptions copy() {
        return (ImageRequestOptions) super.copy();
    }

    @Override
    public final BaseOptions decode(Class type) {
        return (ImageRequestOptions) super.decode(type);
    }

    @Override
    public final BaseOptions diskCache(DiskCacheMode mode) {
        return (ImageRequestOptions) super.diskCache(mode);
    }

    @Override
    public final BaseOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    /**
     * Routed through set with the DownsampleMode option key rather than a super call.
     */
    @Override
    public final BaseOptions downsample(DownsampleMode mode) {
        return (ImageRequestOptions) set(DownsampleMode.OPTION, mode);
    }

    @Override
    public final BaseOptions dontTransform() {
        return (ImageRequestOptions) super.dontTransform();
    }

    @Override
    public final BaseOptions error(Drawable drawable) {
        return (ImageRequestOptions) super.error(drawable);
    }

    @Override
    public final BaseOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    /**
     * Only flips the locked flag and returns this; no copy is made.
     */
    @Override
    public final BaseOptions lock() {
        this.locked = true;
        return this;
    }

    @Override
    public final BaseOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final BaseOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final BaseOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final BaseOptions override(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    public final BaseOptions placeholder(int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public final BaseOptions placeholder(Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @Override
    public final BaseOptions withCallback(DataFetcherCallback dataFetcherCallback) {
        return (ImageRequestOptions) super.withCallback(dataFetcherCallback);
    }
}
