package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Request manager that creates {@link TranscodeRequestBuilder} instances and
 * stores its options as {@link ImageRequestOptions}.
 */
public class MediaRequestManager extends RequestManager {

    public MediaRequestManager(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * glide and context are base fields passed through unchanged; this manager is the request
     * manager argument.
     */
    public <ResourceType> TranscodeRequestBuilder<ResourceType> createBuilder(
            Class<ResourceType> resourceClass) {
        return new TranscodeRequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * These casts hold only while the base methods create their builders through as(Class), which
     * is overridden here to return createBuilder.
     */
    public TranscodeRequestBuilder<Bitmap> asBitmap() {
        return (TranscodeRequestBuilder<Bitmap>) super.asBitmap();
    }

    public TranscodeRequestBuilder<Drawable> asDrawable() {
        return (TranscodeRequestBuilder<Drawable>) super.asDrawable();
    }

    public TranscodeRequestBuilder<Drawable> loadUrl(String string) {
        return (TranscodeRequestBuilder<Drawable>) super.load(string);
    }

    public TranscodeRequestBuilder<Drawable> loadFile(File file) {
        return (TranscodeRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    public TranscodeRequestBuilder<Drawable> load(File file) {
        return loadFile(file);
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        return createBuilder(resourceClass);
    }

    @Override
    public TranscodeRequestBuilder<Drawable> load(String string) {
        return loadUrl(string);
    }

    /**
     * The base only ever receives ImageRequestOptions. Any other type is first copied into a new
     * instance.
     */
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof ImageRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new ImageRequestOptions().applyOptions(requestOptions));
        }
    }
}
