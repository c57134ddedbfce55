/*
 * Holds one row's views and wires child views to the adapter's child-click listener. The adapter
 * sets itself on each data row's holder, and the click path reads the row position at tap time and
 * forwards it to ItemAdapter.dispatchChildClick.
 */
package unnamed;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of ItemAdapter. Views registered with addOnClickListener report their taps to the
 * adapter's OnChildClickListener with the row position.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private ItemAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * ItemAdapter sets this only on data rows, so the load-more footer's holder keeps null and its
     * child taps are dropped.
     */
    void setAdapter(ItemAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public BaseViewHolder addOnClickListener(@IdRes final int viewId) {
        View view = itemView.findViewById(viewId);
        // An id missing from this row adds no listener, but this is still returned so chained
        // calls carry on.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it stays right after rows above are
                    // added or removed. NO_POSITION means the row is leaving or not laid out yet.
                    int position = getAdapterPosition();
                    if (adapter != null && position != RecyclerView.NO_POSITION) {
                        adapter.dispatchChildClick(v, position);
                    }
                }
            });
        }
        return this;
    }
}
