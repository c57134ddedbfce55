package unnamed;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.solbelia.whatsapp.status.video.app.R;
import com.solbelia.whatsapp.status.video.app.library.materialsearchview.MaterialSearchView;

public class SearchActivityBindingImpl extends SearchActivityBinding {

    private static final ViewDataBinding.b sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root
        // CoordinatorLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.frame_container, 2);
        sViewsWithIds.put(R.id.searchView, 3);
    }

    // views
    private final CoordinatorLayout coordinatorLayout;

    public SearchActivityBindingImpl(y bindingComponent, View root) {
        // Four slots: the root plus the three mapped views. The count must grow with
        // sViewsWithIds.
        this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchActivityBindingImpl(y bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot number put in sViewsWithIds, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.solbelia.whatsapp.status.video.app.library.materialsearchview.MaterialSearchView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        a(root);
        markDirty();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public void markDirty() {
        synchronized(this) {
            // Replaces the all-ones initial value with 1, so c() reports pending work.
            dirtyFlags = 0x1L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Only reads and clears the flags; nothing is bound from the value read.
            this.dirtyFlags = 0;
        }
    }
}
