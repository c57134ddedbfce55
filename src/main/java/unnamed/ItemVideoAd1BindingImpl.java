/*
 * Gives item_video_ad1 a binding object with no data to apply. The constructor maps the one root
 * slot, and invalidateAll, hasPendingBindings and executeBindings just set, test and clear
 * dirtyFlags under the instance lock.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds item_video_ad1: only its FrameLayout root, with no id'd views and no bound variables.
 */
public class ItemVideoAd1BindingImpl extends ViewDataBinding {

    private final android.widget.FrameLayout mboundView0;

    public ItemVideoAd1BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemVideoAd1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // bindings[0] is always the root; the cast throws ClassCastException if the layout's root
        // is not a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * Nothing is bound, so the only effect is that hasPendingBindings() returns false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is overwritten by the constructor's invalidateAll() before any
     * caller sees the object.
     */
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
