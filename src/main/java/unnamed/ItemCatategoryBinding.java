/*
 * Declares the category row's three view fields and sets each once in the constructor, with
 * ItemCatategoryBindingImpl finding the views and passing them in. The fields are public and
 * final, so callers reach icon, cat and llMain directly after inflation.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the category row's views (item_catategory). llMain is the tappable row area; it carries
 * the id ic_menu, the one child id MixedContentAdapter hands on as a row tap.
 */
public abstract class ItemCatategoryBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView cat;
    public final LinearLayout llMain;
    protected ItemCatategoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView cat
        , LinearLayout llMain
    ) {
        // _localFieldCount is the number of observable locals the superclass tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.cat = cat;
        this.llMain = llMain;
    }
}
