/*
 * Fills the nested list of alt accounts inside one RecycleAltAdapter row; each item shows a
 * nickname, a formatted total amount, an operate button and an over-time tip. The parent supplies
 * recycleType, displayMode, its own row position and the click listener. It does this through the
 * constructor, or through setParentInfo and setDisplayMode when a recycled row is rebound. Each
 * button carries the child and parent positions as tags, so the single shared listener can tell
 * which account was tapped.
 */
package com.brivivia.android.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AltAccountInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.helper.AppUtils;

import app.util2.PriceFormatter;

public class RecycleAltChildAdapter extends BaseRecyclerAdapter<AltAccountInfo, RecycleAltChildAdapter.ChildViewHolder>
{
    /**
     * The parent row index, written into each button's id-keyed tag. It must be refreshed through
     * setParentInfo whenever this adapter is reused for another parent row.
     */
    public int parentPosition;
    public int displayMode;
    public View.OnClickListener itemClickListener;
    public int recycleType;

    public RecycleAltChildAdapter(int recycleType, int displayMode, int parentPosition, View.OnClickListener listener) {
        this.recycleType = recycleType;
        this.displayMode = displayMode;
        this.itemClickListener = listener;
        this.parentPosition = parentPosition;
    }


    @Override
    public RecycleAltChildAdapter.ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new RecycleAltChildAdapter.ChildViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.app_item_recycle_alt_child, parent, false));
    }

    /**
     * Affects only items bound after the call, so the parent clears, refills and notifies right
     * after calling this.
     */
    public void setParentInfo(int position, View.OnClickListener listener) {
        this.parentPosition = position;
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecycleAltChildAdapter.ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AltAccountInfo altAccountInfo = getItem(position);

        holder.mTvName.setText(altAccountInfo.getNickName()+"");
        // Builds HTML in which only the formatted amount sits inside a font tag; that tag's color
        // attribute is the integer read from the ppx_text_title resource.
        holder.mTvTotalMoney.setText(Html.fromHtml("累充<font color='"+ holder.mTvTotalMoney.getResources().getColor(R.color.ppx_text_title) +"'>"
                + PriceFormatter.format(altAccountInfo.getTotalMoney()) + "元</font>"));

        holder.mBtnOperate.setText(recycleType == 1 ?"平台回收" :  "赎回");
        // recycleType 1 gets a button 80 dp wide, and any other value gets 52 dp, converted to
        // pixels by AppUtils.dpToPx.
        holder.mBtnOperate.getLayoutParams().width = AppUtils.dpToPx(recycleType == 1 ? 80.0F : 52.0F);
        // The tag holds the child position, the id-keyed tag the parent position
        holder.mBtnOperate.setTag(position);

        // A keyed tag needs a resource id as its key. The button's own id serves as one, and it is
        // the key the parent listener reads.
        holder.mBtnOperate.setTag(holder.mBtnOperate.getId(), parentPosition);
        holder.mBtnOperate.setOnClickListener(itemClickListener);

        holder.mTvOverTimeTip.setText(displayMode == 1 ? "已过72小时":"已过赎回时间");
        // overTime 1 shows the tip and hides the button, so an expired account has no button to
        // tap; any other value does the reverse. displayMode 1 selects the first tip text, and
        // other modes select the second.
        holder.mTvOverTimeTip.setVisibility(altAccountInfo.getOverTime() == 1 ? View.VISIBLE :View.GONE);
        holder.mBtnOperate.setVisibility(altAccountInfo.getOverTime() == 1 ? View.GONE :View.VISIBLE);


        // Only the last item hides its divider. Both branches set visibility because a recycled
        // holder may have been the last item before.
        if (position == getItemCount() - 1) {
            holder.mViewLine.setVisibility(View.GONE);
        }
        else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.tv_total_money)
        public TextView mTvTotalMoney;
        @BindView(R.id.btn_operate)
        public AlphaButton mBtnOperate;
        @BindView(R.id.tv_overtime_tip)
        public TextView mTvOverTimeTip;
        @BindView(R.id.view_line)
        public View mViewLine;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

}
