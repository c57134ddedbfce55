package unnamed;

import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.solbelia.whatsapp.status.video.app.library.bottomNavigation.BottomNavigation;
import com.solbelia.whatsapp.status.video.app.library.bottomNavigation.BottomNavigationViewPager;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final BottomNavigation bottomNavigation;
    public final FloatingActionButton fab;
    public final Toolbar toolbar;
    public final FrameLayout contentFrame;
    public final BottomNavigationViewPager viewPager;

    /**
     * Holds the main layout's views, each set once here. The parameter order must match the casts
     * in MainActivityBindingImpl.
     */
    protected MainActivityBinding(y _bindingComponent, View _root, int _localFieldCount
            , BottomNavigation bottomNavigation
            , FloatingActionButton fab
            , Toolbar toolbar
            , FrameLayout contentFrame
            , BottomNavigationViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.fab = fab;
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.viewPager = viewPager;
    }

}
