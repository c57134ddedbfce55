/*
 * Base binding for the card native ad layout, holding eight views as public final fields set once
 * by the constructor. The parameter order (container, content, call-to-action, ad container, and
 * so on) differs from the field order, so a subclass must follow the parameters.
 * NativeAdCardBindingImpl casts each binding slot to the matching parameter's type.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdLayout;

public abstract class NativeAdCardBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final AppCompatButton nativeAdCallToAction;
    public final NativeAdLayout nativeAdContainer;
    public final TextView title;
    public final TextView subtitle;
    public final TextView body;
    public final AdIconView adIcon;
    public final ConstraintLayout content;
    /**
     * _localFieldCount is passed straight to ViewDataBinding, and the card Impl passes 0.
     */
    protected NativeAdCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , ConstraintLayout content
        , AppCompatButton nativeAdCallToAction
        , NativeAdLayout nativeAdContainer
        , TextView title
        , TextView subtitle
        , TextView body
        , AdIconView adIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.content = content;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdContainer = nativeAdContainer;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.adIcon = adIcon;
    }
}
