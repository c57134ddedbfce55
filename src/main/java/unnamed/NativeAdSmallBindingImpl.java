package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds item_native_ad_medium. It has no bound variables, so its only dirty state is the
 * single bit that invalidateAll() sets.
 */
public class NativeAdSmallBindingImpl extends NativeAdSmallBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Each value is the slot for that view id in the bindings array. Slot 0 is the root, so 8
        // ids need 9 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ad_media, 1);
        viewsWithIds.put(R.id.native_ad_body, 2);
        viewsWithIds.put(R.id.native_ad_title, 3);
        viewsWithIds.put(R.id.native_ad_social_context, 4);
        viewsWithIds.put(R.id.native_ad_sponsored_label, 5);
        viewsWithIds.put(R.id.native_ad_call_to_action, 6);
        viewsWithIds.put(R.id.ad_choices_container, 7);
        viewsWithIds.put(R.id.native_ad_icon, 8);
    }

    public NativeAdSmallBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9 must stay one more than the highest slot in viewsWithIds, or the casts below index
        // past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private NativeAdSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, or construction throws
        // ClassCastException. Slot 0 is the root view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.support.v7.widget.AppCompatButton) bindings[6]
            , (com.facebook.ads.NativeAdLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.facebook.ads.AdIconView) bindings[3]
            );
        this.nativeAdContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every bit with 0x1 under the lock, then calls requestRebind().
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
        synchronized(this) {
            // Reads under the same lock that invalidateAll() and executeBindings() write under.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set. The constructor's call to invalidateAll() narrows it to 0x1.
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
