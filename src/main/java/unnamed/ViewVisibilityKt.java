package unnamed;

import android.view.View;

public final class ViewVisibilityKt {
    public static final void showView(View view) {
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }

    public static final void hideView(View view) {
        // 8 is View.GONE, so the view takes no layout space.
        view.setVisibility(8);
    }
}
