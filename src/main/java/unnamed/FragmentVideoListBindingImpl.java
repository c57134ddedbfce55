/*
 * Finds fragment_video_list's views once and hands them to the base class. The static table gives
 * each view id a slot from 1 to 11, with slot 0 for the root. mapBindings walks the tree once to
 * fill a 12-slot array, and the private constructor casts each slot into its field. With no
 * variables, the dirty flag only records that the first binding pass is still due.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds fragment_video_list: eleven id'd views under a FrameLayout root. It has no bound
 * variables.
 */
public class FragmentVideoListBindingImpl extends FragmentVideoListBinding {

    /**
     * The layout contains no include tags, so there are no included bindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // The slot numbers here must match the bindings indexes cast in the constructor below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipeLayout, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
        viewsWithIds.put(R.id.sttop, 3);
        viewsWithIds.put(R.id.lView, 4);
        viewsWithIds.put(R.id.eView, 5);
        viewsWithIds.put(R.id.nView, 6);
        viewsWithIds.put(R.id.avLoading, 7);
        viewsWithIds.put(R.id.avError, 8);
        viewsWithIds.put(R.id.avNoData, 9);
        viewsWithIds.put(R.id.txtnd, 10);
        viewsWithIds.put(R.id.adContainer, 11);
    }
    private final android.widget.FrameLayout mboundView0;

    public FragmentVideoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0 plus the 11 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private FragmentVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.design.widget.FloatingActionButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (unnamed.AdContainerLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on it, so the binding can
        // later be found from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag; with no variables, nothing else can be dirty.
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
            // There are no expressions to evaluate, so a binding pass only clears the flag.
            dirtyFlags = 0;
        }
    }

    /**
     * The flag starts with every bit set, so the binding reports pending work until invalidateAll
     * and a binding pass have run.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }
}
