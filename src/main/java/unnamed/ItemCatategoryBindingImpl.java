/*
 * Finds the category row's views and binds nothing to them. mapBindings fills a four-slot array,
 * and the private constructor casts those slots into the base fields. The dirty-flag methods then
 * only record and clear a pending rebind. Every read and write of dirtyFlags holds this object's
 * lock.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the category row: three id'd views under a FrameLayout root. It has no bound variables.
 */
public class ItemCatategoryBindingImpl extends ItemCatategoryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers index the array mapBindings returns, and slot 0 is the root. The size 4
        // passed below is therefore the highest slot, 3, plus one.
        viewsWithIds.put(R.id.ic_menu, 1);
        viewsWithIds.put(R.id.icon, 2);
        viewsWithIds.put(R.id.cat, 3);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemCatategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ItemCatategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says the binding observes no fields. icon takes slot 2, cat takes slot 3 and
        // llMain takes slot 1 (ic_menu).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit, replacing them with 0x1 and
        // scheduling the first executeBindings().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
