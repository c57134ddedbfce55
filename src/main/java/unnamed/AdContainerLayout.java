/*
 * A FrameLayout whose only addition is show(), which makes it visible; nothing here hides it
 * again.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The ad slot of the video list's empty state. It starts hidden; show() makes it visible.
 */
public class AdContainerLayout extends FrameLayout {
    public AdContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
