/*
 * Looks up the video row's inflated views. The static table maps eleven ids to slots, mapBindings
 * returns a twelve-element array, and the private constructor casts the slots into
 * ItemVideoListBinding's fields and keeps the ConstraintLayout root. No variables or observables
 * are bound, so the flag methods only track whether a rebind is pending. Every access to
 * dirtyFlags holds this object's lock, and requestRebind() is called outside it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds item_video_list, the video row: 11 id'd views under a ConstraintLayout root.
 */
public class ItemVideoListBindingImpl extends ItemVideoListBinding {

    /**
     * null means the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 11 map these ids and slot 0 is the root, so the array holds 12.
        viewsWithIds = new SparseIntArray();
        // Each id maps to one slot. A duplicate put would replace the earlier slot, and an id
        // missing from the layout leaves its slot null.
        viewsWithIds.put(R.id.image_layer, 1);
        viewsWithIds.put(R.id.icon, 2);
        viewsWithIds.put(R.id.media_view, 3);
        viewsWithIds.put(R.id.info_barrier, 4);
        viewsWithIds.put(R.id.footer_text, 5);
        viewsWithIds.put(R.id.desc_text, 6);
        viewsWithIds.put(R.id.native_ad_icon, 7);
        viewsWithIds.put(R.id.subtitle_text, 8);
        viewsWithIds.put(R.id.badge, 9);
        viewsWithIds.put(R.id.ic_menu, 10);
        viewsWithIds.put(R.id.ic_delete, 11);
    }
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemVideoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 12 must stay one more than the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private ItemVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in base-constructor order. For example, barrier takes slot 9 (badge)
        // and group takes slot 8 (subtitle_text). The casts throw ClassCastException if the
        // inflated types differ.
        super(bindingComponent, root, 0
            , (android.support.constraint.Barrier) bindings[9]
            , (android.support.constraint.Group) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        // The root ConstraintLayout from slot 0 is kept here and not passed to the base class.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the root tag after mapping and then calling setRootTag lets the view be traced
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 0x1 under the lock, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request never runs while this
        // instance's lock is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock that guards every write of dirtyFlags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called when a scheduled rebind runs. With no bound views to update, clearing the flags is
     * the whole job.
     */
    @Override
    protected void executeBindings() {
        // Clears the flags in one locked step. hasPendingBindings() returns false until
        // invalidateAll() sets 0x1 again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Begins with all 64 bits set. The constructor's invalidateAll() replaces that with 0x1.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returns false for every field id because the superclass was given 0 local fields, so no
     * observable ever reports a change here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
