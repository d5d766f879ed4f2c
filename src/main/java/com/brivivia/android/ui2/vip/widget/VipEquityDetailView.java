/*
 * A vertical view that inflates its binding into itself and wires the table list and the receive
 * button once, in the constructor. Callers set the page type and the detail through the setters
 * and then call refreshView, which is the only step that updates what is shown. The receive button
 * is the exception: it reads detailInfo when tapped, so it follows a newly set detail at once.
 */
package com.brivivia.android.ui2.vip.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.databinding.AppViewVipEquityDetailBinding;
import com.brivivia.android.ui2.vip.adapter.VipTableAdapter;
import com.brivivia.android.ui2.vip.bean.VipEquityDetailInfo;

import app.core.JumpNavigator;

/**
 * The detail of one VIP equity: its text, its table and, for a welfare, the receive button, which
 * follows the equity's jump.
 */
public class VipEquityDetailView extends LinearLayout {

    public final AppViewVipEquityDetailBinding binding;
    public final VipTableAdapter tableAdapter = new VipTableAdapter();
    public VipEquityDetailInfo detailInfo;
    public int pageType;

    public VipEquityDetailView(Context context) {
        this(context, null);
    }

    public VipEquityDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = AppViewVipEquityDetailBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerViewSheet.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewSheet.setNestedScrollingEnabled(false);
        binding.recyclerViewSheet.setAdapter(tableAdapter);
        // Without a detail or a jump the tap does nothing. The button is disabled once the welfare
        // is received, so a received welfare does not jump.
        binding.btnReceive.setOnClickListener(v -> {
            if (detailInfo != null && detailInfo.getJumpInfo() != null) {
                JumpNavigator.dispatchJump(detailInfo.getJumpInfo());
            }
        });
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setEquityDetailInfo(VipEquityDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }

    public void refreshView() {
        // With no detail the whole view is hidden.
        if (detailInfo == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Receive content wins over the explanation; the explanation shows only when the receive
        // content is null or empty.
        String content = !TextUtils.isEmpty(detailInfo.getReceiveContent())
                ? detailInfo.getReceiveContent() : detailInfo.getExplanation();
        // Empty or null content becomes an empty string instead of being parsed as HTML.
        binding.tvHtmlContent.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        boolean hasTable = detailInfo.getTableList() != null && !detailInfo.getTableList().isEmpty();
        // The table box is hidden for a null or empty table list, but the list still goes to the
        // adapter, so the old rows are replaced.
        binding.layoutSheetClipRound.setVisibility(hasTable ? View.VISIBLE : View.GONE);
        tableAdapter.setData(detailInfo.getTableList());
        // Only the two welfare statuses show the receive area; any other status hides it.
        boolean welfare = detailInfo.getReceiveStatus() == VipEquityDetailInfo.TYPE_WELFARE_UNRECEIVE
                || detailInfo.getReceiveStatus() == VipEquityDetailInfo.TYPE_WELFARE_RECEIVED;
        binding.layoutReceive.setVisibility(welfare ? View.VISIBLE : View.GONE);
        boolean received = detailInfo.getReceiveStatus() == VipEquityDetailInfo.TYPE_WELFARE_RECEIVED;
        binding.btnReceive.setText(received ? "已领取" : "立即领取");
        // When received, the button is disabled and labelled as received; when not received, it is
        // active and labelled as ready to claim.
        binding.btnReceive.setEnabled(!received);
        binding.tvCanReceiveTips.setText(detailInfo.getReceiveCanGetTips());
        binding.tvCanReceiveTips.setVisibility(TextUtils.isEmpty(detailInfo.getReceiveCanGetTips()) ? View.GONE : View.VISIBLE);
    }
}
