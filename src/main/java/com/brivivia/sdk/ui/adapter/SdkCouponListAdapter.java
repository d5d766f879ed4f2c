/*
 * Binds coupon records to card rows and handles the claim, use and detail buttons on those rows.
 * Each bind chooses the row's backgrounds, threshold or code-hint layout, claim progress, and
 * either a status icon or a claim button. The claim and detail buttons carry their CouponInfo as
 * the view tag, and the shared listeners read it back from there. Before any request, claiming or
 * using a coupon needs a non-empty user token; otherwise it opens login. On success the coupon
 * object is changed in place and notifyDataSetChanged rebinds the rows, so the row switches to its
 * received state.
 */
package com.brivivia.sdk.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.RuleTimeRequest;
import app.api.SignalRequest;
import app.core2.SdkState;
import app.dialog3.ConfirmDialog;
import app.core.JumpNavigator;
import app.sdk.AppContextHolder;
import app.sdk.AsyncHelper;
import app.user.UserManager;

import util.BroadcastHelper;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import util.ToastUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import stats.JumpHandler;

import stack.ActivityStack;

public class SdkCouponListAdapter extends BaseRecyclerAdapter<CouponInfo, SdkCouponListAdapter.AppViewHolder> {
    /**
     * Reassigned from the parent each time a holder is created, so it holds the context of the
     * most recent parent. It stays null until the first holder exists.
     */
    public Context context;

    /**
     * Chooses the status icon for received coupons. 0 gives the received icon, 1 the used icon and
     * 2 the expired icon; the no-argument constructor keeps 0.
     */
    public int mode = 0;

    public SdkCouponListAdapter() {
    }

    public SdkCouponListAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The layout is inflated from the SDK app context rather than from the parent's context.
        // The parent is passed only for layout params, with attachToRoot false because
        // RecyclerView attaches the row itself.
        return new AppViewHolder(LayoutInflater.from(SdkState.getAppContext()).inflate(ResourceIds.LayoutIds.sdk_item_coupon, parent, false));
    }

    @Override
    public String getItemKey(CouponInfo couponInfo) {
        if (couponInfo != null) {
            return couponInfo.getCouponId();
        }
        return super.getItemKey(couponInfo);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CouponInfo couponInfo = getItem(position);
        // Only an isCardCoupon value of exactly 1 selects the card drawables; every other value
        // gets the normal ones.
        if (couponInfo.getIsCardCoupon() == 1) {
            holder.cardView.setBackgroundResource(ResourceIds.DrawableIds.bg_coupon_card);
            holder.claimButton.setBackgroundResource(ResourceIds.DrawableIds.bg_coupon_card_button);
        } else {
            holder.cardView.setBackgroundResource(ResourceIds.DrawableIds.bg_coupon_normal);
            holder.claimButton.setBackgroundResource(ResourceIds.DrawableIds.bg_coupon_normal_button);
        }
        // An empty type skips the parse and takes the else branch. A type that equals
        // TYPE_PARTICULAR hides the threshold and shows the code hint and a detail button that
        // opens the coupon's description.
        if (!TextUtils.isEmpty(couponInfo.getType()) && Integer.parseInt(couponInfo.getType()) == CouponInfo.TYPE_PARTICULAR) {
            holder.thresholdText.setVisibility(View.GONE);
            holder.codeHintText.setVisibility(View.VISIBLE);
            holder.detailButton.setVisibility(View.VISIBLE);
            holder.detailButton.setTag(couponInfo);
            holder.detailButton.setOnClickListener(usageClickListener);
        } else {
            holder.thresholdText.setVisibility(View.VISIBLE);
            holder.codeHintText.setVisibility(View.GONE);
            holder.detailButton.setVisibility(View.GONE);
            // Rows are recycled, so the listener is cleared here to stop a hidden button from
            // keeping the previous coupon's handler.
            holder.detailButton.setOnClickListener(null);
        }
        holder.titleText.setText(couponInfo.getFormattedValue());
        holder.thresholdText.setText(String.format("满%s可用", couponInfo.getFormattedLimitValue()));
        holder.gameNameText.setText(couponInfo.getContent());
        // A null range is shown as empty text, so the previous row's text does not remain.
        holder.limitText.setText(couponInfo.getRange() == null ? "" : couponInfo.getRange());

        // Progress appears only for coupons with a total count that are not yet received. The
        // count > 0 test also guards the division. For example, count 200 and remain 50 give (150
        // * 100) / 200 = 75. Integer division truncates, so count 3 and remain 2 give 100 / 3 =
        // 33.
        if (couponInfo.getCount() > 0 && couponInfo.getIsReceived() == 0) {
            holder.progressLayout.setVisibility(View.VISIBLE);
            int percentage = (couponInfo.getCount() - couponInfo.getRemainCount()) * 100 / couponInfo.getCount();
            holder.progressBar.setProgress(percentage);
            // The doubled percent sign in the format prints a literal percent after the number.
            holder.progressText.setText(String.format("已抢%s%%", percentage));
        } else {
            holder.progressLayout.setVisibility(View.GONE);
        }

        // TextUtils.equals is null-safe, so a null type simply hides the left icon.
        if (TextUtils.equals(couponInfo.getType(), "4")) {
            holder.leftIcon.setVisibility(View.VISIBLE);
        } else {
            holder.leftIcon.setVisibility(View.GONE);
        }

        if (couponInfo.getIsReceived() == 1) {
            // For received coupons this shows the use-time string, which receiveCoupon fills in
            // from the server's update time.
            holder.valueText.setText(couponInfo.getUseTimeStr());
            // The status icon depends on the list mode passed to the constructor
            switch (mode) {
                case 0:
                    holder.claimButton.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(ResourceIds.DrawableIds.ic_coupon_status_received);
                    break;
                case 1:
                    holder.claimButton.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(ResourceIds.DrawableIds.ic_coupon_status_used);
                    break;
                case 2:
                    holder.claimButton.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(ResourceIds.DrawableIds.ic_coupon_status_expired);
                    break;
            }
        } else {
            // A coupon that is not received always shows the claim button and hides the status
            // icon. Card coupons show their use-time string here, and all others show the end of
            // the receive period.
            holder.statusIcon.setVisibility(View.GONE);
            holder.claimButton.setVisibility(View.VISIBLE);
            if (couponInfo.getIsCardCoupon() == 1) {
                holder.valueText.setText(couponInfo.getUseTimeStr());
            } else {
                holder.valueText.setText(couponInfo.getEndReceive());
            }
            holder.claimButton.setText("立即领取");
            // The tag is how receiveClickListener learns which coupon was tapped.
            holder.claimButton.setTag(couponInfo);
            holder.claimButton.setOnClickListener(receiveClickListener);
        }
    }

    /**
     * A shared listener for every claim button. Card coupons (isCardCoupon == 1) go to useCoupon
     * and all others to receiveCoupon. A null tag is ignored.
     */
    public View.OnClickListener receiveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CouponInfo couponInfo = (CouponInfo) v.getTag();
            if (couponInfo != null) {
                if (couponInfo.getIsCardCoupon() == 1) {
                    useCoupon(couponInfo);
                } else {
                    receiveCoupon(couponInfo);
                }
            }
        }
    };

    /**
     * Claims a normal coupon by querying its rule time for the coupon's type and rule id. A
     * missing token sends the user to login, and no request is made.
     */
    public void receiveCoupon(final CouponInfo couponInfo) {
        if (couponInfo != null) {
            if (TextUtils.isEmpty(UserManager.getCurrentUser().getToken())) {
                AppContextHolder.startLogin();
                return;
            }

            // The query runs in call, and its RuleTimeRequest is handed to onResult. The coupon is
            // captured as final so the callback can change the same object the list holds.
            AsyncHelper.runAsync(new AsyncHelper.Task<RuleTimeRequest>() {
                @Override
                public RuleTimeRequest call() {
                    return new RuleTimeRequest().queryUpdateTime(couponInfo.getType(), couponInfo.getRuleId());
                }
            }, new AsyncHelper.ResultCallback<RuleTimeRequest>() {
                @Override
                public void onResult(RuleTimeRequest result) {
                    // On success the coupon takes the server's update time as its use-time and is
                    // marked received, and every row is rebound. GET_MINE_INFO is then broadcast
                    // so that listeners elsewhere can refresh the user's data.
                    if (result.isSuccess()) {
                        couponInfo.setUseTimeStr(result.getUpdateTime());
                        couponInfo.setIsReceived(1);
                        notifyDataSetChanged();
                        JumpHandler.onEvent();
                        Intent intent = new Intent(SDKActions.GET_MINE_INFO);
                        BroadcastHelper.send(intent);
                    }
                    // Runs on both success and failure, so the server's message is always shown.
                    ToastUtil.show(result.getMessage());
                }
            });
        }
    }

    /**
     * Opens a single-button dialog with the coupon's title and description. The dialog is attached
     * to the top activity from ActivityStack, not to the adapter's stored context.
     */
    public View.OnClickListener usageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CouponInfo couponInfo = (CouponInfo) v.getTag();
            if (couponInfo != null) {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                ConfirmDialog confirmDialog = new ConfirmDialog(activity, couponInfo.getDesc());
                confirmDialog.setSingleButton(true);
                confirmDialog.setTitle(couponInfo.getTitle());
                confirmDialog.show();
            }
        }
    };

    /**
     * Handles the claim button for card coupons. Logged-in users without the isBbuyCard flag (any
     * value other than 1) are sent to a type-97 jump. Flagged users send a SignalRequest, and a
     * success marks the coupon received and rebinds. Unlike receiveCoupon, it sends no broadcast,
     * leaves the use-time unchanged and shows a toast only on failure.
     */
    public void useCoupon(final CouponInfo couponInfo) {
        if (couponInfo != null) {
            if (TextUtils.isEmpty(UserManager.getCurrentUser().getToken())) {
                AppContextHolder.startLogin();
                return;
            }

            if (couponInfo.getIsBbuyCard() != 1) {
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.setType(97);
                JumpNavigator.dispatchJump(jumpInfo);
            } else {
                AsyncHelper.runAsync(new AsyncHelper.Task<SignalRequest>() {
                    @Override
                    public SignalRequest call() {
                        return new SignalRequest().send();
                    }
                }, new AsyncHelper.ResultCallback<SignalRequest>() {
                    @Override
                    public void onResult(SignalRequest result) {
                        if (result.isSuccess()) {
                            couponInfo.setIsReceived(1);
                            notifyDataSetChanged();
                            JumpHandler.onEvent();
                        } else {
                            ToastUtil.show(result.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Looks up the row's views once per holder, so each bind reuses them without calling
     * findViewById again.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public View cardView;
        public ImageView leftIcon;
        public ImageView statusIcon;
        public TextView typeText;
        public TextView titleText;
        public TextView thresholdText;
        public ProgressBar progressBar;
        public TextView progressText;
        public RelativeLayout progressLayout;
        public TextView gameNameText;
        public TextView limitText;
        public TextView valueText;
        public AlphaButton claimButton;
        public TextView codeHintText;
        public ImageView detailButton;

        public AppViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(ResourceIds.IdRes2.layout_card);
            leftIcon = itemView.findViewById(ResourceIds.IdRes2.iv_left_icon);
            statusIcon = itemView.findViewById(ResourceIds.IdRes2.iv_status);
            typeText = itemView.findViewById(ResourceIds.IdRes2.tv_type);
            titleText = itemView.findViewById(ResourceIds.IdRes2.tv_title);
            thresholdText = itemView.findViewById(ResourceIds.IdRes2.tv_threshold);
            progressBar = itemView.findViewById(ResourceIds.IdRes2.progress_bar);
            progressText = itemView.findViewById(ResourceIds.IdRes2.tv_progress);
            progressLayout = itemView.findViewById(ResourceIds.IdRes2.layout_progress);
            gameNameText = itemView.findViewById(ResourceIds.IdRes2.tv_game_name);
            limitText = itemView.findViewById(ResourceIds.IdRes2.tv_limit);
            valueText = itemView.findViewById(ResourceIds.IdRes2.tv_time);
            claimButton = itemView.findViewById(ResourceIds.IdRes2.btn_claim);
            codeHintText = itemView.findViewById(ResourceIds.IdRes2.tv_code_hint);
            detailButton = itemView.findViewById(ResourceIds.IdRes2.iv_detail);
        }
    }
}
