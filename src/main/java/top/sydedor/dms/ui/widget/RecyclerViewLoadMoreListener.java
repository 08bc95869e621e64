package top.sydedor.dms.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when an upward scroll brings the last item (or one within visibleThreshold of
 * it) into view. It fires once per item count: the next call needs the list to have changed size,
 * so a page that brings nothing new does not trigger another request. Layout passes (no scroll)
 * never fire it.
 */
public class RecyclerViewLoadMoreListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager mLayoutManager;
    private OnLoadMoreListener mOnLoadMoreListener;
    private int mVisibleThreshold;
    private int mLoadedItemCount = -1;

    public RecyclerViewLoadMoreListener(LinearLayoutManager layoutManager, OnLoadMoreListener onLoadMoreListener,
                                        int visibleThreshold) {
        mLayoutManager = layoutManager;
        mOnLoadMoreListener = onLoadMoreListener;
        mVisibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0) {
            return;
        }
        int itemCount = mLayoutManager.getItemCount();
        int lastVisible = mLayoutManager.findLastVisibleItemPosition();
        if (itemCount == 0 || lastVisible < itemCount - 1 - mVisibleThreshold) {
            return;
        }
        if (itemCount != mLoadedItemCount) {
            mLoadedItemCount = itemCount;
            mOnLoadMoreListener.onLoadMore();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
