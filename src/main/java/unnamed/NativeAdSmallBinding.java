/*
 * Holds the medium native ad's nine views as public final fields, each assigned once in the
 * constructor from an argument the subclass has already cast. nativeAdContainer is an Audience
 * Network NativeAdLayout and nativeAdTitle is an AdIconView, so those two slots need views of
 * exactly those classes.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdLayout;

/**
 * Holds the views of item_native_ad_medium, each named after its id, in the order
 * NativeAdSmallBindingImpl passes them.
 */
public abstract class NativeAdSmallBinding extends ViewDataBinding {
    /**
     * The field order matches the constructor parameters. Adding a view means adding a field, a
     * parameter and an assignment, each in the same position.
     */
    public final RelativeLayout adMedia;
    public final AppCompatTextView adChoicesContainer;
    public final ImageView nativeAdIcon;
    public final AppCompatButton nativeAdCallToAction;
    public final NativeAdLayout nativeAdContainer;
    public final TextView nativeAdSponsoredLabel;
    public final TextView nativeAdBody;
    public final TextView nativeAdSocialContext;
    public final AdIconView nativeAdTitle;
    protected NativeAdSmallBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout adMedia
        , AppCompatTextView adChoicesContainer
        , ImageView nativeAdIcon
        , AppCompatButton nativeAdCallToAction
        , NativeAdLayout nativeAdContainer
        , TextView nativeAdSponsoredLabel
        , TextView nativeAdBody
        , TextView nativeAdSocialContext
        , AdIconView nativeAdTitle
    ) {
        // The assignments come after super(), so the fields are still unset while the superclass
        // constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.adMedia = adMedia;
        this.adChoicesContainer = adChoicesContainer;
        this.nativeAdIcon = nativeAdIcon;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdContainer = nativeAdContainer;
        this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
        this.nativeAdBody = nativeAdBody;
        this.nativeAdSocialContext = nativeAdSocialContext;
        this.nativeAdTitle = nativeAdTitle;
    }
}
