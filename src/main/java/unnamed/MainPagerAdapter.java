/*
 * Pager adapter backed by two parallel lists that addFragment fills in order, so position n
 * returns the nth fragment added. It records the page the pager reports as primary and exposes it
 * through getCurrentItem. getPageTitle returns null for every position.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    private BaseCachedFragment currentItem;

    public final BaseCachedFragment getCurrentItem() {
        // null until the pager first calls setPrimaryItem.
        return this.currentItem;
    }

    public int getCount() {
        return this.fragments.size();
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public final void addFragment( Fragment fragment,  String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    public void setPrimaryItem( ViewGroup container,int position, Object object) {
        if (this.currentItem != object) {
            // The cast requires every added fragment to extend BaseCachedFragment; any other
            // Fragment type throws ClassCastException here once it becomes primary.
            this.currentItem = (BaseCachedFragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    public MainPagerAdapter( FragmentManager manager) {
        super(manager);
    }
}
