/*
 * Fragment base whose view cache is cleared when its view is destroyed; onShown, onHidden and
 * onRetry are final and do nothing.
 */
package unnamed;

import java.util.HashMap;

public abstract class BaseCachedFragment extends BaseFragment {
    private HashMap viewCache;

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public final void onShown() {
    }

    public final void onHidden() {
    }

    public final void onRetry() {
    }
}
