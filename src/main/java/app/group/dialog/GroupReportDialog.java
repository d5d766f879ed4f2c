/*
 * Full-height bottom dialog for reporting a group chat message: it shows the sender's avatar, name
 * and message, lists complaint reasons the user can toggle, and submits the chosen reasons through
 * an ImComplaintPresenter. The constructor sizes the window and copies the reasons with each one
 * unselected, and onCreate calls setupViews, which binds the header and builds the list adapter
 * over that copy. Tapping a list item flips its selection in place and refreshes that row, and the
 * item with id 6 also shows or hides a free-text box. Confirm joins the chosen reasons and sends
 * them; the dialog closes on Cancel or onComplaintSucceeded.
 */
package app.group.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppDialogGroupReportBinding;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.ui2.im_group.adapter.GroupChatReportAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import app.dialog2.PresenterDialog;
import app.imgroup.ImComplaintPresenter;
import im.ComplaintItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报弹窗
 */
public class GroupReportDialog extends PresenterDialog<ImComplaintPresenter> implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<ComplaintItem>, ImComplaintPresenter.ComplaintView {

    /**
     * Created in setupViews, which always builds it because items is never null; onItemClick
     * relies on it to refresh the tapped row.
     */
    public GroupChatReportAdapter reportAdapter;
    public final AppDialogGroupReportBinding binding;

    public final String groupId;
    public final IMMessageInfo message;
    /**
     * A new list owned by this dialog, but the ComplaintItem objects in it are the caller's, so
     * resetting their selection also changes them for the caller.
     */
    public final List<ComplaintItem> items;

    public GroupReportDialog(Activity activity, String groupId, IMMessageInfo message, List<ComplaintItem> items) {
        super(activity, R.style.RalnoRioPayDialogLoading);
        setCanceledOnTouchOutside(true);
        this.binding = AppDialogGroupReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window dialogWin = this.getWindow();
        dialogWin.setWindowAnimations(R.style.RalnoRioPayDialogLoading);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        DisplayMetrics metric = new DisplayMetrics();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        defaultDisplay.getMetrics(metric);
        layoutParams.width = metric.widthPixels;
        // Unlike the other group dialogs, height is the full display height rather than wrapped
        // content.
        layoutParams.height = metric.heightPixels;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWin.setAttributes(layoutParams);

        this.groupId = groupId;
        this.message = message;
        // 复制列表
        this.items = new ArrayList<>();
        // A null or empty input leaves the list empty, so the dialog shows no reasons and confirm
        // submits an empty string.
        if(items != null && items.size() > 0) {
            // 初始化默认所有的都是没有选中的
            for (ComplaintItem item : items) {
                item.setSelected(false);
                this.items.add(item);
            }
        }
    }

    @Override
    public void onItemClick(int position, ComplaintItem item) {
        // 反选
        try {
            boolean selected = item.getSelected();
            if (selected) {
                item.setSelected(false);
                // 隐藏输入框
                int itemId = item.getItemId();
                // Deselecting id 6 hides the keyboard through the list's window token, then hides
                // the text box; any typed text stays in the field but is ignored at submit because
                // the item is no longer selected.
                if (itemId == 6) {
                    SoftKeyBoardUtil.hideKeyBoard(binding.rvReportList.getWindowToken());
                    binding.editOther.setVisibility(View.GONE);
                }
            } else {
                item.setSelected(true);
                int itemId = item.getItemId();
                if (itemId == 6) {
                    binding.editOther.setVisibility(View.VISIBLE);
                }
            }
            // Only the tapped row is rebound, so its look matches the flag just flipped.
            reportAdapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_confirm) {
            // 提交
            if (message != null) {
                // 全部用 | 分割
                StringBuilder sb = new StringBuilder();
                if (items != null && items.size() > 0) {
                    for (int i=0; i<items.size(); i++) {
                        ComplaintItem item = items.get(i);
                        if (item.getSelected()) {
                            if (item.getItemId() == 6) {
                                String otherReason = binding.editOther.getText().toString();
                                if (!TextUtils.isEmpty(otherReason)) {
                                    sb.append(otherReason);
                                }
                            } else {
                                sb.append(item.getDescription());
                                sb.append("|");
                            }
                        }
                    }
                    // 去掉最后一个 | 符号
                    if (sb.toString().endsWith("|")) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                }
                // The message sequence identifies what is reported; the dialog stays open here and
                // onComplaintSucceeded is what closes it.
                if (presenter != null) {
                    presenter.submitComplaint(groupId, message.getSeq(), sb.toString());
                }
            }
        } else if (viewId == R.id.btn_cancel) {
            dismiss();
        } else if (viewId == R.id.edit_other) {
            // Tapping the text box explicitly asks for the soft keyboard.
            SdkUtil.showSoftInput(getContext(), binding.editOther);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @SuppressLint("SetTextI18n")
    public final void setupViews() {
        if (message != null) {
            // 显示用户和消息信息
            Glide.with(getContext())
                    .load(message.getFaceUrl())
                    .placeholder(R.drawable.app_ic_head_default)
                    .into(binding.ivUserAvatar);
            String name = message.getNickName();
            // Falls back to the sender id when the nickname is empty.
            if (TextUtils.isEmpty(message.getNickName())) {
                name = message.getSenderId();
            }
            binding.tvUserName.setText(name);
            // TODO 可以显示很多类型的消息
            String content = message.getTextMsgContent();
            int elemType = message.getElemType();
            // 非文本消息显示类型描述
            if (elemType != IMMessageInfo.MSG_TYPE_TEXT) {
                content = ChatMessageParser.getMsgTypeStr(elemType);
            }
            binding.tvUserMessage.setText(content);
        }
        // 显示原因列表
        if (items != null) {
            reportAdapter = new GroupChatReportAdapter();
            reportAdapter.setItemClickListener(this);
            reportAdapter.setData(items);
            binding.rvReportList.setAdapter(reportAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.rvReportList.setLayoutManager(linearLayoutManager);
        }
        // The buttons and the text box are wired even when message is null, but confirm then does
        // nothing.
        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.editOther.setOnClickListener(this);
    }

    @Override
    public void onComplaintFailed() {

    }

    @Override
    public void onComplaintSucceeded() {
        dismiss();
    }

    @Override
    public ImComplaintPresenter createPresenter() {
        // Passes this dialog to the presenter as its ComplaintView.
        return new ImComplaintPresenter(this);
    }
}
