/*
 * Fills a RecyclerView with gift rows for one game's detail page and handles the row button.
 * onCreateViewHolder inflates each row and records the parent's context, which onBindViewHolder
 * later uses for colors. Binding picks the button text, the code block or the remaining-count line
 * from the gift's status. The bound GiftInfo is stored as the button's tag, and the shared click
 * listener reads it back. The listener then either copies an already claimed code or asks the
 * GiftPresenter2 to claim the gift for the stored AppInfo. A logged-out user is sent to login
 * instead.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter2.GiftPresenter2;
import app.core.JumpNavigator;
import app.user.UserManager;
import util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.adapter.GiftListAdapter;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import report.ActionReporter;

/**
 * 游戏详情礼包列表适配器
 */
public class GameDetailGiftListAdapter extends BaseRecyclerAdapter<GiftInfo, GameDetailGiftListAdapter.AppViewHolder> {

    /**
     * Set in onCreateViewHolder, so it is filled only once at least one row has been created.
     * onBindViewHolder reads it for the remaining-count color.
     */
    public Context context;

    public GiftPresenter2 callback;
    public AppInfo appInfo;

    /**
     * The game and presenter are kept for the click listener, which passes the game with each
     * claim request. The callback may be null, in which case claim clicks do nothing.
     */
    public GameDetailGiftListAdapter(AppInfo game, GiftPresenter2 callback) {
        this.callback = callback;
        this.appInfo = game;
    }

    @Override
    public String getItemKey(GiftInfo item) {
        // Each gift is keyed by its id, so two entries with the same id share one key.
        return item.getGiftId();
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        GiftInfo info = getItem(position);

        holder.mTvTitle.setText(info.getName());
        holder.mGiftContent.setText(info.getContent());

        // Status 1 is a claimable gift and status 2 a claimed one with a code. Every other value
        // is treated as exhausted: the button is disabled and the count is fixed at zero.
        switch (info.getStatus()) {
            case 1://未领取-未领完
                holder.mBtnGet.setEnabled(true);
                holder.mBtnGet.setSelected(false);
                holder.mBtnGet.setText("领取");
                holder.mLayoutCode.setVisibility(View.GONE);
                holder.mLayoutRemain.setVisibility(View.VISIBLE);
                // localTag is appended after the count only for special gifts with non-empty extra
                // info, prefixed by a comma. For example, extra info X gives the suffix ",X".
                String localTag = "";

                if (GiftListAdapter.isSpecialGift(info) && !TextUtils.isEmpty(info.getExtraInfo()))
                    localTag = "," + info.getExtraInfo();

                // Any positive hide flag replaces the count with a hint to look in the user's gift
                // list after claiming, shown in the light text color.
                if (info.getHideRemainFlag() > 0) {
                    holder.mTvRemain.setText("领取后到 我的礼包 界面查看");
                    holder.mTvRemain.setTextColor(holder.mTvRemain.getResources().getColor(R.color.ppx_text_light));
                } else {
                    int tempRemainNum = info.getRemainCount();

                    holder.mTvRemain.setTextColor(holder.mTvRemain.getResources().getColor(R.color.ppx_text_content));
                    // The count is wrapped in a font tag whose color is the resource color int
                    // concatenated in decimal form. A count of 0 or less uses the content color
                    // and a positive count the light color. With 5 left and no tag, the line shows
                    // the count 5 in the light color.
                    holder.mTvRemain.setText(Html.fromHtml("剩余 <font color='"
                            + context.getResources().getColor(tempRemainNum <= 0 ? R.color.ppx_text_content : R.color.ppx_text_light)
                            + "'>" + tempRemainNum + "个</font>" + localTag));

                }

                break;

            case 2://已领取
                holder.mBtnGet.setEnabled(true);
                holder.mBtnGet.setSelected(true);
                holder.mBtnGet.setText("复制");
                holder.mLayoutCode.setVisibility(View.VISIBLE);
                holder.mLayoutRemain.setVisibility(View.GONE);
                // The claimed state shows the code block, hides the remaining-count row, and turns
                // the button into a selected copy button.
                holder.mTvCode.setText(info.getCode());
                break;

            default://未领取-已领完
                // A disabled button does not deliver clicks, so the shared listener never runs for
                // exhausted rows.
                holder.mBtnGet.setEnabled(false);
                holder.mBtnGet.setText("已领完");
                holder.mLayoutCode.setVisibility(View.GONE);
                holder.mLayoutRemain.setVisibility(View.VISIBLE);
                holder.mTvRemain.setText("剩余 0个");

                break;
        }
        // The tag is rewritten on every bind, so a recycled holder's button carries the gift now
        // shown. One listener instance serves all rows.
        holder.mBtnGet.setTag(info);
        holder.mBtnGet.setOnClickListener(giftClickListener);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        // Rows are inflated with attachToRoot false, so the RecyclerView adds them itself.
        return new AppViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_gamedetail_gift_list, parent, false)));
    }


    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_get)
        public AlphaButton mBtnGet;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_remain)
        public TextView mTvRemain;
        @BindView(R.id.layout_remain)
        public LinearLayout mLayoutRemain;
        @BindView(R.id.tv_code)
        public TextView mTvCode;
        @BindView(R.id.layout_code)
        public LinearLayout mLayoutCode;
        @BindView(R.id.gift_content)
        public TextView mGiftContent;
        @BindView(R.id.view_line)
        public View mViewLine;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public View.OnClickListener giftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Login is checked before the tag is read, so a logged-out user is sent to login even
            // for an already claimed gift.
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                return;
            }

            GiftInfo data = (GiftInfo) view.getTag();
            if (data == null) {
                return;
            }
            // 复制礼包码
            if (data.getStatus() == 2) {
                SdkUtil.copyToClipboard(data.getCode());
                ToastUtil.show("已复制");
            } else if (data.getStatus() == 1) {// 获取礼包码
                if (callback != null) {
                    // Only status 1 reaches the presenter, with the adapter's game and this gift's
                    // id. The report event is sent only when a callback exists.
                    callback.requestGiftBag(appInfo, data.getGiftId());

                    // Gift type 3 is reported under the recharge-gift action name, and any other
                    // type under the free-gift name.
                    if (data.getType() == 3) {
                        ActionReporter.report("ACTION_CLICK_GAME_DETAIL_RECHARGE_GIFT_GET");
                    } else {
                        ActionReporter.report("ACTION_CLICK_GAME_DETAIL_FREE_GIFT_GET");
                    }
                }
            }
        }
    };
}
