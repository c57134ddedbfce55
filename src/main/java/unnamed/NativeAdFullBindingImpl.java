/*
 * Binds the full-size native ad layout: it finds its thirteen views that have ids, plus the root,
 * and passes them cast to NativeAdFullBinding's constructor. The layout has no variables or
 * observable fields, so its binding state is a single dirty-flag long. The constructor's
 * invalidateAll() sets the flag to 0x1 and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports whether it is non-zero. All three read or write the flags under the
 * instance lock.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class NativeAdFullBindingImpl extends NativeAdFullBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
     * slots 1 to 13.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.native_ad_native_ad_view, 1);
        viewsWithIds.put(R.id.app_icon, 2);
        viewsWithIds.put(R.id.center_section, 3);
        viewsWithIds.put(R.id.gift_lay_txt, 4);
        viewsWithIds.put(R.id.native_ad_body, 5);
        viewsWithIds.put(R.id.inner_title, 6);
        viewsWithIds.put(R.id.gift_lay, 7);
        viewsWithIds.put(R.id.ad_icon_view, 8);
        viewsWithIds.put(R.id.inner_lay, 9);
        viewsWithIds.put(R.id.install_app_button, 10);
        viewsWithIds.put(R.id.ad_icon, 11);
        viewsWithIds.put(R.id.ad_choices_container, 12);
        viewsWithIds.put(R.id.like_image, 13);
    }
    private final android.widget.LinearLayout mboundView0;

    public NativeAdFullBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is one more than the highest slot, 13, and sets the array's length, so adding an id
        // also means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private NativeAdFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order; the first
        // argument is slot 12 (ad_choices_container) as an AppCompatTextView. A view of another
        // type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatButton) bindings[11]
            , (com.facebook.ads.AdIconView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            );
        // The root LinearLayout in slot 0 is kept here because the base class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the single bit 0x1 and requests the first
        // rebind.
        invalidateAll();
    }

    /**
     * Overwrites all flags with 0x1 under the lock, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any other bits are dropped.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked check, so it sees whole values written by invalidateAll() and executeBindings().
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Read-and-clear is done under one lock. After it, hasPendingBindings() reports false until
        // invalidateAll() runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Initially all 64 bits set. The constructor's invalidateAll() then leaves only 0x1.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever triggers a rebind.
        return false;
    }
}
