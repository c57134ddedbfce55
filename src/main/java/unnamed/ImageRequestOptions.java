/*
 * Subclass of Glide's RequestOptions whose typed setters return ImageRequestOptions, so chained
 * calls keep the subclass type. Each typed setter calls the base implementation and casts the
 * result. Each base-signature override forwards to its typed setter, so callers holding either
 * static type reach the same base logic. MediaRequestManager and TranscodeRequestBuilder convert
 * plain options into this type through applyOptions on a fresh instance.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose builder methods return this type instead of the base options type.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Each typed setter calls the matching super method and casts the result. The cast holds only
     * while that base method returns an ImageRequestOptions.
     */
    public ImageRequestOptions setSizeMultiplier(float sizeMultiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    public ImageRequestOptions setUseAnimationPool(boolean useAnimationPool) {
        return (ImageRequestOptions) super.useAnimationPool(useAnimationPool);
    }

    public ImageRequestOptions setDiskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    public ImageRequestOptions setPriority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    public ImageRequestOptions setPlaceholderRes(int placeholderId) {
        return (ImageRequestOptions) super.placeholder(placeholderId);
    }

    public ImageRequestOptions setSkipMemoryCache(boolean skip) {
        return (ImageRequestOptions) super.skipMemoryCache(skip);
    }

    public ImageRequestOptions setOverrideSize(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    public ImageRequestOptions setSignature(Key signature) {
        return (ImageRequestOptions) super.signature(signature);
    }

    /**
     * clone() forwards here, and this calls super.clone() directly, so the two methods do not call
     * each other in a loop.
     */
    public ImageRequestOptions copyOptions() {
        return (ImageRequestOptions) super.clone();
    }

    /**
     * option and value share T, so mismatched pairs fail to compile here, while the raw
     * set(Option, Object) override accepts any pair.
     */
    public <T> ImageRequestOptions setOption(Option<T> option, T value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    public ImageRequestOptions setResourceClass(Class<?> resourceClass) {
        // Sets the class the resource is decoded as.
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    public ImageRequestOptions setDownsample(DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    /**
     * These four have the same names as the base methods, so they override them with a narrower
     * return type. Calling super rather than this keeps them from calling themselves.
     */
    public ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    public ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    public ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    public ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    public ImageRequestOptions setBitmapTransformation(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    public ImageRequestOptions applyOptions(RequestOptions other) {
        // Fields set in other are applied onto this instance. MediaRequestManager and
        // TranscodeRequestBuilder call this on a new ImageRequestOptions to turn base-typed
        // options into this type.
        return (ImageRequestOptions) super.apply(other);
    }

    public ImageRequestOptions dontTransform() {
        return (ImageRequestOptions) super.dontTransform();
    }

    public ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    /**
     * The base-typed overrides below forward to the typed methods, which call super rather than
     * this. If a typed method called this.sizeMultiplier(...) and the like instead, the two would
     * call each other without end.
     */
    @Override
    public RequestOptions useAnimationPool(boolean flag) {
        return setUseAnimationPool(flag);
    }

    @Override
    public RequestOptions sizeMultiplier(float sizeMultiplier) {
        return setSizeMultiplier(sizeMultiplier);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return setDiskCacheStrategy(strategy);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return setPriority(priority);
    }

    @Override
    public RequestOptions placeholder(int resourceId) {
        return setPlaceholderRes(resourceId);
    }


    @Override
    public RequestOptions skipMemoryCache(boolean skip) {
        return setSkipMemoryCache(skip);
    }


    @Override
    public RequestOptions override(int width, int height) {
        return setOverrideSize(width, height);
    }

    @Override
    public RequestOptions signature(Key signature) {
        return setSignature(signature);
    }

    @Override
    public RequestOptions set(Option option, Object value) {
        // With raw Option and Object, the call into the generic setOption compiles without the
        // shared type parameter, so no type check happens at this point.
        return setOption(option, value);
    }

    @Override
    public RequestOptions decode(Class resourceClass) {
        return setResourceClass(resourceClass);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy strategy) {
        return setDownsample(strategy);
    }

    @Override
    public RequestOptions transform(Transformation transformation) {
        return setBitmapTransformation(transformation);
    }

    @Override
    public RequestOptions apply(RequestOptions other) {
        return applyOptions(other);
    }

    @Override
    public ImageRequestOptions clone() {
        return copyOptions();
    }
}
