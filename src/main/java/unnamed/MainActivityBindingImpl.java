/*
 * Concrete binding for the main layout. A static table maps view ids to slots of the array that
 * mapBindings fills from the inflated tree, and the constructor casts each slot to its typed
 * field, with slot 0 holding the root coordinator layout. With no variables or observed fields,
 * the dirty flag only records that a rebind was requested, and executeBindings clears it without
 * changing any view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.solbelia.whatsapp.status.video.app.R;

public class MainActivityBindingImpl extends MainActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.content fills slot 1, which the constructor casts to the FrameLayout content frame.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.bottomNavigation, 4);
        sViewsWithIds.put(R.id.fab, 5);
    }

    // views
    private final CoordinatorLayout coordinatorLayout;

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: the root at 0 plus the five ids mapped to 1 through 5. Adding an id
        // needs a new slot number and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot its id was given in the static table: 4 is the bottom
        // navigation, 5 the button, 2 the toolbar and 3 the pager.
        super(bindingComponent, root, 0
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[4]
            , (android.support.design.widget.FloatingActionButton) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager) bindings[3]
            );
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind.
        invalidateAll();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial value with 1, so hasPendingBindings() reports pending
            // work.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The field is read and cleared under the lock, so an invalidateAll that comes after this
        // point is kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever asks for a rebind.
        return false;
    }
}
