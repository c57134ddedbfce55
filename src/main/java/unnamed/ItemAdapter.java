/*
 * Holds the data list and one extra footer row, present only while getLoadMoreViewCount returns 1,
 * always at position mData.size(). The footer moves through DEFAULT, LOADING, then DEFAULT, END or
 * FAIL. A bind near the end starts a load, and loadMoreComplete, End and Fail report how it ended.
 * loading stops a second request while one is running, and nextLoadEnabled stays false after the
 * end is reached. Every change to the data or footer is followed by the matching notify call.
 */
package unnamed;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, one layout per view type, with row and child clicks
 * and a load-more footer: once a row within the last preLoadNumber rows is bound, the footer shows
 * progress and the LoadMoreListener is asked for the next page; loadMoreComplete/End/Fail report
 * the outcome (a failed footer retries when tapped). VH is BaseViewHolder.
 */
public abstract class ItemAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * The footer's view type; any data row type equal to 0x222 (546) would be treated as the
     * footer.
     */
    private static final int LOAD_MORE_VIEW = 0x00000222;
    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_FAIL = 3;
    private static final int STATUS_END = 4;

    protected AppBaseActivity activity;
    /**
     * The adapter keeps the caller's list object itself, so later changes the caller makes to it
     * need a notify call too.
     */
    protected List<T> mData;
    private final int layoutResId;
    private OnChildClickListener onChildClickListener;
    private OnItemClickListener onItemClickListener;
    private LoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnabled;
    private boolean nextLoadEnabled;
    private boolean loading;
    private int loadMoreStatus = STATUS_DEFAULT;
    /**
     * The default of 1 counts only the footer. With 20 rows plus the footer there are 21 items: at
     * 1 a load starts when position 20 is bound, at 5 when position 16 is.
     */
    private int preLoadNumber = 1;

    public ItemAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so mData is never null.
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(VH helper, T item, int position);

    @Nullable
    public T getItem(int position) {
        // An out-of-range position gives null instead of an exception.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public int getDataCount() {
        return mData.size();
    }

    public void setItems(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // A new list restarts paging, but only when a load-more listener is set.
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
            nextLoadEnabled = true;
            loading = false;
            loadMoreStatus = STATUS_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        // Given mData itself, clearing first would empty the source too, so the copy is skipped
        // and only the notify runs.
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        // Footer presence is taken before adding, because an empty list hides the footer. If the
        // list was empty and 10 rows arrive, rows 0 to 9 are inserted and the footer is then
        // inserted at 10.
        boolean footerWasShown = getLoadMoreViewCount() == 1;
        mData.addAll(newData);
        // The inserted range starts at the old size.
        notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
        if (!footerWasShown && getLoadMoreViewCount() == 1) {
            notifyItemInserted(mData.size());
        }
    }

    public void remove(int position) {
        // The position must lie inside the data or List.remove throws.
        mData.remove(position);
        notifyItemRemoved(position);
        // The rows after the removed one shift down, so they are rebound with their new positions.
        // Removing 3 from 10 rows rebinds positions 3 to 9.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Package-private, called only from BaseViewHolder's child-click listeners.
     */
    void dispatchChildClick(View view, int position) {
        if (onChildClickListener != null) {
            onChildClickListener.onChildClick(this, view, position);
        }
    }

    /** Reports view as a tap on the row at position (the RecyclerView child) to the item listener. */
    public void performItemClick(View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, view, position);
        }
    }

    public void setOnLoadMoreListener(LoadMoreListener listener, RecyclerView recyclerView) {
        // The RecyclerView is kept only so onLoadMore can be posted to it.
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreEnabled = true;
        nextLoadEnabled = true;
        loading = false;
    }

    public void setPreLoadNumber(int preLoadNumber) {
        // Values of 1 or less are ignored, so the previous setting stays.
        if (preLoadNumber > 1) {
            this.preLoadNumber = preLoadNumber;
        }
    }

    public void setEnableLoadMore(boolean enable) {
        // The footer count is compared before and after the change, so exactly one matching insert
        // or remove is sent at position mData.size().
        int oldCount = getLoadMoreViewCount();
        loadMoreEnabled = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(mData.size());
        } else if (oldCount == 0 && newCount == 1) {
            // A re-shown footer starts out in DEFAULT.
            loadMoreStatus = STATUS_DEFAULT;
            notifyItemInserted(mData.size());
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadMoreComplete() {
        // With no footer showing, this call does nothing and the flags stay as they were.
        if (getLoadMoreViewCount() == 0) return;
        loading = false;
        // Re-enabling the next load lets the next bind near the end start another load.
        nextLoadEnabled = true;
        loadMoreStatus = STATUS_DEFAULT;
        notifyItemChanged(mData.size());
    }

    public void loadMoreEnd() {
        if (getLoadMoreViewCount() == 0) return;
        loading = false;
        // After the end, only setItems with a listener set, or setOnLoadMoreListener, sets
        // nextLoadEnabled again; setEnableLoadMore does not.
        nextLoadEnabled = false;
        loadMoreStatus = STATUS_END;
        notifyItemChanged(mData.size());
    }

    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) return;
        loading = false;
        // FAIL blocks automatic loading until the footer is tapped, which sets it back to DEFAULT.
        loadMoreStatus = STATUS_FAIL;
        notifyItemChanged(mData.size());
    }

    private int getLoadMoreViewCount() {
        // An empty list hides the footer, so an empty list never starts a load.
        if (loadMoreListener == null || !loadMoreEnabled || mData.isEmpty()) return 0;
        return 1;
    }

    @Override
    public int getItemCount() {
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the data is the footer.
        return position < mData.size() ? getDefItemViewType(position) : LOAD_MORE_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == LOAD_MORE_VIEW) {
            View footer = inflater.inflate(R.layout.item_load_more, parent, false);
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap acts only in FAIL. The rebind it causes runs autoLoadMore with DEFAULT
                    // at the last position, which starts a new request.
                    if (loadMoreStatus == STATUS_FAIL) {
                        loadMoreStatus = STATUS_DEFAULT;
                        notifyItemChanged(mData.size());
                    }
                }
            });
            // The footer holder gets no adapter and no row click, so taps on it do nothing except
            // the retry above.
            return (VH) new BaseViewHolder(footer);
        }
        // Holders are always plain BaseViewHolder instances, so the unchecked cast to VH holds
        // only when VH is BaseViewHolder itself.
        final VH holder = (VH) new BaseViewHolder(inflater.inflate(getLayoutId(viewType), parent, false));
        holder.setAdapter(this);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays right after the list changes;
                // NO_POSITION is skipped.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    performItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // This runs before the footer is drawn, so a load started by this bind already shows its
        // progress view.
        autoLoadMore(position);
        if (holder.getItemViewType() == LOAD_MORE_VIEW) {
            holder.itemView.findViewById(R.id.load_more_progress)
                    .setVisibility(loadMoreStatus == STATUS_LOADING ? View.VISIBLE : View.GONE);
            TextView text = holder.itemView.findViewById(R.id.load_more_text);
            text.setVisibility(loadMoreStatus == STATUS_FAIL || loadMoreStatus == STATUS_END ? View.VISIBLE : View.GONE);
            text.setText(loadMoreStatus == STATUS_FAIL ? R.string.load_more_failed : R.string.load_more_end);
        } else {
            // Data rows go to the subclass with their current position.
            convert(holder, mData.get(position), position);
        }
    }

    /** Asks for the next page once a row within the last preLoadNumber rows is bound. */
    private void autoLoadMore(int position) {
        // A load starts only if the footer shows, the bound row is within the last preLoadNumber
        // items, the status is DEFAULT and a next load is allowed.
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - preLoadNumber
                || loadMoreStatus != STATUS_DEFAULT || !nextLoadEnabled) {
            return;
        }
        // The status changes even when a request is already running, so the footer still shows
        // progress.
        loadMoreStatus = STATUS_LOADING;
        // loading keeps a second onLoadMore from being sent until one of the loadMore calls clears
        // it.
        if (!loading) {
            loading = true;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMore();
                }
            };
            if (recyclerView != null) {
                // The request is posted because onBindViewHolder runs during layout, and a
                // listener that changes the adapter at once would notify RecyclerView while it
                // computes a layout.
                recyclerView.post(request);
            } else {
                // Without a RecyclerView the listener is called directly, during the bind.
                request.run();
            }
        }
    }

    public interface OnChildClickListener {
        void onChildClick(ItemAdapter adapter, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(ItemAdapter adapter, View view, int position);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
