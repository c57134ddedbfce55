/*
 * Tints every item of a menu to one color. It tints the item's own icon first, then an image with
 * id imgSort inside a view with id sort in the item's action view. Each step catches and prints
 * its own exceptions, so a failing item does not stop the others.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

public class MenuIconTinter {
    public static void tintMenuIcons(Menu toolbarMenu, int color) {
        try {
            // The outer catch covers failures of the menu itself, such as a null menu.
            for (int index = 0; index < toolbarMenu.size(); index++) {
                MenuItem menuItem = toolbarMenu.getItem(index);
                tintIcon(color, menuItem);
                tintActionViewIcon(color, menuItem);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void tintIcon(int color, MenuItem menuItem) {
        try {
            Drawable drawable = menuItem.getIcon();
            if (drawable != null) {
                // Wrap the drawable and set tint
                Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                // mutate() gives this drawable its own state, so the tint does not spread to other
                // drawables loaded from the same resource. The original drawable, not the wrapper,
                // is set back on the item.
                drawable.mutate();
                DrawableCompat.setTint(wrappedDrawable, color);
                menuItem.setIcon(drawable);
            }
        }catch (Exception e){
            e.printStackTrace();;
        }
    }

    private static void tintActionViewIcon(int color, MenuItem menuItem) {
        try {
            // Items with no action view, or whose action view lacks these ids, are left unchanged.
            if (menuItem.getActionView() != null){
                View actionView = menuItem.getActionView().findViewById(R.id.sort);
                if (actionView != null){
                    ImageView actionViewIcon = (ImageView) actionView.findViewById(R.id.imgSort);
                    if (actionViewIcon != null){
                        Drawable drawable = actionViewIcon.getDrawable();
                        // Wrap the drawable and set tint
                        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
                        drawable.mutate();
                        DrawableCompat.setTint(wrappedDrawable, color);
                        actionViewIcon.setImageDrawable(drawable);
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
