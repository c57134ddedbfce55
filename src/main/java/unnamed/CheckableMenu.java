/*
 * Wraps an Android Menu so a caller can set an item's checked state by id, without looking the
 * item up first.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/**
 * The menu ToggleStateBase checks its items in: checks or unchecks the item with a given id.
 */
public class CheckableMenu {

    private final Menu menu;

    public CheckableMenu(Menu menu) {
        this.menu = menu;
    }

    /**
     * An id the menu does not hold is skipped.
     */
    public void setItemChecked(int id, boolean checked) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setChecked(checked);
        }
    }
}
