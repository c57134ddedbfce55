package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the card native-ad layout. It has no bound variables, only the single dirty bit set by
 * invalidateAll().
 */
public class NativeAdCardBindingImpl extends NativeAdCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Each value is the bindings slot for that id. Slot 0 is the FrameLayout root, so 8 ids
        // need 9 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.card, 1);
        viewsWithIds.put(R.id.native_ad_native_ad_view, 2);
        viewsWithIds.put(R.id.ad_media, 3);
        viewsWithIds.put(R.id.native_ad_body, 4);
        viewsWithIds.put(R.id.native_ad_title, 5);
        viewsWithIds.put(R.id.native_ad_social_context, 6);
        viewsWithIds.put(R.id.native_ad_sponsored_label, 7);
        viewsWithIds.put(R.id.native_ad_call_to_action, 8);
    }
    private final android.widget.FrameLayout mboundView0;

    public NativeAdCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9 must stay one more than the highest slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private NativeAdCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order. For example, container
        // comes from slot 3 (ad_media). A wrong cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.v7.widget.AppCompatButton) bindings[8]
            , (com.facebook.ads.NativeAdLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.facebook.ads.AdIconView) bindings[5]
            );
        // The root sits at slot 0 and is kept here rather than in a base field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets dirtyFlags to exactly 0x1 under the lock, then calls requestRebind().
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
        // Locked read, so it agrees with writes from invalidateAll() and executeBindings().
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to 0 atomically. hasPendingBindings() is false afterwards until
        // invalidateAll() runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll() leaves only 0x1.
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
