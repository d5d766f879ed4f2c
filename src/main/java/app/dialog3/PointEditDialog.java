/*
 * createContentView inflates the fields and prefills them from the point. A count below 1 shows as
 * 1, and a non-positive press time or interval shows as the tool's default. save parses the three
 * fields and requires a count and press above 0 and an interval of at least 0. Valid values are
 * written to the point, PlanEditDialog.modified is set and the dialog closes. Invalid input shows
 * a toast and keeps the dialog open.
 */
package app.dialog3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brivivia.android.R;
import com.evtarix.emuclicklib.base.ToolGlobalConfig;
import com.evtarix.emuclicklib.bean.Point;

import util.ToastUtil;

/**
 * Edits one point of the click tool's plan: how many times it is tapped, how long each press
 * lasts and the wait before the next tap. Saving writes them to the point and marks the plan
 * modified.
 */
public class PointEditDialog extends BaseMvpDialog {

    public final Point point;
    public final int pointIndex;
    public EditText clickTimesEdit;
    public EditText pressDurationEdit;
    public EditText clickIntervalEdit;

    public PointEditDialog(Context context, Point point, int pointIndex) {
        super(context);
        this.point = point;
        this.pointIndex = pointIndex;
        // Points are numbered from 1 for the user, so index 0 shows as 编辑点1.
        setTitle("编辑点" + (pointIndex + 1));
        // Buttons do not close the dialog by themselves, so failed validation keeps the entered
        // values on screen.
        setAutoDismiss(false);
        setCancelText("取消");
        setConfirmButton("保存", v -> save());
    }

    @Override
    public View createContentView() {
        View view = View.inflate(getContext(), R.layout.sdk_dialog_point_edit, null);
        clickTimesEdit = view.findViewById(R.id.et_point_click_times);
        pressDurationEdit = view.findViewById(R.id.et_point_press_duration);
        clickIntervalEdit = view.findViewById(R.id.et_point_click_interval);
        // With a null point the fields stay empty, and save just closes the dialog.
        if (point != null) {
            clickTimesEdit.setText(String.valueOf(Math.max(1, point.getPointClickTimes())));
            pressDurationEdit.setText(String.valueOf(point.getPointPressDuration() > 0
                    ? point.getPointPressDuration() : ToolGlobalConfig.DEFAULT_PRESS_DURATION_MS));
            clickIntervalEdit.setText(String.valueOf(point.getPointClickInterval() > 0
                    ? point.getPointClickInterval() : ToolGlobalConfig.DEFAULT_NEXT_CLICK_INTERVAL_MS));
        }
        return view;
    }

    public final void save() {
        if (point == null) {
            dismiss();
            return;
        }
        long times = parse(clickTimesEdit);
        long press = parse(pressDurationEdit);
        long interval = parse(clickIntervalEdit);
        // Empty or unparsable fields come back as -1 and fail these checks. An interval of 0 is
        // accepted, but a count or press of 0 is not.
        if (times <= 0 || press <= 0 || interval < 0) {
            ToastUtil.show("请输入有效的数值");
            return;
        }
        point.setPointClickTimes(times);
        point.setPointPressDuration(press);
        point.setPointClickInterval(interval);
        // Sets the static flag shared with PlanEditDialog. Nothing in this dialog clears it.
        PlanEditDialog.modified = true;
        dismiss();
    }

    private static long parse(EditText edit) {
        String text = edit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            // -1 marks both empty and unparsable input, such as "12a" or a number beyond the long
            // range.
            return -1;
        }
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
