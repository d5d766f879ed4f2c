/*
 * Adapter for a sort drop-down menu of strings. Each row shows its label in one color when it is
 * the selected position and another color otherwise. A divider is shown under every row except the
 * last. Count and items come from the list passed to the constructor through the overridden
 * getCount and getItem. setSelectedPosition only stores the index, and selectedPosition starts at
 * 0, so the first row is highlighted until it is changed.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivivia.android.R;

import java.util.List;

public class SortMenuAdapter extends ArrayAdapter<String> {

    public List<String> items;
    public int selectedPosition;
    public Context context;

    public SortMenuAdapter(Context context, List<String> items) {
        super(context, 0, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses a recycled row through the holder stored in its tag, which avoids repeating
        // findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.app_item_invite_ranking_sort_menu, null);
            holder.label = convertView.findViewById(R.id.tv_menu);
            holder.divider = convertView.findViewById(com.brivivia.sdk.R.id.view_divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // These are color resource ids; getColor resolves them to actual colors on the next line.
        int color = selectedPosition == position ? com.brivivia.sdk.R.color.ppx_text_content : com.brivivia.sdk.R.color.ppx_text_title;
        holder.label.setTextColor(context.getResources().getColor(color));
        holder.label.setText(getItem(position) + "");
        // Hides the divider only on the last row. For example, with 3 items, positions 0 and 1
        // show it and position 2 does not.
        holder.divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public static class ViewHolder {
        public TextView label;
        public View divider;
    }
}
