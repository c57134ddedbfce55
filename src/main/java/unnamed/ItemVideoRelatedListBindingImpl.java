/*
 * Looks up the related-video card's views once at construction and passes them to
 * ItemVideoRelatedListBinding. mapBindings walks the inflated tree with the id table below and
 * returns a five-slot array, with the root ConstraintLayout in slot 0. There are no variables, so
 * the dirty-flag methods just mark a rebind, report it and clear it, always under the instance
 * lock.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds item_video_related_list, the related-video card: four id'd views under a ConstraintLayout
 * root.
 */
public class ItemVideoRelatedListBindingImpl extends ItemVideoRelatedListBinding {

    /**
     * No included layouts are declared, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // 4 ids in slots 1 to 4 plus the root at slot 0 give 5 slots.
        viewsWithIds = new SparseIntArray();
        // These puts fix the slot order. title_text in slot 3 becomes titleText, image_layer in
        // slot 2 becomes image, and subtitle in slot 4 becomes subtitleText.
        viewsWithIds.put(R.id.action, 1);
        viewsWithIds.put(R.id.image_layer, 2);
        viewsWithIds.put(R.id.title_text, 3);
        viewsWithIds.put(R.id.subtitle, 4);
    }
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemVideoRelatedListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 must stay one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ItemVideoRelatedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, cardview is slot 1 (action) as CardView. A view of another type there throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            );
        // The root from slot 0 is held only in this field.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Removes the root's tag after mapping, then setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the last step, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Sets exactly 0x1 under the lock, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read of the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Atomic read-and-clear. hasPendingBindings() is false until invalidateAll() runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * All bits set at first. The constructor's invalidateAll() leaves only 0x1.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Reports no change for any field, because the superclass tracks 0 observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
