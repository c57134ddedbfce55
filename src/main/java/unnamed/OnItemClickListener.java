/*
 * Turns single taps on a RecyclerView into onItemClick calls without consuming any touch. Each
 * intercepted event goes to a GestureDetector built for the current RecyclerView. Its tap callback
 * resolves the child under the finger to an adapter position.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for a RecyclerView showing an ItemAdapter: a tap on a row calls onItemClick with
 * the adapter, the row view and its position. Taps pass on to the rows as usual.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public abstract void onItemClick(ItemAdapter<?, ?> adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector is rebuilt whenever a different RecyclerView is seen, so one instance can
        // move between lists. The callback reads the field, not rv.
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                    if (child != null && recyclerView.getAdapter() instanceof ItemAdapter) {
                        ItemAdapter<?, ?> adapter = (ItemAdapter<?, ?>) recyclerView.getAdapter();
                        int position = recyclerView.getChildAdapterPosition(child);
                        // NO_POSITION and positions at or past getDataCount() are ignored, so only
                        // data rows fire.
                        if (position != RecyclerView.NO_POSITION && position < adapter.getDataCount()) {
                            onItemClick(adapter, child, position);
                        }
                    }
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // Returning false means onTouchEvent below is never called and the rows still get every
        // event.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
