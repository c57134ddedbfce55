/*
 * Holds typed references to the main screen's bottom navigation, floating action button, toolbar,
 * content frame and pager, so callers reach them without looking views up. The fields are final
 * and set once by a concrete binding's constructor, which passes the views and the observed-field
 * count through.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final AHBottomNavigation bottomNavigation;
    public final FloatingActionButton fab;
    public final Toolbar toolbar;
    public final FrameLayout contentFrame;
    public final AHBottomNavigationViewPager viewPager;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track.
     * MainActivityBindingImpl passes 0.
     */
    protected MainActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AHBottomNavigation bottomNavigation
            , FloatingActionButton fab
            , Toolbar toolbar
            , FrameLayout contentFrame
            , AHBottomNavigationViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.fab = fab;
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.viewPager = viewPager;
    }

}
