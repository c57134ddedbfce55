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
     * while that base method returns an ImageRequestOptions. The argument's static type picks the
     * base overload, so changing float to int here would route to a(int) instead.
     */
    public ImageRequestOptions setSizeMultiplier(float sizeMultiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    public ImageRequestOptions setCacheEnabled(boolean isCacheable) {
        return (ImageRequestOptions) super.useAnimationPool(isCacheable);
    }

    public ImageRequestOptions setDownsample(DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    public ImageRequestOptions setDiskCacheStrategy(Priority strategy) {
        return (ImageRequestOptions) super.priority(strategy);
    }

    public ImageRequestOptions setPlaceholderRes(int placeholderId) {
        return (ImageRequestOptions) super.placeholder(placeholderId);
    }

    public ImageRequestOptions setRetrieveOnly(boolean retrieveOnly) {
        return (ImageRequestOptions) super.skipMemoryCache(retrieveOnly);
    }

    public ImageRequestOptions setOverrideSize(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    public ImageRequestOptions setPriority(Key priority) {
        return (ImageRequestOptions) super.signature(priority);
    }

    public ImageRequestOptions copyOptions() {
        return (ImageRequestOptions) super.clone();
    }

    /**
     * option and value share T, so mismatched pairs fail to compile here, while the raw a(wd,
     * Object) override accepts any pair.
     */
    public <T> ImageRequestOptions setOption(Option<T> option, T value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    public ImageRequestOptions setResourceClass(Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    public ImageRequestOptions setTransformation(DownsampleStrategy transformation) {
        return (ImageRequestOptions) super.downsample(transformation);
    }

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

    /**
     * other goes to the base as given; only the result is cast to this type.
     */
    public ImageRequestOptions applyOptions(RequestOptions other) {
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
     * this. If a typed method called this.a(...) instead, the two would call each other without
     * end.
     */
    @Override
    public RequestOptions useAnimationPool(boolean z) {
        return setCacheEnabled(z);
    }

    @Override
    public RequestOptions sizeMultiplier(float v) {
        return setSizeMultiplier(v);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy downsampleStrategy) {
        return setDownsample(downsampleStrategy);
    }

    @Override
    public RequestOptions priority(Priority vi) {
        return setDiskCacheStrategy(vi);
    }

    /**
     * a(int) and a(float) differ only by parameter type. An int argument meant as a size
     * multiplier lands here as a placeholder.
     */
    @Override
    public RequestOptions placeholder(int i) {
        return setPlaceholderRes(i);
    }


    @Override
    public RequestOptions skipMemoryCache(boolean z) {
        return setRetrieveOnly(z);
    }


    @Override
    public RequestOptions override(int i, int i1) {
        return setOverrideSize(i, i1);
    }

    @Override
    public RequestOptions signature(Key wc) {
        return setPriority(wc);
    }

    @Override
    public RequestOptions set(Option wd, Object o) {
        return setOption(wd, o);
    }

    @Override
    public RequestOptions decode(Class c) {
        return setResourceClass(c);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy aap) {
        return setTransformation(aap);
    }

    @Override
    public RequestOptions transform(Transformation wh) {
        return setBitmapTransformation(wh);
    }

    @Override
    public RequestOptions apply(RequestOptions o) {
        return applyOptions(o);
    }

    /**
     * Never reaches Object.clone; it returns copyOptions(), so CloneNotSupportedException is not
     * thrown from here.
     */
    @Override
    public ImageRequestOptions clone() {
        return copyOptions();
    }
}
