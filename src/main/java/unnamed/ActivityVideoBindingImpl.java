/*
 * Maps the video screen layout into nineteen slots: slot 0 is the root and slots 1 to 18 are the
 * id'd views. Each slot is cast into the VideoBinding constructor argument at the matching
 * position. With no variables, the dirty flag only records that a rebind is pending: invalidateAll
 * sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds activity_video: eighteen id'd views under a FrameLayout root. It has no bound variables.
 */
public class ActivityVideoBindingImpl extends VideoBinding {

    /**
     * No included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Each number is a slot index that must match the cast at that position in the private
        // constructor; for example, playButton is slot 6 and is cast to Button.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.titleView, 2);
        viewsWithIds.put(R.id.subtitleView, 3);
        viewsWithIds.put(R.id.playerContainer, 4);
        viewsWithIds.put(R.id.playerFrame, 5);
        viewsWithIds.put(R.id.playButton, 6);
        viewsWithIds.put(R.id.playImage, 7);
        viewsWithIds.put(R.id.repostButton, 8);
        viewsWithIds.put(R.id.saveButton, 9);
        viewsWithIds.put(R.id.shareButton, 10);
        viewsWithIds.put(R.id.whatsAppButton, 11);
        viewsWithIds.put(R.id.copyButton, 12);
        viewsWithIds.put(R.id.downloadLayout, 13);
        viewsWithIds.put(R.id.savedLayout, 14);
        viewsWithIds.put(R.id.loadingLayout, 15);
        viewsWithIds.put(R.id.relatedRecycler, 16);
        viewsWithIds.put(R.id.progressIndicator, 17);
        viewsWithIds.put(R.id.progressOverlay, 18);
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the root plus the eighteen mapped views, so adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }
    private ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the VideoBinding constructor, and a slot holding a view of
        // another type than its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.support.v4.widget.ContentLoadingProgressBar) bindings[17]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once it is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the pending rebind finds a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 replaces the all-ones starting value, and either value counts as pending.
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
            // Nothing is bound; clearing the flag is all that marks the rebind done.
            dirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding is pending from construction on.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }
}
