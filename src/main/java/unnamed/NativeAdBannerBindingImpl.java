package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds item_video_ad, the native-ad row of the lists. Here the root itself is the
 * NativeAdLayout, so nativeAdView is slot 0.
 */
public class NativeAdBannerBindingImpl extends NativeAdBannerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Each value is a bindings slot. 11 ids in slots 1 to 11 plus the root at slot 0 give 12
        // slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.native_ad_icon_view, 1);
        viewsWithIds.put(R.id.native_ad_social_context, 2);
        viewsWithIds.put(R.id.extra_text, 3);
        viewsWithIds.put(R.id.native_ad_body, 4);
        viewsWithIds.put(R.id.ad_media, 5);
        viewsWithIds.put(R.id.status_text, 6);
        viewsWithIds.put(R.id.native_ad_sponsored_label, 7);
        viewsWithIds.put(R.id.sponsored_label, 8);
        viewsWithIds.put(R.id.native_ad_call_to_action, 9);
        viewsWithIds.put(R.id.ad_choices_container, 10);
        viewsWithIds.put(R.id.ad_place_holder, 11);
    }

    public NativeAdBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 12 must stay one more than the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private NativeAdBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor, so slot numbers jump. For example, nativeAdTitle
        // is slot 3 (extra_text) and nativeAdView is slot 0, the root. A type mismatch throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.support.v7.widget.AppCompatButton) bindings[9]
            , (com.facebook.ads.AdIconView) bindings[1]
            , (com.facebook.ads.NativeAdLayout) bindings[0]
            , (com.facebook.ads.MediaView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            );
        // nativeAdView is the root here, so this clears the root's tag.
        this.nativeAdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x1 under the lock, then calls requestRebind().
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
        // Locked read, matching the locked writes in invalidateAll() and executeBindings().
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Atomically copies and zeroes the flags. hasPendingBindings() is false until the next
        // invalidateAll().
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * All bits set at first. The constructor's invalidateAll() reduces them to 0x1.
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
