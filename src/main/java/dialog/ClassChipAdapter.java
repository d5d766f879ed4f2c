/*
 * Builds plain TextView chips in code and keeps the selection on the beans themselves, so
 * getSelected only has to scan dataList for the flag. A tap rewrites every bean's flag, redraws
 * the whole list and then reports the tapped position and bean to the item listener.
 */
package dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.helper.AppUtils;

/**
 * The game classes of a class dialog as chips; a tap selects the tapped class alone (or clears it
 * when allowNone and it was selected) and tells the listener.
 */
public class ClassChipAdapter extends BaseRecyclerAdapter<HomeGameClassBean, ClassChipAdapter.ChipHolder> {

    /**
     * Fixed at construction: true lets a second tap clear the selection, false makes every tap
     * select.
     */
    public final boolean allowNone;

    public ClassChipAdapter(boolean allowNone) {
        this.allowNone = allowNone;
    }

    /**
     * The selected class, or null.
     */
    public HomeGameClassBean getSelected() {
        // Returns the first flagged bean in list order; an empty list or a list with no flagged
        // bean gives null.
        for (HomeGameClassBean bean : dataList) {
            if (bean != null && bean.isSelected()) {
                return bean;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public ChipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView chip = new TextView(parent.getContext());
        // The same 6dp value serves as both the inner padding and the outer margin, and the
        // MATCH_PARENT width fills the grid cell.
        int padding = AppUtils.dpToPx(6f);
        chip.setPadding(padding, padding, padding, padding);
        chip.setGravity(Gravity.CENTER);
        chip.setTextSize(13);
        chip.setSingleLine(true);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(padding, padding, padding, padding);
        chip.setLayoutParams(lp);
        return new ChipHolder(chip);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipHolder holder, int position) {
        HomeGameClassBean bean = getItem(position);
        TextView chip = (TextView) holder.itemView;
        if (bean == null) {
            return;
        }
        chip.setText(bean.getClassName());
        boolean selected = bean.isSelected();
        chip.setTextColor(chip.getResources().getColor(selected ? R.color.ppx_text_white : R.color.ppx_text_content));
        chip.setBackgroundColor(chip.getResources().getColor(selected ? R.color.ppx_theme : R.color.ppx_view_bg_f5));
        chip.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, because the
            // holder may have been rebound or moved since.
            int pos = holder.getAdapterPosition();
            HomeGameClassBean tapped = getItem(pos);
            if (tapped == null) {
                return;
            }
            // Example: with allowNone true and the tapped chip already selected, select is false
            // and every bean is cleared; in every other case only the tapped bean ends up
            // selected. With allowNone false, a tap on the selected chip keeps it selected and
            // still notifies.
            boolean select = !(allowNone && tapped.isSelected());
            for (HomeGameClassBean item : dataList) {
                if (item != null) {
                    item.setSelected(select && item == tapped);
                }
            }
            // A full redraw is needed because the chip that was selected before, elsewhere in the
            // list, changes colour too.
            notifyDataSetChanged();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(pos, tapped);
            }
        });
    }

    public static class ChipHolder extends RecyclerView.ViewHolder {
        public ChipHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
