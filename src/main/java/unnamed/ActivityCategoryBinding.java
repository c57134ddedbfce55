/*
 * Declares the three views exposed by the category screen's binding; a subclass supplies them from
 * the inflated layout.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.solbelia.whatsapp.status.video.app.library.materialsearchview.MaterialSearchView;

public abstract class ActivityCategoryBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final MaterialSearchView searchView;
    public final Toolbar toolbar;

    /**
     * Holds the layout's views. Each field is assigned once here and never changes afterwards.
     */
    protected ActivityCategoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameContainer
            , MaterialSearchView searchView
            , Toolbar toolbar
    ) {
        // The base class receives the binding component, the root and the count of observed fields
        // before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

}
