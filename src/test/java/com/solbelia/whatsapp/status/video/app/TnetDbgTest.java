package com.solbelia.whatsapp.status.video.app;

import android.support.v7.widget.RecyclerView;
import com.solbelia.whatsapp.status.video.app.activity.b.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.CategoryFragment;

@RunWith(RobolectricTestRunner.class)
public class TnetDbgTest {
    @Test
    public void dbg() throws Exception {
        TestSupport.server();
        MainActivity main = TestSupport.launchMain();
        TestSupport.waitUntil(() -> false);
 for (unnamed.aeu.Event e : unnamed.aeu.getInstance().getEvents()) System.out.println("EV " + e.name + " " + e.attributes);
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            System.out.println("FRAG " + f);
 if (f instanceof CategoryFragment && ((CategoryFragment) f).getBinding()!=null) System.out.println(" e " + ((CategoryFragment) f).getBinding().eView.getVisibility()+" l "+((CategoryFragment) f).getBinding().lView.getVisibility()+" n "+((CategoryFragment) f).getBinding().nView.getVisibility());
            if (f instanceof CategoryFragment) {
                CategoryFragment c = (CategoryFragment) f;
                RecyclerView rv = c.getBinding() == null ? null : c.getBinding().recyclerView;
                System.out.println(" type " + c.getCategoryType() + " rv " + rv + (rv == null ? "" : " children " + rv.getChildCount() + " adapter " + rv.getAdapter() + " h " + rv.getHeight() + (rv.getAdapter() == null ? "" : " n " + rv.getAdapter().getItemCount())));
            }
        }
    }
}
