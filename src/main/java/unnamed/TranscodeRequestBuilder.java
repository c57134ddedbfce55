/*
 * Glide RequestBuilder subclass whose methods return TranscodeRequestBuilder, so chains keep this
 * type. Methods that change options first make sure the held options are an ImageRequestOptions,
 * converting them once through applyOptions, and then apply the change. Other typed methods call
 * the base implementation and cast the result, and the base-signature overrides forward to them.
 * MediaRequestManager.createBuilder creates instances.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Request builder whose builder methods return this type and which applies
 * {@link ImageRequestOptions}.
 */
public class TranscodeRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {

    /**
     * Package-private, so only code in this package, such as MediaRequestManager.createBuilder,
     * can construct builders.
     */
    TranscodeRequestBuilder(Glide glide, RequestManager requestManager,
                            Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    /**
     * If the current options are another type, a fresh ImageRequestOptions copies them in through
     * applyOptions first. requestOptions then holds this type, so later calls take the first
     * branch. fitCenter and setBitmapTransformation follow the same pattern.
     */
    public TranscodeRequestBuilder<TranscodeType> setPlaceholder(int resourceId) {
        if (getMutableOptions() instanceof ImageRequestOptions) {
            this.requestOptions = ((ImageRequestOptions) getMutableOptions()).setPlaceholderRes(resourceId);
        } else {
            this.requestOptions = new ImageRequestOptions().applyOptions(this.requestOptions).setPlaceholderRes(resourceId);
        }
        return this;
    }

    /**
     * Same conversion as setPlaceholder, after which fitCenter is applied to the options.
     */
    public TranscodeRequestBuilder<TranscodeType> fitCenter() {
        if (getMutableOptions() instanceof ImageRequestOptions) {
            this.requestOptions = ((ImageRequestOptions) getMutableOptions()).fitCenter();
        } else {
            this.requestOptions = new ImageRequestOptions().applyOptions(this.requestOptions).fitCenter();
        }
        return this;
    }

    public TranscodeRequestBuilder<TranscodeType> setBitmapTransformation(Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof ImageRequestOptions) {
            this.requestOptions = ((ImageRequestOptions) getMutableOptions()).setBitmapTransformation(transformation);
        } else {
            this.requestOptions = new ImageRequestOptions().applyOptions(this.requestOptions).setBitmapTransformation(transformation);
        }
        return this;
    }

    public TranscodeRequestBuilder<TranscodeType> applyRequestOptions(RequestOptions requestOptions) {
        // Hands the options to the base apply without converting them first, unlike the option
        // setters above.
        return (TranscodeRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    public TranscodeRequestBuilder<TranscodeType> setTransitionOptions(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // These casts hold only while the base methods return the builder itself.
        return (TranscodeRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }


    public TranscodeRequestBuilder<TranscodeType> loadFromModel(Object model) {
        return (TranscodeRequestBuilder<TranscodeType>) super.load(model);
    }

    public TranscodeRequestBuilder<TranscodeType> loadFromUrl(String string) {
        return (TranscodeRequestBuilder<TranscodeType>) super.load(string);
    }

    public TranscodeRequestBuilder<TranscodeType> loadFromFile(File file) {
        return (TranscodeRequestBuilder<TranscodeType>) super.load(file);
    }

    /**
     * The overrides route through the typed methods, which call super, so the two layers do not
     * call each other in a loop.
     */
    @Override
    public TranscodeRequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        return applyRequestOptions(requestOptions);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> transition(TransitionOptions transitionOptions) {
        return setTransitionOptions(transitionOptions);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> load(Object model) {
        // Overload choice follows the argument's static type: a String held in an Object variable
        // lands here, not in load(String).
        return loadFromModel(model);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> load(String string) {
        return loadFromUrl(string);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> load(File file) {
        return loadFromFile(file);
    }

    public TranscodeRequestBuilder<TranscodeType> cloneBuilder() {
        // clone() forwards here, and this calls super.clone() directly, which keeps the pair from
        // calling each other.
        return (TranscodeRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> clone() {
        return cloneBuilder();
    }

    public TranscodeRequestBuilder<TranscodeType> placeholder(int resourceId) {
        // Same as setPlaceholder under the usual Glide name.
        return setPlaceholder(resourceId);
    }

    public TranscodeRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // Same as setBitmapTransformation under the usual Glide name.
        return setBitmapTransformation(transformation);
    }

    /**
     * Same conversion pattern as setPlaceholder, then centerCrop is applied to the options.
     */
    public TranscodeRequestBuilder<TranscodeType> centerCrop() {
        if (getMutableOptions() instanceof ImageRequestOptions) {
            this.requestOptions = ((ImageRequestOptions) getMutableOptions()).centerCrop();
        } else {
            this.requestOptions = new ImageRequestOptions().applyOptions(this.requestOptions).centerCrop();
        }
        return this;
    }
}
