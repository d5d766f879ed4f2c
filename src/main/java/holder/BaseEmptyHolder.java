package holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.list.ListContract;

import app.sdk.LoadingHelper;

/**
 * The default look of a list screen for ListContract: no header, an empty view with the empty
 * text, an error view that retries through the list callback, an optional "end of list" footer,
 * a vertical layout, and load-more and pull-to-refresh switched on. Screens subclass it to change
 * any part.
 */
public class BaseEmptyHolder<M> implements ListContract.EmptyViewProvider {

    /**
     * The layouts of the list base screens: a SwipeRefreshLayout (swipe_refresh_layout) holding
     * the RecyclerView (recycler_view).
     */
    public static final int listActivityLayout = R.layout.activity_base_list;
    public static final int listFragmentLayout = R.layout.activity_base_list;

    public final RecyclerView recyclerView;
    public final ListContract.ListCallback<M> listCallback;
    public String emptyText = "暂无数据";
    public String footerText = "没有更多了";
    /** The footer's background colour; 0 leaves it transparent. */
    public int footerBackgroundColor;
    public int emptyTextColor;
    public boolean showFooter;
    public boolean loadMoreEnabled = true;
    public boolean refreshEnabled = true;
    public boolean autoLoadMore = true;
    public boolean relativeEmptyLayout = true;
    public boolean showEmptyImage = true;
    public boolean emptyViewEnabled = true;
    public boolean userVisible = true;
    /** The empty and error views' background colour; 0 leaves them as they are. */
    public int backgroundColor;
    /** The look of the default empty view, a LoadingHelper type (TYPE_EMPTY unless set). */
    public int emptyType = LoadingHelper.TYPE_EMPTY;

    public BaseEmptyHolder(RecyclerView recyclerView, ListContract.ListCallback<M> listCallback) {
        this.recyclerView = recyclerView;
        this.listCallback = listCallback;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public Context getContext() {
        return recyclerView.getContext();
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public String getEmptyText() {
        return emptyText;
    }

    /**
     * The text of the error view.
     */
    public String getErrorMessage() {
        return "加载失败，点击重试";
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public void setEmptyType(int emptyType) {
        this.emptyType = emptyType;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
    }

    @Override
    public boolean isUserVisible() {
        return userVisible;
    }

    public void setFooterBackgroundColor(int footerBackgroundColor) {
        this.footerBackgroundColor = footerBackgroundColor;
    }

    /**
     * The "end of list" line's text; setting one shows the line.
     */
    public void setFooterText(String footerText) {
        this.footerText = footerText;
        this.showFooter = true;
    }

    /**
     * false loads the next page only when the footer is tapped, not on reaching the end.
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    @Override
    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    /**
     * An empty view with this tip and background for a page (not a list) to show in its content.
     */
    public static View createEmptyView(View parent, String tip, int backgroundColor) {
        View view = LoadingHelper.EmptyViewBuilder.create(LoadingHelper.TYPE_EMPTY, parent.getContext()).setTip(tip).build();
        view.setBackgroundColor(backgroundColor);
        return view;
    }

    public BaseEmptyHolder<M> setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        return this;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    /**
     * false shows nothing in place of the items of an empty list (a header stays).
     */
    public void setEmptyViewEnabled(boolean emptyViewEnabled) {
        this.emptyViewEnabled = emptyViewEnabled;
    }

    @Override
    public View createHeaderView() {
        return null;
    }

    @Override
    public View createEmptyView() {
        return getEmptyView();
    }

    /**
     * The view shown in place of the items of an empty list; screens override it (or
     * createEmptyView) to show their own.
     */
    public View getEmptyView() {
        if (!emptyViewEnabled) {
            return new View(getContext());
        }
        View view = LoadingHelper.EmptyViewBuilder.create(emptyType, getContext())
                .setRecyclerView(recyclerView)
                .setIcon(showEmptyImage ? R.drawable.app_ic_list_empty : 0)
                .setTip(emptyText)
                .build();
        if (!relativeEmptyLayout && view.getLayoutParams() != null) {
            view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (emptyTextColor != 0 && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    ((TextView) group.getChildAt(i)).setTextColor(emptyTextColor);
                }
            }
        }
        if (backgroundColor != 0) {
            view.setBackgroundColor(backgroundColor);
        } else if (getBackgroundColorRes() != 0) {
            view.setBackgroundResource(getBackgroundColorRes());
        }
        return view;
    }

    /**
     * The empty view's background as a colour resource; 0 (the default) leaves it as it is.
     */
    public int getBackgroundColorRes() {
        return 0;
    }

    /**
     * The colour of the empty view's text; 0 keeps the default grey.
     */
    public void setEmptyTextColor(int emptyTextColor) {
        this.emptyTextColor = emptyTextColor;
    }

    /**
     * false shows the empty view's text without its picture.
     */
    public void setShowEmptyImage(boolean showEmptyImage) {
        this.showEmptyImage = showEmptyImage;
    }

    /**
     * false: the empty view takes its own height instead of the list's.
     */
    public void setRelativeEmptyLayout(boolean relativeEmptyLayout) {
        this.relativeEmptyLayout = relativeEmptyLayout;
    }

    @Override
    public View createErrorView() {
        return LoadingHelper.EmptyViewBuilder.create(LoadingHelper.TYPE_ERROR, getContext())
                .setRecyclerView(recyclerView)
                .setTip(getErrorMessage())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listCallback != null) {
                            listCallback.onRefresh();
                        }
                    }
                })
                .build();
    }

    /**
     * A screen's own view for a list that is loading; null (the default) leaves ListContract's
     * loading text.
     */
    public View createLoadingView() {
        return null;
    }

    /**
     * The "end of list" line when setShowFooter(true); null leaves ListContract's own footer.
     */
    @Override
    public View createFooterView() {
        if (!showFooter || TextUtils.isEmpty(footerText)) {
            return null;
        }
        TextView footer = new TextView(getContext());
        int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(0xFF999999);
        footer.setTextSize(13);
        footer.setText(footerText);
        footer.setBackgroundColor(footerBackgroundColor);
        return footer;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    @Override
    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }
}
