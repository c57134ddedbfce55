/*
 * Base data-binding class for the native ad row, holding its twelve views as public final fields
 * for the ad code to fill. A subclass finds the views in the inflated layout and passes them to
 * the protected constructor, which only stores them. Each field is assigned once and never
 * changes.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

/**
 * Holds the views of item_video_ad, the native-ad row, as final fields. Subclasses must pass
 * them in this constructor order, each already cast to the declared type.
 */
public abstract class NativeAdBannerBinding extends ViewDataBinding {
    public final TextView nativeAdTitle;
    public final LinearLayout container;
    public final AppCompatTextView subtitle;
    public final TextView description;
    public final AppCompatButton nativeAdCallToAction;
    public final AdIconView adIcon;
    /**
     * In NativeAdBannerBindingImpl this is the inflated root itself, not a child view.
     */
    public final NativeAdLayout nativeAdView;
    public final MediaView mediaView;
    public final TextView statusText;
    public final TextView footerText;
    public final TextView extraText;
    /**
     * Declared as a plain View, so a view of any type fits this slot.
     */
    public final View adPlaceHolder;
    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the Impl passes 0 because the layout has
     * no observable fields.
     */
    protected NativeAdBannerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView nativeAdTitle
        , LinearLayout container
        , AppCompatTextView subtitle
        , TextView description
        , AppCompatButton nativeAdCallToAction
        , AdIconView adIcon
        , NativeAdLayout nativeAdView
        , MediaView mediaView
        , TextView statusText
        , TextView footerText
        , TextView extraText
        , View adPlaceHolder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nativeAdTitle = nativeAdTitle;
        this.container = container;
        this.subtitle = subtitle;
        this.description = description;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.adIcon = adIcon;
        this.nativeAdView = nativeAdView;
        this.mediaView = mediaView;
        this.statusText = statusText;
        this.footerText = footerText;
        this.extraText = extraText;
        this.adPlaceHolder = adPlaceHolder;
    }
}
