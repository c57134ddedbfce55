/*
 * Fragment base that calls loadData once the fragment is both visible and has a view, whichever
 * happens last. onViewCreated covers a fragment that is already visible, and setUserVisibleHint
 * covers one that becomes visible later. Subclasses override loadData and report getLoadCount so
 * that later visibility changes do not reload. It reaches the host AppBaseActivity for the shared
 * Handler and Random, and can start a native ads manager.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.HashMap;
import java.util.Random;

public abstract class BaseFragment extends Fragment {
    private com.facebook.ads.NativeAdsManager nativeAdsManager;
    private AdCallback callback;
    private HashMap viewCache;
    protected final com.facebook.ads.NativeAdsManager getNativeAdsManager() {
        return nativeAdsManager;
    }

    protected final void setCallback( AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            // A restored state whose "ReCreate" flag is true skips the load.
            if (savedInstanceState != null && savedInstanceState.getBoolean("ReCreate")) {
                return;
            }
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Returns early when the fragment is hidden, when getLoadCount is already 1 or more, or
        // before the view exists; in that last case onViewCreated does the load.
        if (!isVisibleToUser || getLoadCount() >= 1 || getView() == null) {
            return;
        }
        loadData();
    }

    public void loadData() {
    }

    private AppBaseActivity baseActivity;

    public final AppBaseActivity getBaseActivity() {
        // The host is cached after the first non-null lookup. Before attach, getActivity() gives
        // null, which is not cached, and a host that is not an AppBaseActivity throws
        // ClassCastException.
        if (this.baseActivity == null)
            this.baseActivity = (AppBaseActivity) getActivity();

        return baseActivity;
    }

    public final void initAd(int adType) {
        // Asks the ads library for 6 native ads, with all their media cached.
        nativeAdsManager = new com.facebook.ads.NativeAdsManager(getBaseActivity(), "YOUR_PLACEMENT_ID", 6);
        if (nativeAdsManager != null) {
            nativeAdsManager.loadAds(com.facebook.ads.NativeAdBase.MediaCacheFlag.ALL);
        }
    }

    public abstract int getLoadCount();

    public final Handler getHandler() {
        return getBaseActivity().getHandler();
    }

    public Random getRandom() {
        return getBaseActivity().getRandom();
    }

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
}
