/*
 * Shows one group notice passed as a Parcelable extra: a pinned tag, the title, HTML content, a
 * time and an optional action button that runs the notice's jump action. A long press on the
 * content copies its text. The screen closes at once when no notice was passed.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import util.ToastUtil;

import com.brivivia.android.databinding.AppActivityGroupNoticeDetailBinding;
import com.brivivia.android.ui2.im_group.adapter.GroupNoticeListAdapter;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core.JumpNavigator;

import app.imgroup.GroupEventSimplePresenter;

import java.util.Date;

public class GroupNoticeDetailActivity extends BaseGroupActivity<GroupEventSimplePresenter> {
    public AppActivityGroupNoticeDetailBinding binding;

    public GroupNoticeInfo notice;
    public String groupId;

    @Override
    public View createContentView() {
        binding = AppActivityGroupNoticeDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public GroupEventSimplePresenter createPresenter() {
        return new GroupEventSimplePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    public void getIntentData() {
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        notice = getIntent().getParcelableExtra("INTENT_GROUP_NOTICE_INFO");
    }

    public final void setupViews() {

        // getIntentData must have filled notice before this runs; without a notice the activity
        // finishes and nothing is bound.
        if (notice == null) {
            finish();
            return;
        }

        // Only an isTop value of exactly 1 shows the pinned tag.
        binding.tvTop.setVisibility(notice.getIsTop() == 1 ? View.VISIBLE : View.GONE);

        binding.tvTitle.setText(notice.getTitle());
        String content = (notice.getContent() == null) ? "" : notice.getContent();

        // API 24 and later parse with compact mode; older versions use the single-argument call. A
        // null content becomes an empty string first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT, null, null));
        } else {
            binding.tvContent.setText(Html.fromHtml(content));
        }

        // The notice time is in seconds and is scaled to milliseconds, for example 60 becomes
        // 60000, then formatted with the list adapter's shared formatter.
        binding.tvTime.setText(GroupNoticeListAdapter.dateFormat.format(new Date(notice.getTime() * 1000L)));


        // An empty button text falls back to the default label.
        if (!TextUtils.isEmpty(notice.getButtonTxt())) {
            binding.btnJumpAct.setText(notice.getButtonTxt());
        } else {
            binding.btnJumpAct.setText("点击前往");
        }

        // The button is shown and clickable only when the notice has an action object.
        if (notice.getActObj() != null) {
            binding.btnJumpAct.setVisibility(View.VISIBLE);
            binding.btnJumpAct.setOnClickListener(this::onJumpClick);
        } else {
            binding.btnJumpAct.setVisibility(View.GONE);
        }

        binding.tvContent.setOnLongClickListener(this::onCopyLongClick);
    }

    private void onJumpClick(View v) {
        if (notice == null || notice.getActObj() == null) {
            return;
        }
        JumpNavigator.dispatchJump(notice.getActObj());
    }

    private boolean onCopyLongClick(View v) {
        SdkUtil.copyToClipboard(binding.tvContent.getText().toString());
        ToastUtil.show("复制成功");
        // Returns false, so the long click is not marked as consumed.
        return false;
    }
}
