/*
 * Shows the touch points of the plan being edited as rows of editable fields and writes user edits
 * straight back into each Point. Each bind tags the three EditTexts with the row position and
 * attaches TextWatchers. A watcher only accepts a change from a focused field whose tag still
 * matches, and then sets PlanEditDialog.modified. Deleting a point goes through a confirm dialog
 * that refuses to remove the last point and otherwise removes it from PlanManager and from this
 * adapter's list.
 */
package com.brivivia.sdk.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.evtarix.emuclicklib.bean.Point;

import app.core2.SdkState;
import app.dialog3.PlanEditDialog;
import app.dialog3.PointConfirmDialog;
import app.sdk.AppContextHolder;

import app.plan.PlanManager;

/**
 * 多点点击中 触点列表适配器
 */
public class MultipleClickPointAdapter extends BaseRecyclerAdapter<Point, MultipleClickPointAdapter.Holder> {

    @NonNull
    @Override
    public MultipleClickPointAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(SdkState.getAppContext()).inflate(ResourceIds.LayoutIds.item_plan_point, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final Point point = getItem(position);
        if (point == null) {
            return;
        }

        // Rows are numbered from 1, so position 0 shows 1; the same 1-based number appears in the
        // delete prompt.
        holder.indexView.setText((position + 1) + "");
        // clickTimesEdit shows click times, pressDurationEdit shows press duration and delayEdit shows the click
        // interval.
        holder.clickTimesEdit.setText(point.getPointClickTimes() + "");
        holder.pressDurationEdit.setText(point.getPointPressDuration() + "");
        holder.delayEdit.setText(point.getPointClickInterval() + "");

        // The position, as a string, is the key the watchers compare against; watchers added on an
        // earlier bind of a recycled row hold an old position, so they stop writing once the tag
        // changes.
        holder.clickTimesEdit.setTag(position + "");
        holder.pressDurationEdit.setTag(position + "");
        holder.delayEdit.setTag(position + "");

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmRemovePoint(point, position);
            }
        });

        // A new watcher is added on every bind and none are removed, which is why each one checks
        // focus and tag before writing.
        holder.clickTimesEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (point == null) {
                        return;
                    }
                    // Only a focused field whose tag equals this watcher's position is written
                    // back, so text set in an unfocused field changes nothing.
                    if (holder.clickTimesEdit.hasFocus() && (position + "").equals(holder.clickTimesEdit.getTag())) {
                        // Empty, non-numeric or out-of-int-range text makes parseInt throw, and
                        // the empty catch keeps the point's old value; clearing a field that held
                        // 5 clicks leaves the point at 5.
                        int times = Integer.parseInt(s.toString());
                        point.setPointClickTimes(times);
                        PlanEditDialog.modified = true;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        holder.pressDurationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (point == null) {
                        return;
                    }
                    if (holder.pressDurationEdit.hasFocus() && (position + "").equals(holder.pressDurationEdit.getTag())) {
                        // Parsed the same way as the click count; an unparsable value leaves the
                        // stored duration unchanged.
                        int duration = Integer.parseInt(s.toString());
                        point.setPointPressDuration(duration);
                        PlanEditDialog.modified = true;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        holder.delayEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (point == null) {
                        return;
                    }
                    if (holder.delayEdit.hasFocus() && (position + "").equals(holder.delayEdit.getTag())) {
                        // An interval typed as "200" becomes 200 on the point; text like "2a"
                        // throws and is ignored.
                        int interval = Integer.parseInt(s.toString());
                        point.setPointClickInterval(interval);
                        PlanEditDialog.modified = true;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }


    /**
     * 删除不需要的点， 不能删除所有
     */
    public final void confirmRemovePoint(final Point point, final int position) {
        // The prompt names the point by its 1-based number; for example, position 2 is shown as
        // touch point 3.
        PointConfirmDialog dialog = new PointConfirmDialog(AppContextHolder.getContext(), "您确定删除触点" + (position + 1) + "吗？");
        dialog.setTitle("提示");
        dialog.setCancelText("取消");
        dialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With exactly one point left, the delete is refused with a toast; a null list
                // skips this check.
                if (MultipleClickPointAdapter.this.getDataList() != null && MultipleClickPointAdapter.this.getDataList().size() == 1) {
                    ToastUtil.show("不能删除所有触点");
                    return;
                }
                PlanEditDialog.modified = true;
                // PlanManager's copy is removed by index and this list's copy by object; the
                // position is the one captured at bind time, which stays current because
                // removePoint rebinds every row.
                PlanManager.removePointAt(position);
                MultipleClickPointAdapter.this.removePoint(point, position);
            }
        });
        dialog.show();
    }

    /**
     * 删除触点
     */
    public final void removePoint(Point point, int position) {
        try {
            // List.remove(Object) drops the first equal element; a null list throws, and the empty
            // catch swallows it.
            getDataList().remove(point);
            // Rebinding all rows renumbers the indexes and resets every position tag.
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }


    public static class Holder extends RecyclerView.ViewHolder {

        public View itemView;
        // 触点序号
        public TextView indexView;
        /**
         * Each of the three edit fields carries its row position as a string tag.
         */
        public EditText clickTimesEdit;
        public EditText pressDurationEdit;
        // 延迟
        public EditText delayEdit;
        // 删除按钮
        public ImageView deleteButton;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            indexView = itemView.findViewById(ResourceIds.IdRes2.tv_point_index);
            clickTimesEdit = itemView.findViewById(ResourceIds.IdRes2.et_click_times);
            pressDurationEdit = itemView.findViewById(ResourceIds.IdRes2.et_press_duration);
            delayEdit = itemView.findViewById(ResourceIds.IdRes2.et_click_interval);
            deleteButton = itemView.findViewById(ResourceIds.IdRes2.iv_delete);
        }

    }

}
