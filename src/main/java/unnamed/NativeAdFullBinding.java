/*
 * Holds the full native ad's thirteen views as public final fields, each assigned once in the
 * constructor. The types mix support-library widgets, plain layouts and the Facebook Audience
 * Network AdIconView. The subclass must therefore cast each inflated view to exactly the parameter
 * type in its position. The class itself has no variables and binds no data.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdIconView;

/**
 * Holds the views of the full native-ad layout, each named after its id, in the order
 * NativeAdFullBindingImpl passes them.
 */
public abstract class NativeAdFullBinding extends ViewDataBinding {
    /**
     * A field's name does not fix its type, which comes from the view in the layout. For example,
     * adChoicesContainer is an AppCompatTextView and adIcon is an AppCompatButton.
     */
    public final AppCompatTextView adChoicesContainer;
    public final ImageView likeImage;
    public final LinearLayout innerLay;
    public final RelativeLayout innerTitle;
    public final ConstraintLayout nativeAdNativeAdView;
    public final ImageView centerSection;
    public final ImageView giftLay;
    public final AppCompatTextView nativeAdBody;
    public final AppCompatButton adIcon;
    public final AdIconView adIconView;
    public final RelativeLayout appIcon;
    public final ImageView giftLayTxt;
    public final AppCompatTextView installAppButton;
    protected NativeAdFullBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView adChoicesContainer
        , ImageView likeImage
        , LinearLayout innerLay
        , RelativeLayout innerTitle
        , ConstraintLayout nativeAdNativeAdView
        , ImageView centerSection
        , ImageView giftLay
        , AppCompatTextView nativeAdBody
        , AppCompatButton adIcon
        , AdIconView adIconView
        , RelativeLayout appIcon
        , ImageView giftLayTxt
        , AppCompatTextView installAppButton
    ) {
        // The superclass receives the root and the local field count before any view field is
        // assigned. Nothing here reads the fields during super().
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoicesContainer = adChoicesContainer;
        this.likeImage = likeImage;
        this.innerLay = innerLay;
        this.innerTitle = innerTitle;
        this.nativeAdNativeAdView = nativeAdNativeAdView;
        this.centerSection = centerSection;
        this.giftLay = giftLay;
        this.nativeAdBody = nativeAdBody;
        this.adIcon = adIcon;
        this.adIconView = adIconView;
        this.appIcon = appIcon;
        this.giftLayTxt = giftLayTxt;
        this.installAppButton = installAppButton;
    }
}
