/*
 * Builds a scrolling table of text cells at runtime from a list of string rows. The setters only
 * store settings and return this for chaining, so they must be called before show(), which builds
 * the views from them. show() makes a vertical LinearLayout holding a RecyclerView whose adapter
 * builds each row with buildRow as it binds. With lockFirstRow, row 0 is built once as the
 * detached header and the adapter starts from row 1. Every row's sideways scroll view, the
 * header's included, goes into one shared list, and a scroll in any of them is copied to the
 * others.
 */
package com.brivivia.android.ui2.vip.table.locktableview;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A table of text cells built from rows of strings (the first row is the header). show() puts it
 * into the content view given to the constructor, replacing what that view held; the header row
 * (lockFirstRow) is kept apart (getHeaderView) for the caller to place above the rows, which
 * scroll in a list; the first column (lockFirstColumn) stays while the other columns scroll
 * sideways together with the header's. Sizes are dp (text
 * sp), colours are colour resource ids.
 */
public class LockTableView {

    private final Context context;
    private final ViewGroup contentView;
    /**
     * Never null: a null table becomes an empty list, so show() builds an empty table.
     */
    private final ArrayList<ArrayList<String>> tableData;
    private boolean lockFirstColumn;
    private boolean lockFirstRow;
    /**
     * Default widths and heights are in dp.
     */
    private int firstColumnWidth = 100;
    private int firstRowHeight = 40;
    private int rowHeight = 40;
    private int columnWidth = 60;
    private int textSize = 12;
    private int headerTextSize = 14;
    /**
     * Colour fields hold resource ids; 0 means unset and the view keeps its default.
     */
    private int firstRowBackgroundColor;
    private int firstColumnBackgroundColor;
    private int contentBackgroundColor;
    private int headerTextColor;
    private int contentTextColor;
    private int cellPadding;
    /**
     * Shown in place of null or empty cell text.
     */
    private String nullableText = "";
    private int dividerColor;
    private LinearLayout tableView;
    private View headerView;
    private TableRecyclerView recyclerView;

    public LockTableView(Context context, ViewGroup contentView, ArrayList<ArrayList<String>> tableData) {
        this.context = context;
        this.contentView = contentView;
        this.tableData = tableData == null ? new ArrayList<ArrayList<String>>() : tableData;
        // The list exists from construction, so getRecyclerView works before show().
        recyclerView = new TableRecyclerView(context);
    }

    public LockTableView setLockFirstColumn(boolean lock) { lockFirstColumn = lock; return this; }

    public LockTableView setLockFirstRow(boolean lock) { lockFirstRow = lock; return this; }

    public LockTableView setFirstColumnWidth(int dp) { firstColumnWidth = dp; return this; }

    public LockTableView setFirstRowHeight(int dp) { firstRowHeight = dp; return this; }

    public LockTableView setRowHeight(int dp) { rowHeight = dp; return this; }

    public LockTableView setColumnWidth(int dp) { columnWidth = dp; return this; }

    public LockTableView setTextSize(int sp) { textSize = sp; return this; }

    public LockTableView setHeaderTextSize(int sp) { headerTextSize = sp; return this; }

    public LockTableView setFirstRowBackgroundColor(int colorRes) { firstRowBackgroundColor = colorRes; return this; }

    public LockTableView setFirstColumnBackgroundColor(int colorRes) { firstColumnBackgroundColor = colorRes; return this; }

    public LockTableView setContentBackgroundColor(int colorRes) { contentBackgroundColor = colorRes; return this; }

    public LockTableView setHeaderTextColor(int colorRes) { headerTextColor = colorRes; return this; }

    public LockTableView setContentTextColor(int colorRes) { contentTextColor = colorRes; return this; }

    public LockTableView setCellPadding(int dp) { cellPadding = dp; return this; }

    public LockTableView setNullableText(String text) { nullableText = text; return this; }

    public LockTableView setDividerColor(int colorRes) { dividerColor = colorRes; return this; }

    public TableRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** The header row built by show() (lockFirstRow), in no parent yet; null before it or without one. */
    public View getHeaderView() {
        return headerView;
    }

    public void show() {
        tableView = new LinearLayout(context);
        tableView.setOrientation(LinearLayout.VERTICAL);
        // The divider colour fills the table's background; cells sit edge to edge, so it shows
        // only where a cell has no background of its own.
        if (dividerColor != 0) {
            tableView.setBackgroundColor(color(dividerColor));
        }
        final HorizontalScrollView headerScroll = new HorizontalScrollView(context);
        // Shared by the header and every bound row; the scroll listeners walk it to keep the
        // columns aligned.
        final ArrayList<HorizontalScrollView> scrolls = new ArrayList<>();
        int bodyStart = 0;
        // An empty table gets no header even with locking on, and the list then starts at row 0.
        if (lockFirstRow && !tableData.isEmpty()) {
            headerView = buildRow(tableData.get(0), true, headerScroll, scrolls);
            bodyStart = 1;
        }
        final int start = bodyStart;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each holder starts as an empty LinearLayout; its row content is rebuilt on every
                // bind.
                return new RecyclerView.ViewHolder(new LinearLayout(context)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                LinearLayout item = (LinearLayout) holder.itemView;
                item.removeAllViews();
                // Each bind builds a new row and a new scroll view and adds it to the shared list;
                // row is 0 only when no header was split off, so that list row gets header
                // styling. Example: 5 data rows with lockFirstRow give 4 items, positions 0–3
                // showing rows 1–4.
                int row = start + position;
                item.addView(buildRow(tableData.get(row), row == 0, new HorizontalScrollView(context), scrolls));
            }

            @Override
            public int getItemCount() {
                return tableData.size() - start;
            }
        });
        tableView.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Without a content view the table is built but attached nowhere.
        if (contentView != null) {
            contentView.removeAllViews();
            contentView.addView(tableView);
        }
    }

    /**
     * One row: the first cell, then the other cells in a sideways scroll kept in step with the
     * other rows' (the whole row scrolls when the first column is not locked).
     */
    private View buildRow(ArrayList<String> cells, boolean header, final HorizontalScrollView scroll,
                          final ArrayList<HorizontalScrollView> scrolls) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout rest = new LinearLayout(context);
        rest.setOrientation(LinearLayout.HORIZONTAL);
        // Header rows use firstRowHeight and the others rowHeight, both converted from dp.
        int height = dp(header ? firstRowHeight : rowHeight);
        for (int i = 0; i < cells.size(); i++) {
            TextView cell = new TextView(context);
            String text = cells.get(i);
            cell.setText(TextUtils.isEmpty(text) ? nullableText : text);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(dp(cellPadding), 0, dp(cellPadding), 0);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, header ? headerTextSize : textSize);
            int textColor = header ? headerTextColor : contentTextColor;
            if (textColor != 0) {
                cell.setTextColor(color(textColor));
            }
            // Every header cell uses the first-row colour; in other rows column 0 uses the
            // first-column colour and the rest the content colour.
            int background = header ? firstRowBackgroundColor : i == 0 ? firstColumnBackgroundColor : contentBackgroundColor;
            if (background != 0) {
                cell.setBackgroundColor(color(background));
            }
            // With the defaults at density 2, column 0 is 200 px wide and the others 120 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(i == 0 ? firstColumnWidth : columnWidth), height);
            // Only a locked first cell sits outside the scroll; otherwise it joins the rest and
            // the whole row scrolls.
            if (i == 0 && lockFirstColumn) {
                row.addView(cell, params);
            } else {
                rest.addView(cell, params);
            }
        }
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.addView(rest);
        scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                for (HorizontalScrollView other : scrolls) {
                    // The scrollX check stops an echo: when another view is moved, its own
                    // listener fires, finds every view already at that x and moves nothing.
                    if (other != scroll && other.getScrollX() != scrollX) {
                        other.scrollTo(scrollX, 0);
                    }
                }
            }
        });
        if (!scrolls.isEmpty()) {
            // A new row starts at the first registered scroll's offset; the scroll is posted so it
            // runs after the row is laid out, when the content has a width to scroll through.
            final int x = scrolls.get(0).getScrollX();
            scroll.post(new Runnable() {
                @Override
                public void run() {
                    scroll.scrollTo(x, 0);
                }
            });
        }
        // Added after the offset is read, so a row never copies its own starting position.
        scrolls.add(scroll);
        row.addView(scroll);
        return row;
    }

    private int dp(int value) {
        // Example: 40 dp at density 2.75 gives 110 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    private int color(int colorRes) {
        // Uses Resources.getColor without a theme, so the value must be a colour resource id.
        return context.getResources().getColor(colorRes);
    }

    /**
     * The table's list of rows. The table has no pull-to-refresh or load-more: the switches are
     * kept for callers, and only the progress style is remembered.
     */
    public static class TableRecyclerView extends RecyclerView {
        private boolean pullRefreshEnabled;
        private boolean loadingMoreEnabled;
        private int refreshProgressStyle;

        public TableRecyclerView(Context context) {
            super(context);
            // Nested scrolling is turned off, so this list does not take part in nested scrolling
            // with a parent such as a NestedScrollView.
            setNestedScrollingEnabled(false);
        }

        public void setPullRefreshEnabled(boolean enabled) {
            pullRefreshEnabled = enabled;
        }

        public void setLoadingMoreEnabled(boolean enabled) {
            loadingMoreEnabled = enabled;
        }

        public void setRefreshProgressStyle(int style) {
            refreshProgressStyle = style;
        }
    }
}
