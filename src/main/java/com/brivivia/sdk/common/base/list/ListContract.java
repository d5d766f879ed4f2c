/*
 * Keeps the paging state (currentPage, lastPage, loading, loadMoreFailed, hasData, state) and
 * turns it into rows through WrapperAdapter: a header, then either the screen's items or one state
 * view, then a footer. A page request sets loading, which blocks further requests until a result
 * method (showRefreshData, showLoadData, showNoData, showLoadError) clears it through
 * stopRefreshing. Each result updates the state and calls setState, which rebuilds every row. Any
 * change reported by the screen's adapter also rebuilds every row, because header and footer shift
 * its positions. After release the callback is null, so scroll checks, taps and the posted first
 * load do nothing.
 */
package com.brivivia.sdk.common.base.list;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.List;

import app.net.model.PageResult;
import app.sdk.LoadingHelper;

/**
 * Runs a paged list screen: puts the adapter into the RecyclerView behind an optional header,
 * shows the empty or error view in place of the items, loads the next page when the end is
 * reached, refreshes on pull, and hands item taps to the callback. The screen's presenter results
 * come in through the show* methods. The first page is requested once the view is laid out.
 */
public class ListContract<M> {

    /**
     * What the list asks of its screen (usually the presenter behind it).
     */
    public interface ListCallback<M> {
        /**
         * Pages count from 1: load asks for 1, and loadMore and checkLoadMore ask for currentPage
         * + 1.
         */
        void loadPage(int page);

        /**
         * Called by refresh, on a pull or a tap on the default error view; onRefreshIgnored
         * handles a pull that is turned down.
         */
        void onRefresh();

        /**
         * Wired only when the screen's adapter had no click listener of its own at construction.
         */
        void onItemClick(int position, M model);
    }

    /**
     * The screen's own views and switches for the list; null views fall back to the defaults.
     */
    public interface EmptyViewProvider {
        /**
         * Read once in the constructor; null gives no header row.
         */
        View createHeaderView();

        /**
         * Read once in the constructor and reused for every empty state; null uses the default
         * empty view.
         */
        View createEmptyView();

        /**
         * Called again each time the error row is bound, so it should return a view that can be
         * reparented.
         */
        View createErrorView();

        /**
         * Used only while pages load on reaching the end; in tap mode the default text footer is
         * always used.
         */
        View createFooterView();

        /**
         * null gives a vertical LinearLayoutManager; a manager that is not a LinearLayoutManager
         * never loads pages on scroll.
         */
        RecyclerView.LayoutManager createLayoutManager();

        /**
         * Combined with the adapter's own loadMoreEnabled: both must allow it.
         */
        boolean isLoadMoreEnabled();

        /**
         * Read once in the constructor to enable or disable the pull.
         */
        boolean isRefreshEnabled();

        /**
         * false: the next page loads when the footer is tapped, not on reaching the end.
         */
        default boolean isAutoLoadMore() {
            return true;
        }

        /**
         * Whether the page showing the list is in front; false keeps the first page from loading
         * by itself (the page loads it when it comes to the front).
         */
        default void setUserVisible(boolean visible) {
        }

        /**
         * Read only by the first load that the constructor posts.
         */
        default boolean isUserVisible() {
            return true;
        }
    }

    /**
     * The state view replaces the items only while state is not STATE_CONTENT and the adapter has
     * no items.
     */
    public static final int STATE_CONTENT = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;
    /**
     * Tag on a footer from the provider, so binding only toggles its visibility and leaves its
     * text alone.
     */
    public static final String CUSTOM_FOOTER = "list_custom_footer";

    public RecyclerView recyclerView;
    public BaseRecyclerAdapter<M, ?> adapter;
    public ListCallback<M> callback;
    public SwipeRefreshLayout refreshLayout;
    public EmptyViewProvider provider;
    public WrapperAdapter wrapper;

    public View headerView;
    /** The empty view, made once at setup: a screen may fill it (tips) before the list turns out empty. */
    public View emptyView;
    public int state = STATE_CONTENT;
    /**
     * 0 until a first page or an empty result arrives; the posted first load runs only while it is
     * 0.
     */
    public int currentPage;
    public boolean lastPage;
    /**
     * True from a page request until a result method clears it; blocks loadMore and checkLoadMore.
     */
    public boolean loading;
    /**
     * Set when a later page fails; stops loading on scroll until the retry footer is tapped or a
     * new result arrives.
     */
    public boolean loadMoreFailed;
    public boolean hasData;
    /**
     * Whether the first page is requested by itself once the list is laid out.
     */
    public boolean autoLoad = true;

    public ListContract(RecyclerView recyclerView, BaseRecyclerAdapter<M, ?> adapter, ListCallback<M> callback,
                        SwipeRefreshLayout refreshLayout, EmptyViewProvider provider) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.callback = callback;
        this.refreshLayout = refreshLayout;
        this.provider = provider;
        // Without both views nothing is wired and wrapper stays null.
        if (recyclerView == null || adapter == null) {
            return;
        }
        RecyclerView.LayoutManager manager = provider != null ? provider.createLayoutManager() : null;
        if (manager == null) {
            manager = new LinearLayoutManager(recyclerView.getContext());
        }
        recyclerView.setLayoutManager(manager);
        headerView = provider != null ? provider.createHeaderView() : null;
        emptyView = provider != null ? provider.createEmptyView() : null;
        // Made after headerView is set, since its constructor copies headerCount into the adapter.
        wrapper = new WrapperAdapter();
        recyclerView.setAdapter(wrapper);
        if (adapter.itemClickListener == null) {
            adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<M>() {
                @Override
                public void onItemClick(int position, M data) {
                    // Reads the field at tap time, so taps after release are dropped.
                    if (ListContract.this.callback != null) {
                        ListContract.this.callback.onItemClick(position, data);
                    }
                }
            });
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                checkLoadMore();
            }
        });
        if (refreshLayout != null) {
            // The provider's switch is read only here; without a provider the pull is on.
            refreshLayout.setEnabled(provider == null || provider.isRefreshEnabled());
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
        }
        // Posted so that it runs after the screen has finished setting up; the checks run then, so
        // a load the screen already started, a page that already arrived or a page that is not in
        // front skip it.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (autoLoad && (ListContract.this.provider == null || ListContract.this.provider.isUserVisible())
                        && ListContract.this.callback != null && currentPage == 0 && !loading) {
                    load();
                }
            }
        });
    }

    /**
     * Requests the first page again, as a list load (the list shows its refresh state).
     */
    public void load() {
        // Unlike refresh, does not turn on the spinner itself; showRefreshStart does that when
        // needed.
        if (callback == null) {
            return;
        }
        loading = true;
        callback.loadPage(1);
    }

    /**
     * Requests the first page as a pull-to-refresh.
     */
    public void refresh() {
        if (callback == null) {
            return;
        }
        loading = true;
        // The spinner is shown only when pulling is enabled, so a disabled pull never shows it.
        if (refreshLayout != null && refreshLayout.isEnabled()) {
            refreshLayout.setRefreshing(true);
        }
        callback.onRefresh();
    }

    public boolean isLoadMoreEnabled() {
        return (provider == null || provider.isLoadMoreEnabled()) && adapter.loadMoreEnabled;
    }

    public boolean isAutoLoadMore() {
        return provider == null || provider.isAutoLoadMore();
    }

    /**
     * Loads the next page now (the footer tapped when pages do not load by themselves).
     */
    public void loadMore() {
        // The path for a tapped footer: it ignores loadMoreFailed, hasData, state and scroll
        // position.
        if (callback == null || loading || lastPage) {
            return;
        }
        loading = true;
        callback.loadPage(currentPage + 1);
    }

    public void checkLoadMore() {
        if (callback == null || loading || lastPage || loadMoreFailed || state != STATE_CONTENT
                || !hasData || !isLoadMoreEnabled() || !isAutoLoadMore()) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // With a header, 20 items and a footer the wrapper has 22 rows, so a load starts once
        // position 20 (the last item) or the footer is visible.
        if (last >= wrapper.getItemCount() - 2) {
            loading = true;
            callback.loadPage(currentPage + 1);
        }
    }

    public void stopRefreshing() {
        // Clears loading as well as the spinner; every result method goes through here.
        loading = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void showRefreshStart() {
        loading = true;
        if (refreshLayout != null && refreshLayout.isEnabled()) {
            refreshLayout.setRefreshing(true);
        }
    }

    public void showRefreshData(PageResult<M> result, boolean isLastPage) {
        stopRefreshing();
        List<M> list = result != null ? result.getList() : null;
        // A refresh always restarts at page 1 and keeps the adapter's page in step.
        currentPage = 1;
        adapter.currentPage = 1;
        lastPage = isLastPage;
        loadMoreFailed = false;
        adapter.setData(list);
        hasData = list != null && !list.isEmpty();
        setState(hasData ? STATE_CONTENT : STATE_EMPTY);
    }

    public void showLoadData(PageResult<M> result, boolean isLastPage) {
        stopRefreshing();
        List<M> list = result != null ? result.getList() : null;
        // The page comes from the result when positive, else the next one: with currentPage 2 and
        // page 0 in the result, page 3 is appended. With nothing loaded yet (currentPage 0), the
        // list is replaced and set to page 1 whatever page the result names.
        int page = result != null && result.getPage() > 0 ? result.getPage() : currentPage + 1;
        if (page <= 1 || currentPage == 0) {
            adapter.setData(list);
            currentPage = 1;
        } else {
            adapter.addData(list);
            currentPage = page;
        }
        adapter.currentPage = currentPage;
        lastPage = isLastPage;
        loadMoreFailed = false;
        // Counted after appending, so an empty later page keeps the earlier items shown.
        hasData = adapter.getItemCount() > 0;
        setState(hasData ? STATE_CONTENT : STATE_EMPTY);
        // Checked again after layout: if the new page does not fill the screen, the next one loads
        // without a scroll.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                checkLoadMore();
            }
        });
    }

    public void showNoData() {
        stopRefreshing();
        currentPage = 1;
        // Marked as the last page so that no further page is requested until a refresh.
        lastPage = true;
        adapter.clear();
        hasData = false;
        setState(STATE_EMPTY);
    }

    /**
     * A failed first page shows the error view; a failed later page offers a retry at the end.
     */
    public void showLoadError(int page) {
        stopRefreshing();
        // A failed first page shows the error view only when no items are shown; with items
        // already shown the list stays as it was.
        if (page <= 1 || !hasData) {
            if (!hasData) {
                setState(STATE_ERROR);
            }
        } else {
            loadMoreFailed = true;
            // Rebinding turns the footer into the retry footer.
            wrapper.notifyDataSetChanged();
        }
    }

    /**
     * A pull-to-refresh that the presenter turned down (a load is still running).
     */
    public void onRefreshIgnored() {
        if (refreshLayout != null) {
            // Only the spinner stops; loading stays set because the earlier load is still running.
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Whether the list has items; screens that fill the adapter themselves set it.
     */
    public void setHasData(boolean hasData) {
        this.hasData = hasData;
        // Rebuilds every row, so the state view appears or goes away at once.
        setState(hasData ? STATE_CONTENT : STATE_EMPTY);
    }

    public void setState(int state) {
        this.state = state;
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    /**
     * The scroll listener stays attached, but checkLoadMore returns early once callback is null.
     */
    public void release() {
        callback = null;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
        }
    }

    public View createStateView(int type) {
        View view = null;
        if (provider != null) {
            // The empty view from setup is reused so text a screen put in it is kept; the error
            // view is asked for anew.
            view = type == STATE_EMPTY ? emptyView : provider.createErrorView();
        }
        if (view == null) {
            LoadingHelper.EmptyViewBuilder builder = LoadingHelper.EmptyViewBuilder.create(type, recyclerView.getContext())
                    .setRecyclerView(recyclerView);
            // The default error view retries with a refresh when tapped.
            if (type == STATE_ERROR) {
                builder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh();
                    }
                });
            }
            view = builder.build();
        }
        return view;
    }

    public View createFooterView() {
        // A screen footer is used only while pages load on reaching the end; tap mode needs the
        // text footer for its tap text.
        View view = provider != null && isAutoLoadMore() ? provider.createFooterView() : null;
        if (view != null) {
            view.setTag(CUSTOM_FOOTER);
            return view;
        }
        TextView footer = new TextView(recyclerView.getContext());
        // 12dp of padding above and below, truncated to whole pixels.
        int padding = (int) (12 * recyclerView.getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(0xFF999999);
        footer.setTextSize(13);
        return footer;
    }

    public static class StateHolder extends RecyclerView.ViewHolder {
        public StateHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Header, then the screen's items (or the empty/error view), then the load-more footer.
     */
    public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Negative values keep these rows apart from the screen adapter's own types, which must
         * not use them.
         */
        public static final int TYPE_HEADER = -10001;
        public static final int TYPE_STATE = -10002;
        public static final int TYPE_FOOTER = -10000;

        public WrapperAdapter() {
            // Every change in the screen's adapter becomes a full rebuild, because its positions
            // are shifted by the header and its item count decides the state row and footer.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
            // The screen's adapter learns how many rows come before its items.
            adapter.headerCount = headerCount();
        }

        public int headerCount() {
            return headerView != null ? 1 : 0;
        }

        public boolean showsState() {
            // A list marked empty or in error that still has items shows the items, not the state
            // view.
            return state != STATE_CONTENT && adapter.getItemCount() == 0;
        }

        public boolean showsFooter() {
            // No footer on an empty list or while the state view shows, so the footer never
            // follows the state view.
            return !showsState() && hasData && adapter.getItemCount() > 0 && isLoadMoreEnabled();
        }

        @Override
        public int getItemCount() {
            int count = headerCount();
            // For example, a header with an empty list gives 2 rows (header and state view); a
            // header, 10 items and load more gives 12.
            count += showsState() ? 1 : adapter.getItemCount();
            if (showsFooter()) {
                count++;
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerCount()) {
                return TYPE_HEADER;
            }
            int inner = position - headerCount();
            if (showsState()) {
                return inner == 0 ? TYPE_STATE : TYPE_FOOTER;
            }
            if (inner < adapter.getItemCount()) {
                return adapter.getItemViewType(inner);
            }
            return TYPE_FOOTER;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // The one header view is detached from any earlier holder before a new holder
                // takes it.
                return new StateHolder(detach(headerView));
            }
            if (viewType == TYPE_STATE) {
                // Only an empty container is made here; the state view is put in at bind time,
                // since the state may change while the holder is reused.
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new StateHolder(frame);
            }
            if (viewType == TYPE_FOOTER) {
                View footer = createFooterView();
                footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new StateHolder(footer);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int type = holder.getItemViewType();
            if (type == TYPE_HEADER) {
                return;
            }
            if (type == TYPE_STATE) {
                FrameLayout frame = (FrameLayout) holder.itemView;
                frame.removeAllViews();
                // Detached first because the reused empty view may still sit in an earlier
                // container.
                frame.addView(detach(createStateView(state)));
                return;
            }
            if (type == TYPE_FOOTER) {
                if (CUSTOM_FOOTER.equals(holder.itemView.getTag())) {
                    // The screen's own footer marks the end of the list.
                    holder.itemView.setVisibility(lastPage ? View.VISIBLE : View.INVISIBLE);
                } else if (holder.itemView instanceof TextView) {
                    TextView footer = (TextView) holder.itemView;
                    // Failure shows the retry text, then the last page shows the end text;
                    // otherwise auto mode always shows the loading text, and tap mode shows it
                    // only while a page is loading, else the tap-to-load text.
                    footer.setText(loadMoreFailed ? "加载失败，点击重试" : lastPage ? "没有更多了"
                            : isAutoLoadMore() ? "加载中..." : loading ? "加载中..." : "点击加载更多");
                    if (!loadMoreFailed && !lastPage && !isAutoLoadMore()) {
                        // In tap mode a tap requests the next page and rebinds so that the footer
                        // shows the loading text; the return keeps this listener.
                        footer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadMore();
                                notifyDataSetChanged();
                            }
                        });
                        return;
                    }
                    // After a failure a tap clears the flag and checks again; otherwise the
                    // listener is removed so a reused footer keeps no old action.
                    footer.setOnClickListener(loadMoreFailed ? new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadMoreFailed = false;
                            notifyDataSetChanged();
                            checkLoadMore();
                        }
                    } : null);
                }
                return;
            }
            // The screen's adapter binds with the position shifted past the header row.
            adapter.headerCount = headerCount();
            ((RecyclerView.Adapter<RecyclerView.ViewHolder>) (RecyclerView.Adapter<?>) adapter)
                    .onBindViewHolder(holder, position - headerCount());
        }

        public View detach(View view) {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // A view carried over from another parent gets RecyclerView layout params at full
            // width, keeping its height or wrapping when it had none.
            if (view != null && !(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return view;
        }
    }
}
