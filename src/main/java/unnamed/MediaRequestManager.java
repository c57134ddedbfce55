package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Request manager that creates {@link TranscodeRequestBuilder} instances and
 * stores its options as {@link ImageRequestOptions}.
 */
public class MediaRequestManager extends vl {

    public MediaRequestManager(
            ve glide,
            acl requestTracker,
            acq treeNode,
            Context context) {
        super(glide, requestTracker, treeNode, context);
    }

    /**
     * a and b are base fields passed through unchanged; this manager is the request manager
     * argument.
     */
    public <ResourceType> TranscodeRequestBuilder<ResourceType> createBuilder(
            Class<ResourceType> resourceClass) {
        return new TranscodeRequestBuilder<>(a, this, resourceClass, b);
    }

    /**
     * These casts hold only while the base methods create their builders through a(Class), which
     * is overridden here to return createBuilder.
     */
    public TranscodeRequestBuilder<Bitmap> asBitmap() {
        return (TranscodeRequestBuilder<Bitmap>) super.f();
    }

    public TranscodeRequestBuilder<Drawable> asDrawable() {
        return (TranscodeRequestBuilder<Drawable>) super.g();
    }

    public TranscodeRequestBuilder<Drawable> loadUrl(String string) {
        return (TranscodeRequestBuilder<Drawable>) super.a(string);
    }

    public TranscodeRequestBuilder<Drawable> loadFile(File file) {
        return (TranscodeRequestBuilder<Drawable>) super.a(file);
    }

    @Override
    public vk a(File file) {
        return loadFile(file);
    }

    @Override
    public vk a(Class c) {
        return createBuilder(c);
    }

    @Override
    public vk a(String s) {
        return loadUrl(s);
    }

    @Override
    public vk f() {
        return asBitmap();
    }

    @Override
    public vk g() {
        return asDrawable();
    }

    /**
     * The base only ever receives ImageRequestOptions. Any other type is first copied into a new
     * instance.
     */
    @Override
    protected void a(adk requestOptions) {
        if (requestOptions instanceof ImageRequestOptions) {
            super.a(requestOptions);
        } else {
            super.a(new ImageRequestOptions().applyOptions(requestOptions));
        }
    }
}
