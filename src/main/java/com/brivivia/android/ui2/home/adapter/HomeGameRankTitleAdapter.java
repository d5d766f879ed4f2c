/*
 * Shows rank tabs as plain TextViews built in code and keeps one tab marked selected in the beans
 * themselves. A tap goes to onTabTapped, which sets the selected flag on every bean and redraws
 * the whole row. Only after that does it tell the listener, so the listener already sees the new
 * selection in the data.
 */
package com.brivivia.android.ui2.home.adapter;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.helper.AppUtils;

/**
 * The row of rank tabs over a rank list. The tab whose bean is selected is shown bold in the theme
 * colour; a tap selects that tab alone and tells the listener.
 */
public class HomeGameRankTitleAdapter extends BaseRecyclerAdapter<HomeRankClassBean, HomeGameRankTitleAdapter.ViewHolder> {

    /**
     * Told of the tab the user tapped.
     */
    public interface TitleClickListener {
        void selectRankClass(int position, HomeRankClassBean tab);
    }

    public final TitleClickListener listener;

    public HomeGameRankTitleAdapter(TitleClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is no layout file: the tab is a bare centred TextView with 12dp side padding and
        // 8dp top and bottom padding, sized to its text.
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        int padding = AppUtils.dpToPx(12f);
        textView.setPadding(padding, AppUtils.dpToPx(8f), padding, AppUtils.dpToPx(8f));
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeRankClassBean tab = getItem(position);
        if (tab == null) {
            return;
        }
        boolean selected = tab.isSelected();
        holder.textView.setText(tab.getTitle());
        holder.textView.setSelected(selected);
        // The selected tab is drawn at 16sp and the others at 14sp, so with wrap-content widths
        // the tabs change size as the selection moves.
        holder.textView.setTextSize(selected ? 16 : 14);
        holder.textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.textView.setTextColor(BaseApplication.getAppContext().getResources()
                .getColor(selected ? R.color.ppx_theme : R.color.ppx_text_content));
        // The position is read when the tab is tapped, not when it is bound, so a tab that moved
        // since binding reports its current place.
        holder.itemView.setOnClickListener(v -> onTabTapped(holder.getAdapterPosition()));
    }

    public void onTabTapped(int position) {
        HomeRankClassBean tab = getItem(position);
        if (tab == null) {
            return;
        }
        // Beans are compared by identity, so of two equal beans only the tapped instance ends up
        // selected.
        for (HomeRankClassBean item : dataList) {
            if (item != null) {
                item.setSelected(item == tab);
            }
        }
        // Every row is rebound, because the tab selected before must lose its style wherever it
        // is.
        notifyDataSetChanged();
        if (listener != null) {
            listener.selectRankClass(position, tab);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ViewHolder(@NonNull TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
