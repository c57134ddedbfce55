package unnamed;

import android.graphics.Bitmap;

/**
 * Request options whose builder methods return this type instead of the base options type.
 */
public final class ImageRequestOptions extends adk implements Cloneable {
    /**
     * Each typed setter calls the matching super method and casts the result. The cast holds only
     * while that base method returns an ImageRequestOptions. The argument's static type picks the
     * base overload, so changing float to int here would route to a(int) instead.
     */
    public ImageRequestOptions setSizeMultiplier(float sizeMultiplier) {
        return (ImageRequestOptions) super.a(sizeMultiplier);
    }

    public ImageRequestOptions setCacheEnabled(boolean isCacheable) {
        return (ImageRequestOptions) super.a(isCacheable);
    }

    public ImageRequestOptions setDownsample(xj strategy) {
        return (ImageRequestOptions) super.b(strategy);
    }

    public ImageRequestOptions setDiskCacheStrategy(vi strategy) {
        return (ImageRequestOptions) super.a(strategy);
    }

    public ImageRequestOptions setPlaceholderRes(int placeholderId) {
        return (ImageRequestOptions) super.a(placeholderId);
    }

    public ImageRequestOptions setRetrieveOnly(boolean retrieveOnly) {
        return (ImageRequestOptions) super.b(retrieveOnly);
    }

    public ImageRequestOptions setOverrideSize(int width, int height) {
        return (ImageRequestOptions) super.a(width, height);
    }

    public ImageRequestOptions setPriority(wc priority) {
        return (ImageRequestOptions) super.b(priority);
    }

    public ImageRequestOptions copyOptions() {
        return (ImageRequestOptions) super.a();
    }

    /**
     * option and value share T, so mismatched pairs fail to compile here, while the raw a(wd,
     * Object) override accepts any pair.
     */
    public <T> ImageRequestOptions setOption(wd<T> option, T value) {
        return (ImageRequestOptions) super.a(option, value);
    }

    public ImageRequestOptions setResourceClass(Class<?> resourceClass) {
        return (ImageRequestOptions) super.b(resourceClass);
    }

    public ImageRequestOptions setTransformation(aap transformation) {
        return (ImageRequestOptions) super.a(transformation);
    }

    public ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.d();
    }

    public ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.e();
    }

    public ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.f();
    }

    public ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.g();
    }

    public ImageRequestOptions setBitmapTransformation(wh<Bitmap> transformation) {
        return (ImageRequestOptions) super.a(transformation);
    }

    /**
     * other goes to the base as given; only the result is cast to this type.
     */
    public ImageRequestOptions applyOptions(adk other) {
        return (ImageRequestOptions) super.a(other);
    }

    public ImageRequestOptions dontTransform() {
        return (ImageRequestOptions) super.h();
    }

    public ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.i();
    }

    /**
     * The base-typed overrides below forward to the typed methods, which call super rather than
     * this. If a typed method called this.a(...) instead, the two would call each other without
     * end.
     */
    @Override
    public adk a(boolean z) {
        return setCacheEnabled(z);
    }

    @Override
    public adk a(float v) {
        return setSizeMultiplier(v);
    }

    @Override
    public adk b(xj downsampleStrategy) {
        return setDownsample(downsampleStrategy);
    }

    @Override
    public adk a(vi vi) {
        return setDiskCacheStrategy(vi);
    }

    /**
     * a(int) and a(float) differ only by parameter type. An int argument meant as a size
     * multiplier lands here as a placeholder.
     */
    @Override
    public adk a(int i) {
        return setPlaceholderRes(i);
    }


    @Override
    public adk b(boolean z) {
        return setRetrieveOnly(z);
    }


    @Override
    public adk a(int i, int i1) {
        return setOverrideSize(i, i1);
    }

    @Override
    public adk b(wc wc) {
        return setPriority(wc);
    }

    @Override
    public adk a() {
        return copyOptions();
    }

    @Override
    public adk a(wd wd, Object o) {
        return setOption(wd, o);
    }

    @Override
    public adk b(Class c) {
        return setResourceClass(c);
    }

    @Override
    public adk a(aap aap) {
        return setTransformation(aap);
    }

    @Override
    public adk d() {
        return centerCrop();
    }

    @Override
    public adk e() {
        return fitCenter();
    }

    @Override
    public adk f() {
        return centerInside();
    }

    @Override
    public adk g() {
        return circleCrop();
    }

    @Override
    public adk a(wh wh) {
        return setBitmapTransformation(wh);
    }

    @Override
    public adk a(adk o) {
        return applyOptions(o);
    }

    @Override
    public adk h() {
        return dontTransform();
    }

    @Override
    public adk i() {
        return dontAnimate();
    }

    /**
     * Never reaches Object.clone; it returns copyOptions(), so CloneNotSupportedException is not
     * thrown from here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyOptions();
    }
}
