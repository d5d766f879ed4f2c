/*
 * Shows a full-screen dialog for editing one Plan: its name, loop count and loop interval, plus a
 * list of points for clicker plans. initDialog inflates and binds the views, sizes the container,
 * creates the adapter and copies the plan's values into the fields. Only then does it attach the
 * text watchers, so filling the fields does not count as an edit. The static modified flag is
 * cleared in the constructor and set by any text change, and the back button uses it to ask before
 * discarding. Saving validates the fields, writes them into the same Plan object passed in, hands
 * it to PlanManager.savePlan and closes.
 */
package app.dialog3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.MultipleClickPointAdapter;
import com.evtarix.emuclicklib.bean.Plan;
import com.evtarix.emuclicklib.bean.PlanDetail;
import com.evtarix.emuclicklib.bean.Point;

import app.plan.PlanManager;
import util.ToastUtil;
import app.dialog2.PresenterDialog;
import app.presenter.SimplePresenter;
import app.util2.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

//编辑方案
public class PlanEditDialog extends PresenterDialog<SimplePresenter> {

    /**
     * Static, so one flag is shared by every instance; constructing a new dialog resets it, and
     * the watchers set it on any edit.
     */
    public static boolean modified;
    public Context context;
    public RecyclerView pointsRecycler;
    public LinearLayout clickerPanel;
    public List<Point> pointList;
    public MultipleClickPointAdapter pointAdapter;
    public EditText planNameEdit;
    public TextView nameCounterText;
    public EditText loopCountEdit;
    public EditText intervalEdit;
    public TextView backButton;
    public LinearLayout dialogContainer;
    public TextView saveButton;
    /**
     * The plan is edited in place. It may be null, in which case the fields stay empty and save
     * just closes.
     */
    public final Plan plan;

    public PlanEditDialog(Context context, Plan plan) {
        super(context, ResourceIds.StyleRes2.sdk_dialog_style);
        ScreenUtils.setupWindow(getWindow());
        ScreenUtils.adjustWindow(getWindow());
        this.context = context;
        modified = false;
        this.plan = plan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    public final void initDialog() {
        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes the dialog, so leaving goes through the
        // back or save buttons and their checks.
        setCancelable(false);
        setContentView(ResourceIds.LayoutIds.sdk_dialog_plan_edit);
        bindViews();
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设定宽度
            lp.height = WindowManager.LayoutParams.MATCH_PARENT; //设定高度
            lp.gravity = Gravity.CENTER; //居中
            window.setAttributes(lp);
        }
        // Container width is a share of screen width: 85 percent in portrait and 50 percent in
        // landscape. For example, a 1080 px wide portrait screen gives 918 px, and a 2340 px wide
        // landscape screen gives 1170 px.
        ViewGroup.LayoutParams containerLp = dialogContainer.getLayoutParams();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm.widthPixels < dm.heightPixels) {
            containerLp.width = (int) (dm.widthPixels * 0.85);
        } else {
            containerLp.width = (int) (dm.widthPixels * 0.5);
        }
        dialogContainer.setLayoutParams(containerLp);
        // setupRecycler must run before fillPlanData, which clears and fills the adapter it
        // creates. bindListeners comes last so the setText calls in fillPlanData do not set
        // modified.
        setupRecycler();
        fillPlanData();
        bindListeners();
    }

    public final void bindViews() {
        backButton = findViewById(ResourceIds.IdRes2.tv_back);
        saveButton = findViewById(ResourceIds.IdRes2.tv_save);
        nameCounterText = findViewById(ResourceIds.IdRes2.tv_name_counter);
        planNameEdit = findViewById(ResourceIds.IdRes2.et_plan_name);
        loopCountEdit = findViewById(ResourceIds.IdRes2.et_loop_count);
        intervalEdit = findViewById(ResourceIds.IdRes2.et_interval);
        pointsRecycler = findViewById(ResourceIds.IdRes2.rv_points);
        clickerPanel = findViewById(ResourceIds.IdRes2.ll_clicker_panel);
        dialogContainer = findViewById(ResourceIds.IdRes2.ll_dialog_container);

        //限制方案名称不能超过12个字符
        InputFilter filterLength = new InputFilter.LengthFilter(12);
        InputFilter[] arrayFilter = new InputFilter[]{filterLength};
        // setFilters replaces any filters from the layout with just this length limit, which the
        // 12 in the counter text mirrors.
        planNameEdit.setFilters(arrayFilter);
    }

    @Override
    public SimplePresenter createPresenter() {
        return new SimplePresenter();
    }

    @SuppressLint("SetTextI18n")
    public final void fillPlanData() {
        if (plan == null) {
            return;
        }
        // The counter is set here directly because the name watcher is not attached yet; a
        // seven-character name shows 7/12.
        String planName = "" + plan.getPlanName();
        planNameEdit.setText(planName);
        nameCounterText.setText(planName.length() + "/12");
        loopCountEdit.setText("" + plan.getPlanDetail().getCycleFrequency());
        intervalEdit.setText("" + plan.getPlanDetail().getCycleIntervalMs());
        // Points are copied into a new list so the adapter does not hold the plan's own list,
        // though the Point objects themselves are the same references.
        pointList = new ArrayList<>();
        if (plan.getPlanDetail().getPointList() != null) {
            for (int i = 0; i < plan.getPlanDetail().getPointList().size(); i++)
                try {
                    pointList.add(plan.getPlanDetail().getPointList().get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        // Clearing first means a repeated fill replaces the shown points rather than appending to
        // them.
        pointAdapter.clear();
        pointAdapter.addData(pointList);
    }

    public final void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without edits the dialog closes at once; otherwise a confirm dialog asks first.
                if (modified)
                    showDiscardConfirm();
                else
                    dismiss();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (plan == null) {
                    dismiss();
                    return;
                }
                // Each field is checked after trimming, so blank input is rejected with its own
                // toast and the dialog stays open.
                if (TextUtils.isEmpty(planNameEdit.getText().toString().trim())) {
                    ToastUtil.show("方案名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(loopCountEdit.getText().toString().trim())) {
                    ToastUtil.show("方案循环次数不能为空");
                    return;
                }
                if (TextUtils.isEmpty(intervalEdit.getText().toString().trim())) {
                    ToastUtil.show("方案循环间隔不能为空");
                    return;
                }
                // If the interval text does not parse as a long, 1000 is used for the limit check
                // only; the value stored below is parsed again.
                long interval = 1000;
                String intervalText = intervalEdit.getText().toString();
                try {
                    interval = Long.parseLong(intervalText);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // 86400000 ms is 24 hours; for example, 90000000 is rejected and the dialog stays
                // open.
                if (interval > 86400000L) {
                    ToastUtil.show("循环间隔不能超过24小时");
                    return;
                }
                // A parse failure inside this block is caught. The remaining setters, savePlan and
                // the success toast are skipped, but setters that already ran have changed the
                // plan and the dialog still closes.
                try {
                    if (!TextUtils.isEmpty(planNameEdit.getText()))
                        plan.setPlanName(planNameEdit.getText().toString());
                    // A loop count of zero or less marks the plan unlimited and anything above
                    // marks it limited. For example, 0 gives unlimited, and 5 gives limited with a
                    // frequency of 5 set on the next line.
                    if (!TextUtils.isEmpty(loopCountEdit.getText()))
                        plan.getPlanDetail().setPlanCycleType(Integer.parseInt(loopCountEdit.getText().toString()) <= 0 ? PlanDetail.TYPE_PLAN_CYCLE_UNLIMITED : PlanDetail.TYPE_PLAN_CYCLE_LIMIT);
                    if (!TextUtils.isEmpty(loopCountEdit.getText()))
                        plan.getPlanDetail().setCycleFrequency(Integer.parseInt(loopCountEdit.getText().toString()));
                    if (!TextUtils.isEmpty(intervalEdit.getText()))
                        plan.getPlanDetail().setCycleIntervalMs(Integer.parseInt(intervalEdit.getText().toString()));
                    PlanManager.savePlan(plan);
                    ToastUtil.show("保存成功");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                dismiss();
            }
        });
        planNameEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter reads the live length; for example, typing a third character shows
                // 3/12.
                if (nameCounterText != null)
                    nameCounterText.setText(((s == null) ? 0 : s.length()) + "/" + 12);
                modified = true;
            }

            public void afterTextChanged(Editable s) {
            }
        });
        loopCountEdit.addTextChangedListener(textWatcher);
        intervalEdit.addTextChangedListener(textWatcher);
    }

    public final void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pointsRecycler.setLayoutManager(layoutManager);
        pointAdapter = new MultipleClickPointAdapter();
        pointsRecycler.setAdapter(pointAdapter);
        // The click-point panel appears only for plans of the clicker type. The adapter is created
        // either way, so fillPlanData can always use it.
        if (plan != null && plan.getPlanType() == Plan.PLAN_TYPE_CLICKER) {
            clickerPanel.setVisibility(View.VISIBLE);
        } else {
            clickerPanel.setVisibility(View.GONE);
        }
    }

    public final void showDiscardConfirm() {
        // Confirming dismisses this edit dialog without saving the changes.
        PointConfirmDialog dialog = new PointConfirmDialog(getContext(), "方案内容未保存，确定返回吗？");
        dialog.setTitle("");
        dialog.setCancelText("取消");
        dialog.setConfirmButton("确定", new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.show();
    }

    /**
     * This field initializer runs before the constructor body, so the watcher exists when
     * bindListeners attaches it to both the loop-count and interval fields; it only marks the plan
     * as modified.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            modified = true;
        }

        public void afterTextChanged(Editable s) {
        }
    };
}
