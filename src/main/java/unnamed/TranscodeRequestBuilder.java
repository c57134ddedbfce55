package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Request builder whose builder methods return this type and which applies
 * {@link ImageRequestOptions}.
 */
public class TranscodeRequestBuilder<TranscodeType> extends vk<TranscodeType>
        implements Cloneable {

    /**
     * Package-private, so only code in this package, such as MediaRequestManager.createBuilder,
     * can construct one.
     */
    TranscodeRequestBuilder(ve glide, vl requestManager,
                            Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    /**
     * If the current options are another type, a fresh ImageRequestOptions copies them in through
     * applyOptions first. b then holds this type, so later calls take the first branch. fitCenter
     * and setBitmapTransformation follow the same pattern.
     */
    public TranscodeRequestBuilder<TranscodeType> setPlaceholder(int resourceId) {
        if (a() instanceof ImageRequestOptions) {
            this.b = ((ImageRequestOptions) a()).setPlaceholderRes(resourceId);
        } else {
            this.b = new ImageRequestOptions().applyOptions(this.b).setPlaceholderRes(resourceId);
        }
        return this;
    }

    public TranscodeRequestBuilder<TranscodeType> fitCenter() {
        if (a() instanceof ImageRequestOptions) {
            this.b = ((ImageRequestOptions) a()).fitCenter();
        } else {
            this.b = new ImageRequestOptions().applyOptions(this.b).fitCenter();
        }
        return this;
    }

    public TranscodeRequestBuilder<TranscodeType> setBitmapTransformation(wh<Bitmap> transformation) {
        if (a() instanceof ImageRequestOptions) {
            this.b = ((ImageRequestOptions) a()).setBitmapTransformation(transformation);
        } else {
            this.b = new ImageRequestOptions().applyOptions(this.b).setBitmapTransformation(transformation);
        }
        return this;
    }

    /**
     * Unlike the three methods above, these pass their argument to the base unchanged. Their casts
     * hold only while the base returns this builder.
     */
    public TranscodeRequestBuilder<TranscodeType> applyRequestOptions(adk requestOptions) {
        return (TranscodeRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    public TranscodeRequestBuilder<TranscodeType> setTransitionOptions(vm<?, ? super TranscodeType> transitionOptions) {
        return (TranscodeRequestBuilder<TranscodeType>) super.a(transitionOptions);
    }


    public TranscodeRequestBuilder<TranscodeType> loadFromModel(Object model) {
        return (TranscodeRequestBuilder<TranscodeType>) super.a(model);
    }

    public TranscodeRequestBuilder<TranscodeType> loadFromUrl(String string) {
        return (TranscodeRequestBuilder<TranscodeType>) super.a(string);
    }

    public TranscodeRequestBuilder<TranscodeType> loadFromFile(File file) {
        return (TranscodeRequestBuilder<TranscodeType>) super.a(file);
    }

    @Override
    public vk a(adk adk1) {
        return applyRequestOptions(adk1);
    }

    @Override
    public vk a(vm vm) {
        return setTransitionOptions(vm);
    }

    @Override
    public vk a(Object o) {
        return loadFromModel(o);
    }

    @Override
    public vk a(String s) {
        return loadFromUrl(s);
    }

    @Override
    public vk a(File file) {
        return loadFromFile(file);
    }

    /**
     * b() forwards to cloneBuilder, which calls super.b(), so the two never loop into each other.
     */
    @Override
    public vk b() {
        return cloneBuilder();
    }

    public TranscodeRequestBuilder<TranscodeType> cloneBuilder() {
        return (TranscodeRequestBuilder<TranscodeType>) super.b();
    }

    /**
     * Returns the base copy rather than calling Object.clone, so the declared exception is not
     * thrown here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneBuilder();
    }
}
