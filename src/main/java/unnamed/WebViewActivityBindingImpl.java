package unnamed;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.solbelia.whatsapp.status.video.app.R;

public class WebViewActivityBindingImpl extends WebViewActivityBinding {

    private static final ViewDataBinding.b sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.webview_base, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
    }

    // views
    private final CoordinatorLayout coordinatorLayout;

    public WebViewActivityBindingImpl(y bindingComponent, View root) {
        // Four slots: the root plus three mapped views.
        this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebViewActivityBindingImpl(y bindingComponent, View root, Object[] bindings) {
        // Casts follow the slots: 3 progress bar, 1 toolbar, 2 web view. A mismatch throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.webkit.WebView) bindings[2]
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
            // Only reads and clears the flags; nothing is bound from the value read.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
