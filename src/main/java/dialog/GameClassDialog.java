/*
 * Two ClassChipAdapter grids of four columns each share one bottom-anchored dialog, with the
 * selection state kept on the beans. Nothing reaches the listener until confirm; cancel and an
 * outside tap only dismiss.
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
import com.brivivia.android.databinding.AppDialogMainWeldadexGameClassBinding;
import com.brivivia.android.ui2.home.adapter.HomeHorClassAdapter;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;

import java.util.List;

/**
 * The game library's class dialog: a main class ("玩法") and a trait ("特性") to filter the games
 * by, each optional; confirm hands the two to the listener (onClassSelected) and closes.
 */
public class GameClassDialog extends Dialog {

    public final AppDialogMainWeldadexGameClassBinding binding;
    /**
     * Both grids allow no selection, so a second tap on the chosen chip clears it, and that side
     * can then reach confirm as null.
     */
    public final ClassChipAdapter classAdapter = new ClassChipAdapter(true);
    public final ClassChipAdapter traitAdapter = new ClassChipAdapter(true);
    /**
     * May be set at any time before confirm; if it is left null, confirm just closes the dialog.
     */
    public HomeHorClassAdapter.ClassClickListener listener;

    public GameClassDialog(Activity activity, List<HomeGameClassBean> classList, List<HomeGameClassBean> subClassList) {
        super(activity, R.style.PpxAppTheme_Dialog);
        binding = AppDialogMainWeldadexGameClassBinding.inflate(getLayoutInflater());
        // Both lists go through setData here, before onCreate attaches the adapters to their
        // grids.
        classAdapter.setData(classList);
        traitAdapter.setData(subClassList);
    }

    public void setClassClickListener(HomeHorClassAdapter.ClassClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        binding.tvClassTitle.setText("玩法");
        binding.tvTraitClassTitle.setText("特性");
        binding.tvCancel.setText("取消");
        binding.tvConfirm.setText("确定");
        binding.rvClass.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvClass.setAdapter(classAdapter);
        binding.rvTraitClass.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvTraitClass.setAdapter(traitAdapter);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> onConfirm());
    }

    public final void onConfirm() {
        // Each getter returns the first selected bean or null, so an unpicked main class or trait
        // is passed on as null.
        HomeGameClassBean parent = classAdapter.getSelected();
        HomeGameClassBean trait = traitAdapter.getSelected();
        if (listener != null) {
            listener.onClassSelected(parent, trait, null, true);
        }
        // Dismissed whether or not a listener is set.
        dismiss();
    }
}
