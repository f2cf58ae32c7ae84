/*
 * Adapts a list to RecyclerView rows: the subclass's convert binds each data row, and up to two
 * extra rows follow the data, a loading row while paging is active and one footer row holding
 * every added footer view. getItemCount and getItemViewType both derive from isLoadMore and
 * hasFooter, so the setters that change paging flags, page size, listener or footers call a notify
 * method afterwards. Binding the loading row posts one load request, and
 * notifyDataChangedAfterLoadMore ends it by clearing the in-flight flag and deciding whether
 * another page may follow. Row entrance animation runs once per position, tracked by
 * mLastPosition.
 */
package com.selrafen.lcrapiddeveloplibrary;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 RecyclerView 适配器：数据行之后依次是“加载更多”行（加载更多打开时）和尾布局行（添加过尾布局时）。
 * 子类在 convert 里绑定一行数据。
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The only type openLoadAnimation acts on; any other value turns animation off.
     */
    public static final int SCALEIN = 0x00000002;

    /**
     * View type codes for the extra rows; data rows use 0, so these must stay different from 0.
     */
    private static final int LOADING_VIEW = 0x00000222;
    private static final int FOOTER_VIEW = 0x00000333;

    protected Context mContext;

    private final int mLayoutResId;
    private List<T> mData;
    /**
     * Main-looper handler that defers the load-more callback out of onBindViewHolder.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    // 加载更多
    private int pageSize = -1;
    /**
     * Whether another page may be requested; cleared by addFooterView and by
     * notifyDataChangedAfterLoadMore(false).
     */
    private boolean mNextLoadEnable;
    private boolean mLoadingMoreEnable; // 已发出请求，等待 notifyDataChangedAfterLoadMore
    private RequestLoadMoreListener mRequestLoadMoreListener;

    // 尾布局：可多次添加，依次排在同一行里
    private LinearLayout mFooterLayout;

    // 行出现动画
    private boolean mOpenAnimationEnable;
    /**
     * Highest position animated so far; -1 means none, so position 0 animates on its first bind.
     */
    private int mLastPosition = -1;

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        // A null list becomes an empty one so mData is never null; a non-null list is stored by
        // reference, so add, remove and addData change the caller's list.
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    // 绑定时调用，默认交给两参数的 convert
    protected void convert(BaseViewHolder helper, T item, int position) {
        convert(helper, item);
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // Only with a load-more listener set are paging re-enabled and footer views cleared;
        // without one the old flag and footers stay.
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            if (mFooterLayout != null) {
                mFooterLayout.removeAllViews();
            }
        }
        // Clearing the in-flight flag also drops a request that was posted but has not run yet,
        // since the posted task rechecks it.
        mLoadingMoreEnable = false;
        // Resetting lets every row animate again on its next bind.
        mLastPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // data must not be null here, unlike in notifyDataChangedAfterLoadMore(List, boolean).
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void add(int position, T item) {
        // position must lie in 0..size; only the inserted row is notified, and the loading and
        // footer rows shift down with it.
        mData.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 打开加载更多：数据不少于 pageSize 条时在末尾显示加载行，加载行出现时请求下一页
     */
    public void openLoadMore(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        // pageSize stays -1 until this overload runs, which keeps the loading row off. Example:
        // pageSize 10 with 10 items shows it at position 10; with 9 items there is none.
        openLoadMore(enable);
    }

    public void openLoadMore(boolean enable) {
        mNextLoadEnable = enable;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        notifyDataSetChanged();
    }

    // 一页加载结束：isNextLoad 为 false 时不再加载
    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        mNextLoadEnable = isNextLoad;
        mLoadingMoreEnable = false;
        notifyDataSetChanged();
    }

    public void notifyDataChangedAfterLoadMore(List<T> data, boolean isNextLoad) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataChangedAfterLoadMore(isNextLoad);
    }

    // 添加尾布局，同时关闭加载更多
    public void addFooterView(View footer) {
        // A footer turns paging off, so the footer takes the loading row's place unless
        // openLoadMore(true) is called again.
        mNextLoadEnable = false;
        if (mFooterLayout == null) {
            // The container is created once, from the first footer's context, and the same
            // LinearLayout becomes the footer row's item view.
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    // 目前只实现了 SCALEIN：行第一次出现时从半大小放大到原大小
    public void openLoadAnimation(int animationType) {
        mOpenAnimationEnable = animationType == SCALEIN;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    public void setOnRecyclerViewItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.onRecyclerViewItemLongClickListener = listener;
    }

    private boolean isLoadMore() {
        // All four must hold. Example: flag on, pageSize 20, listener set, 25 items gives true; 15
        // items gives false.
        return mNextLoadEnable && pageSize != -1 && mRequestLoadMoreListener != null && mData.size() >= pageSize;
    }

    private boolean hasFooter() {
        // A container emptied by setNewData counts as no footer.
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0;
    }

    // 包含加载行和尾布局行
    @Override
    public int getItemCount() {
        // Example: 10 items with the loading row and a footer give 12.
        return mData.size() + (isLoadMore() ? 1 : 0) + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mData.size()) {
            return 0;
        }
        if (position == mData.size() && isLoadMore()) {
            return LOADING_VIEW;
        }
        // Any position past the data and loading row is the footer row; this holds because
        // getItemCount counts that row only when hasFooter is true.
        return FOOTER_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed on every holder creation, so mContext stays null until the first one is
        // created.
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == LOADING_VIEW) {
            return new BaseViewHolder(inflater.inflate(R.layout.def_loading, parent, false));
        }
        if (viewType == FOOTER_VIEW) {
            // No inflation: the shared footer container itself is the holder's view.
            return new BaseViewHolder(mFooterLayout);
        }
        final BaseViewHolder holder = new BaseViewHolder(inflater.inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    // The listener and the position are both read at click time, so a listener set
                    // later applies to existing rows and the position reflects the row's current
                    // place.
                    onRecyclerViewItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long click is consumed only when a listener exists and returns true.
                return onRecyclerViewItemLongClickListener != null
                        && onRecyclerViewItemLongClickListener.onItemLongClick(v, holder.getLayoutPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case LOADING_VIEW:
                // The loading row is bound as it scrolls into view, and that bind is what triggers
                // the next page.
                requestLoadMore();
                break;
            case FOOTER_VIEW:
                break;
            default:
                // Data rows come first, so the adapter position is also the index into mData.
                convert(holder, mData.get(position), position);
                addAnimation(holder, position);
                break;
        }
    }

    // 加载行被绑定（滑到列表末尾）时请求下一页；请求放到下一轮消息里，回调里可以直接刷新列表
    private void requestLoadMore() {
        // Repeated binds of the loading row while a request is in flight do nothing.
        if (mLoadingMoreEnable) {
            return;
        }
        mLoadingMoreEnable = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Rechecked when the task runs, because setNewData or
                // notifyDataChangedAfterLoadMore may have cleared the flag in the meantime.
                if (mLoadingMoreEnable && mRequestLoadMoreListener != null) {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    private void addAnimation(BaseViewHolder holder, int position) {
        // Only positions past the furthest animated one animate, so scrolling back up does not
        // replay the effect.
        if (!mOpenAnimationEnable || position <= mLastPosition) {
            return;
        }
        View view = holder.itemView;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 0.5f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.5f, 1f));
        set.setDuration(300);
        set.setInterpolator(new LinearInterpolator());
        set.start();
        mLastPosition = position;
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemLongClickListener {
        /**
         * Return true to consume the long click.
         */
        boolean onItemLongClick(View view, int position);
    }
}
