/*
 * Lists click plans in a RecyclerView and lets each row be started, edited or deleted. Binding a
 * row sets its name and type tag and wires the start and more buttons. The more button opens a
 * popup whose edit and delete views are inflated once in the constructor and rebound to the tapped
 * plan each time it is shown. Deletion goes through a confirm dialog that stops the plan if it is
 * the running one, then removes it from PlanManager and from this adapter. popupWindow is non-null
 * only while a popup is open, because its dismiss listener clears it.
 */
package com.brivivia.sdk.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import util.ToastUtil;
import com.evtarix.emuclicklib.bean.Plan;

import stack.ActivityStack;
import app.plan.PlanManager;
import app.core2.SdkState;
import app.dialog3.ConfirmDialog;
import app.dialog3.MinePageDialog;
import app.dialog3.PlanEditDialog;
import log.Logger;
import app.sdk.AppContextHolder;

/**
 * 多点点击适配器
 */
public class MultipleClickAdapter extends BaseRecyclerAdapter<Plan, MultipleClickAdapter.Holder> {

    /**
     * Holds the open popup, or null; showPopup uses it to decide between opening and closing.
     */
    public PopupWindow popupWindow = null;
    public View popupContentView = null;
    public TextView editButton;
    public TextView deleteButton;


    public MultipleClickAdapter() {
        // Inflated once with the app context and no parent, so every popup this adapter creates
        // reuses the same content view.
        popupContentView = LayoutInflater.from(SdkState.getAppContext()).inflate(ResourceIds.LayoutIds.popup_plan_more, null);
        editButton = popupContentView.findViewById(ResourceIds.IdRes2.tv_edit);
        deleteButton = popupContentView.findViewById(ResourceIds.IdRes2.tv_delete);
    }

    /**
     * Closes the MinePageDialog singleton if it exists and is showing; it does not touch
     * popupWindow.
     */
    public final void dismissPopup() {
        MinePageDialog dialog = MinePageDialog.getInstance();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // 删除按钮点击事件
    public class DeleteClickListener implements View.OnClickListener {

        /**
         * The plan this delete button was bound to; the nested confirm listener reads it through
         * its DeleteClickListener reference.
         */
        private final Plan plan;
        private final MultipleClickAdapter adapter;

        public DeleteClickListener(MultipleClickAdapter adapter, Plan plan) {
            this.adapter = adapter;
            this.plan = plan;
        }

        @Override
        public void onClick(View v) {
            // Closes the edit/delete popup before the confirm dialog opens, so its dismiss
            // listener resets popupWindow.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

            ConfirmDialog dialog = new ConfirmDialog(AppContextHolder.getContext(), "您确定删除当前方案吗？");
            dialog.setContentGravity(Gravity.CENTER);
            dialog.setNegativeButton("取消", new CancelDeleteListener(dialog));
            dialog.setConfirmButton("确认", new ConfirmDeleteListener(DeleteClickListener.this, dialog));
            dialog.show();
        }

        /**
         * 确认删除方案
         */
        public class ConfirmDeleteListener implements View.OnClickListener {

            private final DeleteClickListener deleteClickListener;
            private final ConfirmDialog dialog;

            public ConfirmDeleteListener(DeleteClickListener deleteClickListener, ConfirmDialog dialog) {
                this.deleteClickListener = deleteClickListener;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                if (this.dialog == null) {
                    return;
                }
                dialog.dismiss();
                // The dialog is already dismissed here, so a null plan just closes the dialog
                // without deleting anything.
                if (deleteClickListener.plan == null) {
                    return;
                }
                try {
                    // The running plan is matched by id rather than by reference, and it is
                    // stopped before PlanManager deletes it.
                    if (PlanManager.getRunningPlan() != null && TextUtils.equals(deleteClickListener.plan.getPlanId(), PlanManager.getRunningPlan().getPlanId())) {
                        Logger.debug("smartclick", "连点器，删除方案时，如果有方案在运行，先退出方案");
                        PlanManager.stopPlan();
                    }
                    // Deletes from PlanManager first and then from this adapter's list; if
                    // deletePlan throws, the row stays and the catch block only prints the trace.
                    PlanManager.deletePlan(deleteClickListener.plan);
                    deleteClickListener.adapter.remove(deleteClickListener.plan);

                    deleteClickListener.adapter.notifyDataSetChanged();
                    ToastUtil.show("删除方案成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        /**
         * 取消删除方案
         */
        public class CancelDeleteListener implements View.OnClickListener {

            private final ConfirmDialog dialog;

            public CancelDeleteListener(ConfirmDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                // Only closes the dialog; the plan and the list are left unchanged.
                if (this.dialog == null) {
                    return;
                }
                dialog.dismiss();
            }
        }


    }


    /**
     * 显示列表右侧 编辑删除弹窗
     */
    public final void showPopup(View anchor, final int position, final Plan plan) {
        // Acts as a toggle: tapping more while a popup is open just closes it, and the next tap
        // opens a fresh one because onDismiss cleared the field.
        if (popupWindow != null) {
            popupWindow.dismiss();
            return;
        }

        // Listeners are replaced each time the popup is shown, so the shared edit and delete views
        // always act on the plan whose row was tapped.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                PlanEditDialog planEditDialog = new PlanEditDialog(AppContextHolder.getContext(), plan);
                planEditDialog.show();
            }
        });
        deleteButton.setOnClickListener(new DeleteClickListener(MultipleClickAdapter.this, plan));

        // Width -2 is WRAP_CONTENT, height is a fixed 72dp, and the last argument makes the popup
        // focusable.
        popupWindow = new PopupWindow(popupContentView, -2, PackageUtils.dpToPx(72.0F), true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the reference here is what lets showPopup open the popup again after
                // any kind of dismissal.
                popupWindow = null;
            }
        });

        int sdkVersion = Build.VERSION.SDK_INT;
        // Only on API 21 and 22 does the popup get a fully transparent background drawable; other
        // versions keep the default.
        if (sdkVersion == Build.VERSION_CODES.LOLLIPOP || sdkVersion == Build.VERSION_CODES.LOLLIPOP_MR1) {
            popupWindow.setTouchable(true);
            PaintDrawable paintDrawable = new PaintDrawable(Color.parseColor("#00000000"));
            popupWindow.setBackgroundDrawable(paintDrawable);
        }

        // Outside touches dismiss the popup; the showAsDropDown call below places it 80dp left of
        // the anchor's left edge and 45dp above its bottom edge.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //显示在anchor控件下面，相对位置，正负代表坐标偏移量
        popupWindow.showAsDropDown(anchor, -PackageUtils.dpToPx(80.0F), -PackageUtils.dpToPx(45.0F));
    }


    @NonNull
    @Override
    public MultipleClickAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // Inflates against parent without attaching, so the parent supplies the layout params.
        return new Holder(LayoutInflater.from(SdkState.getAppContext()).inflate(ResourceIds.LayoutIds.item_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final Plan plan = getItem(position);
        // When getItem yields null, the row's views are left as they were.
        if (plan == null) {
            return;
        }

        holder.nameView.setText(plan.getPlanName());

        // Exactly one of the two tags is visible: the clicker tag for PLAN_TYPE_CLICKER plans, and
        // the plan tag for every other type.
        if (plan.getPlanType() == Plan.PLAN_TYPE_CLICKER) {
            holder.clickerTagText.setVisibility(View.VISIBLE);
            holder.planTagText.setVisibility(View.GONE);
        } else {
            holder.clickerTagText.setVisibility(View.GONE);
            holder.planTagText.setVisibility(View.VISIBLE);
        }

        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v, position, plan);
            }
        });


        // 开始运行方案
        holder.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while any plan is running, not just this one.
                if (PlanManager.isRunning()) {
                    return;
                }

                // After starting, the top activity is finished and the MinePageDialog closed; an
                // exception from finishing, such as one from a null top activity, is printed and
                // does not stop the dialog from closing.
                PlanManager.startPlan(plan);
                try {
                    ActivityStack.getInstance().getTopActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MultipleClickAdapter.this.dismissPopup();
            }
        });
    }


    public static class Holder extends RecyclerView.ViewHolder {

        // 方案昵称
        public TextView nameView;
        // 连点器类型方案时显示
        public TextView clickerTagText;
        // 非连点器类型方案时显示
        public TextView planTagText;
        // 开始按钮
        public TextView startButton;
        // 更多方案选项
        public ImageView moreButton;


        public Holder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(ResourceIds.IdRes2.tv_plan_name);
            clickerTagText = itemView.findViewById(ResourceIds.IdRes2.tv_clicker_tag);
            planTagText = itemView.findViewById(ResourceIds.IdRes2.tv_plan_tag);
            startButton = itemView.findViewById(ResourceIds.IdRes2.tv_start);
            moreButton = itemView.findViewById(ResourceIds.IdRes2.iv_more);
        }

    }

}
