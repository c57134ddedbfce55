/*
 * Declares the four views of the related-video card as public final fields and sets them in its
 * constructor. ItemVideoRelatedListBindingImpl supplies them from the inflated layout, and there
 * is nothing to bind.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

/**
 * Holds the related-video card's four views. Subclasses pass them already cast, in this order.
 */
public abstract class ItemVideoRelatedListBinding extends ViewDataBinding {
    /**
     * These are public so other code can set text and images directly. The references never change
     * after construction.
     */
    public final CardView cardview;
    public final AppCompatTextView titleText;
    public final ImageView image;
    public final AppCompatTextView subtitleText;
    protected ItemVideoRelatedListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CardView cardview
        , AppCompatTextView titleText
        , ImageView image
        , AppCompatTextView subtitleText
    ) {
        // Each final field is set once from its argument.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardview = cardview;
        this.titleText = titleText;
        this.image = image;
        this.subtitleText = subtitleText;
    }
}
