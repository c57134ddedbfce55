/*
 * Robolectric tests for four helpers: the spinner factory's cube grid and its start/stop state, a
 * toggle state that checks one menu item per step, the menu icon tinter, and a toArray that goes
 * by the iterator rather than size(). The two menu tests each get a fresh, empty Menu from menu(),
 * which builds a PopupMenu on a throwaway View in the Robolectric application, so no activity is
 * needed.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilitiesTest {
    private Menu menu() {
        Context c = RuntimeEnvironment.getApplication();
        return new PopupMenu(c, new View(c)).getMenu();
    }

    @Test public void factoryBuildsRunningCubeGrid() {
        SpinnerSprite grid = SpinnerFactory.create(SpinnerType.CUBE_GRID);
        assertEquals(9, ((CubeGridSpinner) grid).getChildCount());
        grid.start();
        assertTrue(grid.isRunning());
        grid.stop();
        assertFalse(grid.isRunning());
    }

    @Test public void toggleChecksItemOfStep() {
        Menu menu = menu();
        int[] ids = {R.id.withBoth, R.id.withAudio, R.id.withVideo};
        for (int id : ids) menu.add(0, id, 0, "").setCheckable(true);
        ToggleStateBase state = new DefaultToggleState();
        // Step 2 should check withBoth, 3 withAudio and 4 withVideo (step == i + 2), and step 1
        // none; counting down from 4 also proves each call unchecks the item the previous step had
        // checked.
        for (int step = 4; step >= 1; step--) {
            state.setStep(step);
            state.applySteps(new CheckableMenu(menu));
            for (int i = 0; i < 3; i++) assertEquals(step == i + 2, menu.findItem(ids[i]).isChecked());
        }
    }

    @Test public void tinterTintsIcon() {
        ColorStateList[] tint = new ColorStateList[1];
        Menu menu = menu();
        // The anonymous drawable records the ColorStateList passed to setTintList instead of
        // tinting, so the test can read which colour the tinter applied.
        menu.add("x").setIcon(new ColorDrawable(Color.BLACK) {
            @Override public void setTintList(ColorStateList t) { tint[0] = t; }
        });
        MenuIconTinter.tintMenuIcons(menu, Color.RED);
        assertEquals(Color.RED, tint[0].getDefaultColor());
    }

    @Test public void toArrayCopiesAndTrims() {
        // size() claims 4 but the iterator yields 2, so the expected two-element array shows
        // toArray sizes its result by what it iterated, not by size().
        AbstractCollection<Object> shrunk = new AbstractCollection<Object>() {
            @Override public Iterator<Object> iterator() { return Arrays.<Object>asList("a", "b").iterator(); }
            @Override public int size() { return 4; }
        };
        assertArrayEquals(new Object[] {"a", "b"}, CollectionToArrayKtKt.toArray(shrunk));
    }
}
