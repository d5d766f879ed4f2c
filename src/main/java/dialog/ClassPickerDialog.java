/*
 * Shows the classes in a four-column grid at the bottom of the screen. A tap first goes through
 * the adapter's single-select rule, and only then does the item listener post to the bus and
 * close.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogMainRankGameClassBinding;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;

import java.util.List;

import app.bus.EventBus;

/**
 * Lists the game classes of a page to pick one: the picked class is marked selected in the given
 * list and its position is posted on the bus under the page's key; then the dialog closes.
 */
public class ClassPickerDialog extends Dialog {

    public final AppDialogMainRankGameClassBinding binding;
    /**
     * allowNone is false, so after a tap the tapped class is always the one selected.
     */
    public final ClassChipAdapter adapter = new ClassChipAdapter(false);
    public final String busKey;

    public ClassPickerDialog(Activity activity, List<HomeGameClassBean> classes, String busKey) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.busKey = busKey;
        binding = AppDialogMainRankGameClassBinding.inflate(getLayoutInflater());
        // Cleared first so the adapter holds exactly the given beans; a null list leaves the grid
        // empty.
        adapter.dataList.clear();
        if (classes != null) {
            // The page's own beans, so the selection shows in its class strip too.
            adapter.dataList.addAll(classes);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full width plus bottom gravity makes the dialog sit as a sheet along the bottom edge
            // of the screen.
            window.setGravity(Gravity.BOTTOM);
        }
        binding.tvTitle.setText("全部分类");
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.rvClass.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvClass.setAdapter(adapter);
        adapter.setItemClickListener((position, data) -> {
            // The bus carries the adapter position, not the bean, so a receiver has to read the
            // class from a list in the same order.
            EventBus.post(busKey, position);
            dismiss();
        });
    }
}
