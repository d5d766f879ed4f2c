/*
 * Shows CouponInfo items as coupon cards in a RecyclerView and handles the claim, use and help
 * clicks on them. The status chosen at construction sets the tab styling and picks the branch used
 * for received coupons. onCreateViewHolder stores the context that onBindViewHolder later uses for
 * colours and strings, so binding relies on a holder having been created first. Binding puts the
 * coupon in the button or icon tag and attaches shared listeners, which read it back and call
 * receiveCoupon, openAppDetail or the help dialog. isGameDetailPage and openAppDetail do nothing
 * here and are overridden by subclasses; receiveCoupon can be overridden too.
 */
package com.brivivia.android.ui2.coupon.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.ui2.coupon.dialog.CouponQuestionDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.api.RuleTimeRequest;
import app.core2.SdkState;
import app.core.JumpNavigator;
import app.sdk.AppContextHolder;
import app.sdk.AsyncHelper;
import app.user.UserManager;

import stack.ActivityStack;

/**
 * 代金券列表 适配器
 */
public class CommonCouponListAdapter extends BaseRecyclerAdapter<CouponInfo, CommonCouponListAdapter.AppViewHolder> {

    /**
     * Any value other than 0 gets the grey used styling in onBindViewHolder.
     */
    public int status = 0; //标签状态，0-未使用，1-已使用，2-已过期
    /**
     * Null until the first onCreateViewHolder call, which sets it from the parent view.
     */
    public Context context;

    public CommonCouponListAdapter() {
    }

    // 条目唯一标识：代金券ID
    @Override
    public String getItemKey(CouponInfo data) {
        // Rows are keyed by coupon id; a null item falls back to the base key.
        if (data != null) {
            return data.getCouponId();
        }
        return super.getItemKey(data);
    }

    /**
     * The status is fixed for the adapter's lifetime unless the public field is changed.
     */
    public CommonCouponListAdapter(int status) {
        this.status = status;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The item is used without a null check, so every position must hold a coupon.
        final CouponInfo data = getItem(position);
        // The repeat icon appears only when the coupon was received more than once.
        holder.repeatIcon.setVisibility(data.getReceiveNum() > 1 ? View.VISIBLE : View.GONE);
        // Copies the coin label's colours so the value and its currency sign always match.
        holder.valueView.setTextColor(holder.coinLabel.getTextColors());
        holder.titleView.setTextColor(context.getResources().getColor(status == 0 ? R.color.ppx_text_title : R.color.ppx_text_hint));
        holder.container.setBackgroundResource(status == 0 ? R.drawable.ppx_bg_coupon_unused : R.drawable.ppx_bg_coupon_used);

        // When the type is non-empty it must be numeric, because parseInt throws on anything else.
        // Type 11 swaps the spend threshold for the balance label and a help icon.
        if ((!TextUtils.isEmpty(data.getType()) && Integer.parseInt(data.getType()) == CouponInfo.TYPE_PARTICULAR)) {
            holder.limitView.setVisibility(View.GONE);
            holder.balanceLabel.setVisibility(View.VISIBLE);
            holder.questionIcon.setVisibility(View.VISIBLE);
            // The tag lets the shared questionClickListener find which coupon was tapped.
            holder.questionIcon.setTag(data);
            holder.questionIcon.setOnClickListener(questionClickListener);
        } else {
            holder.limitView.setVisibility(View.VISIBLE);
            holder.balanceLabel.setVisibility(View.GONE);
            holder.questionIcon.setVisibility(View.GONE);
            // Clearing the listener matters because holders are recycled; a holder last bound to a
            // type 11 coupon would otherwise keep opening the dialog.
            holder.questionIcon.setOnClickListener(null);
        }

        holder.valueView.setText(data.getFormattedValue());
        // The text is set even when the view is hidden; a formatted limit of "100" gives "满100可用".
        holder.limitView.setText(String.format("满%s可用", data.getFormattedLimitValue()));
        holder.titleView.setText(data.getContent());
        // Coupons without share info get the prefix, e.g. range "R" becomes "适用范围：R"; shared
        // coupons show the range alone, and a null range gives empty text.
        holder.rangeView.setText(data.getRange() != null ? ((data.getShareInfo() == null ? "适用范围：" : "") +  data.getRange()) : "");

        // Progress shows only for unclaimed coupons with a positive count, and the count check
        // also prevents division by zero below.
        if (data.getCount() > 0 && data.getIsReceived() == 0) {
            holder.progressLayout.setVisibility(View.VISIBLE);
            // Integer math truncates: count 30 and remaining 7 give 23 * 100 / 30 = 76, shown as
            // "已抢76%" since %% prints a literal percent sign.
            int progress = (((data.getCount() - data.getRemainCount()) * 100) / data.getCount());
            holder.progressBar.setProgress(progress);
            holder.progressText.setText(String.format("已抢%s%%", progress));
        } else {
            holder.progressLayout.setVisibility(View.GONE);
        }

        // Compares the raw string, so the type does not have to be numeric here.
        if (TextUtils.equals(data.getType(), "4")) {
            holder.cornerTag.setVisibility(View.VISIBLE);
        } else {
            holder.cornerTag.setVisibility(View.GONE);
        }
        // Adds bottom spacing only under the last row, and only when isGameDetailPage is true.
        if(isGameDetailPage() && position == getItemCount() - 1) {
            holder.bottomSpace.setVisibility(View.VISIBLE);
        } else {
            holder.bottomSpace.setVisibility(View.GONE);
        }
        if (data.getIsReceived() == 1) {
            // 已领取
            holder.timeView.setText(data.getUseTimeStr());
            // For a status other than 0, 1 or 2 no case matches, so the button and icon keep the
            // state from the holder's earlier binding.
            switch (status) {
                case 2:
                    // 过期
                    holder.goButton.setVisibility(View.GONE);
                    holder.iconView.setVisibility(View.VISIBLE);
                    holder.iconView.setImageResource(R.drawable.ppx_img_past_time);
                    // Expired coupons label the remaining amount "余额", while used coupons show
                    // "金额".
                    holder.balanceLabel.setText("余额");
                    break;
                case 1:
                    // 已使用
                    holder.goButton.setVisibility(View.GONE);
                    holder.iconView.setVisibility(View.VISIBLE);
                    holder.iconView.setImageResource(R.drawable.ppx_img_used);
                    holder.balanceLabel.setText("金额");
                    break;
                case 0:
                    // 未使用
                    boolean isRegularUse = false;
                    final AppInfo appInfo = data.getAppInfo();
                    // Counts as regular use only when the coupon's app package is installed on the
                    // device.
                    if (appInfo != null && SdkUtil.isPackageInstalled(appInfo.getPackageName())) {
                        isRegularUse = true;
                    }
                    // In these cases useClickListener would do nothing: with no app there is
                    // nothing to launch or open, and on the game detail page an app that is not
                    // installed is not opened. So a got icon replaces the button.
                    if (appInfo == null || (isGameDetailPage() && !isRegularUse)) {
                        holder.goButton.setVisibility(View.GONE);
                        holder.iconView.setVisibility(View.VISIBLE);
                        holder.iconView.setImageResource(R.drawable.ppx_img_got);
                    } else {
                        holder.iconView.setVisibility(View.GONE);
                        holder.goButton.setVisibility(View.VISIBLE);
                        holder.goButton.setText(context.getString(R.string.ppx_to_use));
                        holder.goButton.setTag(data);
                        // The button's tag holds the coupon, which useClickListener reads back.
                        holder.goButton.setOnClickListener(useClickListener);
                    }
                    holder.balanceLabel.setText("余额");
                    break;
            }
        } else {
            // 未领取
            holder.iconView.setVisibility(View.GONE);
            holder.goButton.setVisibility(View.VISIBLE);
            // Unclaimed coupons show their validity time instead of a use time, and the button
            // claims through receiveCoupon.
            holder.timeView.setText(data.getTime());
            holder.goButton.setText("立即领取");
            holder.goButton.setTag(data);
            holder.goButton.setOnClickListener(receiveClickListener);
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here for onBindViewHolder's resource lookups.
        context = parent.getContext();
        // Inflates with the application context from SdkState; the parent is passed only for
        // layout params, and false leaves attaching the view to RecyclerView.
        View itemView = LayoutInflater.from(SdkState.getAppContext()).inflate(R.layout.app_item_coupon, parent, false);
        return new AppViewHolder(itemView);
    }

    /**
     * Always false here, so the base adapter never adds the bottom space or hides use buttons for
     * the game detail page.
     */
    public boolean isGameDetailPage() { return false; }

    /**
     * Empty by default, so in the base adapter the use button's jump to a game page does nothing.
     */
    public void openAppDetail(String appId, String appName) { }

    /**
     * app_item_coupon ViewHolder
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        // 卡片容器
        public View container;
        // 卡片角落标记
        public ImageView cornerTag;
        // 图标
        public ImageView iconView;
        // 币种
        public TextView coinLabel;
        // 面值
        public TextView valueView;
        // 使用门槛
        public TextView limitView;
        // 进度条
        public ProgressBar progressBar;
        // 进度文字
        public TextView progressText;
        // 进度条布局
        public RelativeLayout progressLayout;
        // 标题
        public TextView titleView;
        // 适用范围
        public TextView rangeView;
        // 时间
        public TextView timeView;
        // 前往按钮
        public com.brivivia.sdk.ui.widget.button.AlphaButton goButton;
        // 底部间隔
        public Space bottomSpace;

        /**
         * Shown only when the coupon was received more than once.
         */
        public ImageView repeatIcon;

        /**
         * Replaces the threshold text for type 11 coupons; its text is set by the received-status
         * branch.
         */
        public TextView balanceLabel;

        /**
         * Visible only for type 11 coupons, and opens CouponQuestionDialog.
         */
        public ImageView questionIcon;

        /**
         * Each view is looked up once per holder and reused across rebinds.
         */
        public AppViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.ppx_layout_container);
            this.cornerTag = view.findViewById(R.id.iv_corner_tag);
            this.iconView = view.findViewById(R.id.ppx_iv_icon);
            this.coinLabel = view.findViewById(R.id.ppx_tv_coin);
            this.valueView = view.findViewById(R.id.ppx_tv_value);
            this.limitView = view.findViewById(R.id.ppx_tv_limit);
            this.progressBar = view.findViewById(R.id.view_progress);
            this.progressText = view.findViewById(R.id.tv_progress);
            this.progressLayout = view.findViewById(R.id.layout_progress);
            this.titleView = view.findViewById(R.id.ppx_tv_title);
            this.rangeView = view.findViewById(R.id.ppx_tv_range);
            this.timeView = view.findViewById(R.id.ppx_tv_time);
            this.goButton = view.findViewById(R.id.ppx_btn_go);
            this.bottomSpace = view.findViewById(R.id.space_bottom);
            this.repeatIcon = view.findViewById(R.id.iv_coupons_repeat);
            this.balanceLabel = view.findViewById(R.id.ppx_tv_balance);
            this.questionIcon = view.findViewById(R.id.iv_coupon_question);
        }
    }

    /**
     * 问号点击监听
     */
    public View.OnClickListener questionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CouponInfo data = (CouponInfo) v.getTag();
            if (data != null) {
                // The dialog opens on the top activity from ActivityStack with the coupon's title
                // and description.
                Activity act = ActivityStack.getInstance().getTopActivity();
                new CouponQuestionDialog(act, data.getTitle(), data.getDesc()).show();
            }
        }
    };

    /**
     * 立即领取点击监听
     */
    public View.OnClickListener receiveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CouponInfo data = (CouponInfo) v.getTag();
            if (data != null) {
                // Goes through the overridable receiveCoupon, so subclasses change the claim flow.
                receiveCoupon(data);
            }
        }
    };

    /**
     * 立即使用点击监听
     */
    public View.OnClickListener useClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CouponInfo data = (CouponInfo) v.getTag();
            if (data != null) {
                boolean isRegularUse = false;
                final AppInfo appInfo = data.getAppInfo();
                if (appInfo != null && SdkUtil.isPackageInstalled(appInfo.getPackageName())) {
                    isRegularUse = true;
                }
                // Outside the app this listener does nothing at all.
                if (SdkUtil.isFromApp()) {
                    if (isRegularUse) {
                        // 启动游戏
                        SdkUtil.launchPackage(v.getContext(), appInfo.getPackageName());
                    } else {
                        // 跳转到该券指定游戏详情
                        if (!isGameDetailPage() && appInfo != null) {
                            // Skipped on the game detail page, where the user is already viewing a
                            // game.
                            openAppDetail(appInfo.getAppId(), appInfo.getAppName());
                        }
                    }
                }
            }
        }
    };

    /**
     * Unlike the subclass, there is no login check; a user with no bound phone is sent to bind one
     * inside the app and to login otherwise.
     */
    public void receiveCoupon(final CouponInfo coupon) {
        if (coupon != null) {
            if (TextUtils.isEmpty(UserManager.getCurrentUser().getBindPhoneNum())) {
                if (SdkUtil.isFromApp()) {
                    JumpNavigator.openBindPhone();
                    ToastUtil.show("请先绑定手机号");
                } else {
                    AppContextHolder.startLogin();
                }
                return;
            }
            // The request sends only the type and rule id, with no app id.
            AsyncHelper.runAsync(new AsyncHelper.Task<RuleTimeRequest>() {
                        @Override
                        public RuleTimeRequest call() {
                            return new RuleTimeRequest().queryUpdateTime(coupon.getType(), coupon.getRuleId());
                        }
                    },
                    new AsyncHelper.ResultCallback<RuleTimeRequest>() {
                        @Override
                        public void onResult(RuleTimeRequest result) {
                            if (result.isSuccess()) {
                                // Stores the returned time and marks the coupon received, then
                                // rebinds every row to show the used state.
                                coupon.setUseTimeStr(result.getUpdateTime());
                                coupon.setIsReceived(1);
                                notifyDataSetChanged();
                            } else {
                                // On failure only the server message is shown, and the coupon
                                // stays unclaimed.
                                ToastUtil.show(result.getMessage());
                            }
                        }
                    }
            );
        }
    }
}
