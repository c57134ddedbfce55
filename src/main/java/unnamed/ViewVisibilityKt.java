package unnamed;

import android.view.View;

public final class ViewVisibilityKt {
    public static final void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static final void hideView(View view) {
        // GONE, so the view takes no layout space.
        view.setVisibility(View.GONE);
    }
}
