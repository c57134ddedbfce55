/*
 * Base binding type for the video-list layout. It exposes each view with an id as a public final
 * field, filled once by the generated subclass's constructor from the views found in the inflated
 * tree. inflate is the entry point: DataBindingUtil builds the concrete binding, and the caller
 * attaches getRoot() to its own container.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of fragment_video_list, the list screen of CategoryFragment and
 * VideoListFragment: the list, the scroll-to-top button and the loading, error and no-data views.
 */
public abstract class FragmentVideoListBinding extends ViewDataBinding {
    /**
     * Each field below is assigned once in the constructor and points into this binding's own
     * inflated view tree.
     */
    public final SwipeRefreshLayout swipeLayout;
    public final RecyclerView recyclerView;
    public final FloatingActionButton sttop;
    public final LinearLayout lView;
    public final LinearLayout eView;
    public final LinearLayout nView;
    public final LottieAnimationView avLoading;
    public final LottieAnimationView avError;
    public final LottieAnimationView avNoData;
    public final TextView txtnd;
    public final AdContainerLayout adContainer;
    /**
     * _localFieldCount is the number of observable fields the binding tracks; the implementation
     * passes 0 because the layout binds none.
     */
    protected FragmentVideoListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout swipeLayout
        , RecyclerView recyclerView
        , FloatingActionButton sttop
        , LinearLayout lView
        , LinearLayout eView
        , LinearLayout nView
        , LottieAnimationView avLoading
        , LottieAnimationView avError
        , LottieAnimationView avNoData
        , TextView txtnd
        , AdContainerLayout adContainer
    ) {
        // The base binding keeps the root and the binding component, and owns the rebind
        // scheduling that the implementation triggers through requestRebind.
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeLayout = swipeLayout;
        this.recyclerView = recyclerView;
        this.sttop = sttop;
        this.lView = lView;
        this.eView = eView;
        this.nView = nView;
        this.avLoading = avLoading;
        this.avError = avError;
        this.avNoData = avNoData;
        this.txtnd = txtnd;
        this.adContainer = adContainer;
    }

    /**
     * With a null parent and attachToRoot false, the root is returned detached, and its XML layout
     * parameters are not resolved against any parent. The caller must add getRoot() to a container
     * itself.
     */
    public static FragmentVideoListBinding inflate(LayoutInflater inflater) {
        // DataBindingUtil picks the concrete implementation for this layout, so the result is a
        // FragmentVideoListBindingImpl.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_video_list, null, false);
    }
}
