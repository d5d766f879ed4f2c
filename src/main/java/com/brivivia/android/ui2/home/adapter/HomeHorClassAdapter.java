/*
 * Draws a horizontal strip of class names; each item is a small vertical layout with a TextView
 * above a short indicator bar. The look comes from the adapter's public settings, and the setters
 * return the adapter for chaining. Padding, background and the indicator colour are applied only
 * when a row is created, so they must be set before the list makes its rows. Colours, bold,
 * indicator visibility and margins are read on every bind. A tap runs onClassTapped, which leaves
 * the selected flag on the tapped bean alone, redraws all rows and then reports the bean twice: as
 * itself and sorted into a level slot.
 */
package com.brivivia.android.ui2.home.adapter;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.helper.AppUtils;

/**
 * A strip of game classes to pick one from (the game library's class bar, the ranking's and the
 * open-server page's class filters). The picked class is shown selected (its colour, bold, the
 * indicator under it) and reported to the listener.
 */
public class HomeHorClassAdapter extends BaseRecyclerAdapter<HomeGameClassBean, HomeHorClassAdapter.ViewHolder> {

    /**
     * Told of the class the user picked.
     */
    public interface ClassClickListener {
        /**
         * A class of the strip was tapped.
         */
        void onClassClick(HomeGameClassBean classBean);

        /**
         * The class at this position was picked elsewhere (a class picker dialog).
         */
        default void onClassPositionClick(int position) {
        }

        /**
         * The picked classes by level: a main class, a sub-class and a sub-class of it; the ones
         * not picked are null.
         */
        default void onClassesChanged(HomeGameClassBean parentClass, HomeGameClassBean subClass, HomeGameClassBean subChildClass) {
        }

        /**
         * Classes picked in the class dialog; flagCustom is true when the user picked them there.
         */
        default void onClassSelected(HomeGameClassBean parentClass, HomeGameClassBean subClass, HomeGameClassBean subChildClass, boolean flagCustom) {
        }
    }

    /**
     * May be null; a tap then still moves the selection, but nobody is told.
     */
    public final ClassClickListener listener;
    public boolean boldOnSelect = true;
    public boolean showIndicator = true;
    public int itemBackgroundRes;
    public int normalTextColor;
    public int selectedTextColor;
    /**
     * This is the left margin of every class except the first, so it is the gap between
     * neighbours.
     */
    public int itemSpacing = AppUtils.dpToPx(8f);
    public int itemPaddingVertical = AppUtils.dpToPx(4f);
    /**
     * startMargin replaces itemSpacing on the first class, and endMargin goes to the right of the
     * last; both start at 0.
     */
    public int startMargin;
    public int endMargin;

    public HomeHorClassAdapter(ClassClickListener listener) {
        this.listener = listener;
        normalTextColor = BaseApplication.getAppContext().getResources().getColor(R.color.ppx_text_content);
        selectedTextColor = BaseApplication.getAppContext().getResources().getColor(R.color.ppx_theme);
    }

    public HomeHorClassAdapter setBoldOnSelect(boolean boldOnSelect) {
        this.boldOnSelect = boldOnSelect;
        return this;
    }

    public HomeHorClassAdapter setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public HomeHorClassAdapter setItemBackgroundRes(int itemBackgroundRes) {
        this.itemBackgroundRes = itemBackgroundRes;
        return this;
    }

    /**
     * The colour of the classes not picked.
     */
    public HomeHorClassAdapter setTextColor(int textColor) {
        this.normalTextColor = textColor;
        return this;
    }

    public HomeHorClassAdapter setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        return this;
    }

    /**
     * The gap between two classes, px.
     */
    public HomeHorClassAdapter setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
        return this;
    }

    public HomeHorClassAdapter setItemPaddingVertical(int itemPaddingVertical) {
        this.itemPaddingVertical = itemPaddingVertical;
        return this;
    }

    public HomeHorClassAdapter setStartMargin(int startMargin) {
        this.startMargin = startMargin;
        return this;
    }

    public HomeHorClassAdapter setEndMargin(int endMargin) {
        this.endMargin = endMargin;
        return this;
    }

    /**
     * The position of this class in the strip, or -1.
     */
    public int indexOf(HomeGameClassBean classBean) {
        // List.indexOf matches by equals, so an equal bean that is not the instance in the strip
        // still finds its position.
        return classBean == null ? -1 : dataList.indexOf(classBean);
    }

    @Override
    public String getItemKey(HomeGameClassBean item) {
        // A class is keyed by its class id; a null item has a null key.
        return item == null ? null : item.getClassId();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView textView = new TextView(parent.getContext());
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        int padding = AppUtils.dpToPx(8f);
        // itemPaddingVertical is read here, so a later setItemPaddingVertical reaches only rows
        // made after it.
        textView.setPadding(padding, itemPaddingVertical, padding, itemPaddingVertical);
        if (itemBackgroundRes != 0) {
            textView.setBackgroundResource(itemBackgroundRes);
        }
        layout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View indicator = new View(parent.getContext());
        // The bar takes the selected colour current at creation; setSelectedTextColor called
        // afterwards changes the text of later binds but not the bars already made.
        indicator.setBackgroundColor(selectedTextColor);
        layout.addView(indicator, new LinearLayout.LayoutParams(AppUtils.dpToPx(12f), AppUtils.dpToPx(2f)));
        return new ViewHolder(layout, textView, indicator);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeGameClassBean bean = getItem(position);
        if (bean == null) {
            return;
        }
        // New params are made on each bind, since a reused row may move from first or last place
        // into the middle. With three classes, startMargin 16, itemSpacing 8 and endMargin 16, the
        // left margins are 16, 8, 8 and the right ones 0, 0, 16; a single class gets 16 on both
        // sides.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = position == 0 ? startMargin : itemSpacing;
        lp.rightMargin = position == getItemCount() - 1 ? endMargin : 0;
        holder.itemView.setLayoutParams(lp);
        boolean selected = bean.isSelected();
        holder.textView.setText(bean.getClassName());
        holder.textView.setSelected(selected);
        holder.textView.setTextColor(selected ? selectedTextColor : normalTextColor);
        holder.textView.setTypeface(selected && boldOnSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // INVISIBLE rather than GONE keeps the bar's space, so the text does not jump when the
        // selection moves.
        holder.indicator.setVisibility(selected && showIndicator ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> onClassTapped(holder.getAdapterPosition()));
    }

    /**
     * Selects the class at this position alone and tells the listener: the class itself, and the
     * class by its level (1 a main class, 2 a sub-class, else a sub-class of a sub-class).
     */
    public void onClassTapped(int position) {
        HomeGameClassBean bean = getItem(position);
        if (bean == null) {
            return;
        }
        // Identity, not equals, decides the selection, so only the tapped instance is marked.
        for (HomeGameClassBean item : dataList) {
            if (item != null) {
                item.setSelected(item == bean);
            }
        }
        notifyDataSetChanged();
        if (listener == null) {
            return;
        }
        listener.onClassClick(bean);
        int level = bean.getLevel();
        // The level sorts the bean into one of three slots and the other two get null. Level 1
        // gives (bean, null, null), level 2 gives (null, bean, null), and any other level, 0 or 3
        // alike, gives (null, null, bean).
        listener.onClassesChanged(level == 1 ? bean : null, level == 2 ? bean : null, level != 1 && level != 2 ? bean : null);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final View indicator;

        public ViewHolder(@NonNull View itemView, TextView textView, View indicator) {
            super(itemView);
            this.textView = textView;
            this.indicator = indicator;
        }
    }
}
