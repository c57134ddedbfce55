/*
 * Lets each row pick its layout by view type, so one list can mix layouts. A subclass calls
 * addItemType once per type, before any rows are created. The row's type comes from the item's own
 * getItemType, and ItemAdapter asks getLayoutId for that type's layout when it inflates the row.
 */
package unnamed;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import java.util.List;

/**
 * ItemAdapter whose rows take their layout from their own view type (addItemType).
 */
public abstract class BaseItemAdapter<T extends TypedItem, VH extends BaseViewHolder> extends ItemAdapter<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseItemAdapter(List<T> data) {
        // The 0 passed to ItemAdapter is never read, because getLayoutId below is overridden and
        // only uses the registered table.
        super(0, data);
    }

    protected void addItemType(int viewType, @LayoutRes int layoutResId) {
        layouts.put(viewType, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        // A position outside the data gives type 0, which inflates only if a layout was added for
        // type 0.
        return item != null ? item.getItemType() : 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        int layoutResId = layouts.get(viewType, 0);
        // 0 is the lookup's fallback, so a type with no added layout fails here with a clear
        // message.
        if (layoutResId == 0) {
            throw new IllegalStateException("No layout added for view type " + viewType);
        }
        return layoutResId;
    }
}
