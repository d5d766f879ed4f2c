/*
 * Gives typed, final references to the views of the app_activity_vip_home layout so callers can
 * reach them without their own lookups. Control runs from either inflate overload into bind, which
 * searches the inflated root for each required child ID in a fixed order and only then hands every
 * result to the constructor. If any lookup comes back null, bind stops there and throws a
 * NullPointerException naming that ID, so no half-filled instance is ever built. After
 * construction the fields are never reassigned, and getRoot returns the same root view that bind
 * received.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.GradientImageView;
import com.brivivia.android.ui.widget.GradientTextView;
import com.brivivia.android.ui2.vip.widget.RoundedCornerLayout;
import com.brivivia.android.ui2.vip.widget.VipEquityEntranceView;
import com.brivivia.android.ui2.vip.widget.VipGoodsHView;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Holds the inflated root plus one field per child view that bind looked up, and each is assigned
 * exactly once, in the constructor.
 */
public final class AppActivityVipHomeBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout, so bind throws ClassCastException if the
     * layout's top-level element is of another class. getRoot returns this field.
     */
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Found under R.id.btn_receive, the first ID bind looks up, so a layout missing it fails
     * before any other lookup runs.
     */
    @NonNull
    public final TextView btnReceive;
    /**
     * Found under R.id.btn_submit_bottom and cast to AlphaButton, so the layout must declare that
     * class, or a subclass, for bind to succeed.
     */
    @NonNull
    public final AlphaButton btnSubmitBottom;
    /**
     * Found under R.id.equity_entrance_view and cast to VipEquityEntranceView.
     */
    @NonNull
    public final VipEquityEntranceView equityEntranceView;
    /**
     * Found under R.id.iv_bg as a plain ImageView.
     */
    @NonNull
    public final ImageView ivBg;
    /**
     * Found under R.id.iv_return_left_icon; it pairs with ivReturnRightIcon, and both are looked
     * up one after the other in bind.
     */
    @NonNull
    public final ImageView ivReturnLeftIcon;
    /**
     * Found under R.id.iv_return_right_icon as a plain ImageView.
     */
    @NonNull
    public final ImageView ivReturnRightIcon;
    /**
     * Found under R.id.iv_right_icon and cast to GradientImageView rather than plain ImageView, so
     * a plain ImageView in the layout would make bind throw ClassCastException.
     */
    @NonNull
    public final GradientImageView ivRightIcon;
    /**
     * Found under R.id.iv_support_game_right as a plain ImageView.
     */
    @NonNull
    public final ImageView ivSupportGameRight;
    /**
     * Found under R.id.iv_tag_left and cast to GradientImageView, like ivTagRight.
     */
    @NonNull
    public final GradientImageView ivTagLeft;
    /**
     * Found under R.id.iv_tag_right and cast to GradientImageView.
     */
    @NonNull
    public final GradientImageView ivTagRight;
    /**
     * Found under R.id.iv_vip_icon as a plain ImageView.
     */
    @NonNull
    public final ImageView ivVipIcon;
    /**
     * Found under R.id.layout_autofit and cast to AutoFitLayout.
     */
    @NonNull
    public final AutoFitLayout layoutAutofit;
    /**
     * Found under R.id.layout_bottom as a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutBottom;
    /**
     * Found under R.id.layout_content as a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutContent;
    /**
     * Found under R.id.layout_equity_check as a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutEquityCheck;
    /**
     * Found under R.id.layout_opened as a LinearLayout; layoutUnopen is a separate required view,
     * so the layout must contain both.
     */
    @NonNull
    public final LinearLayout layoutOpened;
    /**
     * Found under R.id.layout_table_contentView; that ID mixes snake case with a capital V, and
     * the field keeps that spelling.
     */
    @NonNull
    public final LinearLayout layoutTableContentView;
    /**
     * Found under R.id.layout_title as a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutTitle;
    /**
     * Found under R.id.layout_top_content as a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutTopContent;
    /**
     * Found under R.id.layout_unopen as a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutUnopen;
    /**
     * Found under R.id.layout_vip_table_clip_round and cast to RoundedCornerLayout, the same class
     * as rclTableTitle.
     */
    @NonNull
    public final RoundedCornerLayout layoutVipTableClipRound;
    /**
     * Found under R.id.ll_equity as a LinearLayout.
     */
    @NonNull
    public final LinearLayout llEquity;
    /**
     * Found under R.id.ll_info and typed as RelativeLayout despite the ll prefix; bind casts to
     * RelativeLayout, so the layout must declare that class here.
     */
    @NonNull
    public final RelativeLayout llInfo;
    /**
     * Found under R.id.ll_return_info as a LinearLayout.
     */
    @NonNull
    public final LinearLayout llReturnInfo;
    /**
     * Found under R.id.ll_return_left as a LinearLayout.
     */
    @NonNull
    public final LinearLayout llReturnLeft;
    /**
     * Found under R.id.ll_return_right as a LinearLayout.
     */
    @NonNull
    public final LinearLayout llReturnRight;
    /**
     * Found under R.id.ll_table_title and typed as FrameLayout, so changing the layout element to
     * a LinearLayout would break the cast in bind.
     */
    @NonNull
    public final FrameLayout llTableTitle;
    /**
     * Found under R.id.ll_vip_comparison_title as a LinearLayout.
     */
    @NonNull
    public final LinearLayout llVipComparisonTitle;
    /**
     * Found under R.id.rcl_table_title and cast to RoundedCornerLayout.
     */
    @NonNull
    public final RoundedCornerLayout rclTableTitle;
    /**
     * Found under R.id.rl_equity_title as a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlEquityTitle;
    /**
     * Found under R.id.tv_coin and cast to GradientTextView, not plain TextView.
     */
    @NonNull
    public final GradientTextView tvCoin;
    /**
     * Found under R.id.tv_coin_tips and cast to GradientTextView.
     */
    @NonNull
    public final GradientTextView tvCoinTips;
    /**
     * Found under R.id.tv_equity_check and cast to GradientTextView.
     */
    @NonNull
    public final GradientTextView tvEquityCheck;
    /**
     * Found under R.id.tv_equity_desc as a plain TextView.
     */
    @NonNull
    public final TextView tvEquityDesc;
    /**
     * Found under R.id.tv_equity_title as a plain TextView.
     */
    @NonNull
    public final TextView tvEquityTitle;
    /**
     * Found under R.id.tv_return_left_desc as a plain TextView.
     */
    @NonNull
    public final TextView tvReturnLeftDesc;
    /**
     * Found under R.id.tv_return_left_title as a plain TextView.
     */
    @NonNull
    public final TextView tvReturnLeftTitle;
    /**
     * Found under R.id.tv_return_right_desc as a plain TextView.
     */
    @NonNull
    public final TextView tvReturnRightDesc;
    /**
     * Found under R.id.tv_return_right_title as a plain TextView.
     */
    @NonNull
    public final TextView tvReturnRightTitle;
    /**
     * Found under R.id.tv_support_game_right as a plain TextView.
     */
    @NonNull
    public final TextView tvSupportGameRight;
    /**
     * Found under R.id.tv_vip_expire and cast to GradientTextView.
     */
    @NonNull
    public final GradientTextView tvVipExpire;
    /**
     * Found under R.id.tv_vip_name and cast to GradientTextView.
     */
    @NonNull
    public final GradientTextView tvVipName;
    /**
     * Found under R.id.tv_vip_unopen_desc and cast to GradientTextView.
     */
    @NonNull
    public final GradientTextView tvVipUnopenDesc;
    /**
     * Found under R.id.tv_vip_unopen_title and cast to GradientTextView.
     */
    @NonNull
    public final GradientTextView tvVipUnopenTitle;
    /**
     * Found under R.id.view_scroll and cast to the androidx NestedScrollView.
     */
    @NonNull
    public final NestedScrollView viewScroll;
    /**
     * Found under R.id.view_status and typed as plain View; bind applies no cast here, so any view
     * class at that ID satisfies it.
     */
    @NonNull
    public final View viewStatus;
    /**
     * Found under R.id.vip_goods_view, the last ID bind checks, and cast to VipGoodsHView.
     */
    @NonNull
    public final VipGoodsHView vipGoodsView;

    /**
     * Stores each argument in the field of the same name without checking it; the NonNull
     * annotations are not enforced at runtime, so the non-null guarantee comes from bind, which
     * only calls this after every lookup succeeded.
     */
    public AppActivityVipHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnReceive,
            @NonNull AlphaButton btnSubmitBottom, @NonNull VipEquityEntranceView equityEntranceView,
            @NonNull ImageView ivBg, @NonNull ImageView ivReturnLeftIcon, @NonNull ImageView ivReturnRightIcon,
            @NonNull GradientImageView ivRightIcon, @NonNull ImageView ivSupportGameRight,
            @NonNull GradientImageView ivTagLeft, @NonNull GradientImageView ivTagRight,
            @NonNull ImageView ivVipIcon, @NonNull AutoFitLayout layoutAutofit, @NonNull LinearLayout layoutBottom,
            @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutEquityCheck, @NonNull LinearLayout layoutOpened,
            @NonNull LinearLayout layoutTableContentView, @NonNull LinearLayout layoutTitle, @NonNull LinearLayout layoutTopContent,
            @NonNull LinearLayout layoutUnopen, @NonNull RoundedCornerLayout layoutVipTableClipRound,
            @NonNull LinearLayout llEquity, @NonNull RelativeLayout llInfo, @NonNull LinearLayout llReturnInfo,
            @NonNull LinearLayout llReturnLeft, @NonNull LinearLayout llReturnRight, @NonNull FrameLayout llTableTitle,
            @NonNull LinearLayout llVipComparisonTitle, @NonNull RoundedCornerLayout rclTableTitle,
            @NonNull RelativeLayout rlEquityTitle, @NonNull GradientTextView tvCoin,
            @NonNull GradientTextView tvCoinTips, @NonNull GradientTextView tvEquityCheck,
            @NonNull TextView tvEquityDesc, @NonNull TextView tvEquityTitle, @NonNull TextView tvReturnLeftDesc, @NonNull TextView tvReturnLeftTitle,
            @NonNull TextView tvReturnRightDesc, @NonNull TextView tvReturnRightTitle, @NonNull TextView tvSupportGameRight,
            @NonNull GradientTextView tvVipExpire, @NonNull GradientTextView tvVipName,
            @NonNull GradientTextView tvVipUnopenDesc, @NonNull GradientTextView tvVipUnopenTitle,
            @NonNull NestedScrollView viewScroll, @NonNull View viewStatus, @NonNull VipGoodsHView vipGoodsView) {
        // Parameter order must match the argument order at the single call in bind, since many
        // parameters share a type and a swap would still compile.
        this.rootView = rootView;
        this.btnReceive = btnReceive;
        this.btnSubmitBottom = btnSubmitBottom;
        this.equityEntranceView = equityEntranceView;
        this.ivBg = ivBg;
        this.ivReturnLeftIcon = ivReturnLeftIcon;
        this.ivReturnRightIcon = ivReturnRightIcon;
        this.ivRightIcon = ivRightIcon;
        this.ivSupportGameRight = ivSupportGameRight;
        this.ivTagLeft = ivTagLeft;
        this.ivTagRight = ivTagRight;
        this.ivVipIcon = ivVipIcon;
        this.layoutAutofit = layoutAutofit;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.layoutEquityCheck = layoutEquityCheck;
        this.layoutOpened = layoutOpened;
        this.layoutTableContentView = layoutTableContentView;
        this.layoutTitle = layoutTitle;
        this.layoutTopContent = layoutTopContent;
        this.layoutUnopen = layoutUnopen;
        this.layoutVipTableClipRound = layoutVipTableClipRound;
        this.llEquity = llEquity;
        this.llInfo = llInfo;
        this.llReturnInfo = llReturnInfo;
        this.llReturnLeft = llReturnLeft;
        this.llReturnRight = llReturnRight;
        this.llTableTitle = llTableTitle;
        this.llVipComparisonTitle = llVipComparisonTitle;
        this.rclTableTitle = rclTableTitle;
        this.rlEquityTitle = rlEquityTitle;
        this.tvCoin = tvCoin;
        this.tvCoinTips = tvCoinTips;
        this.tvEquityCheck = tvEquityCheck;
        this.tvEquityDesc = tvEquityDesc;
        this.tvEquityTitle = tvEquityTitle;
        this.tvReturnLeftDesc = tvReturnLeftDesc;
        this.tvReturnLeftTitle = tvReturnLeftTitle;
        this.tvReturnRightDesc = tvReturnRightDesc;
        this.tvReturnRightTitle = tvReturnRightTitle;
        this.tvSupportGameRight = tvSupportGameRight;
        this.tvVipExpire = tvVipExpire;
        this.tvVipName = tvVipName;
        this.tvVipUnopenDesc = tvVipUnopenDesc;
        this.tvVipUnopenTitle = tvVipUnopenTitle;
        this.viewScroll = viewScroll;
        this.viewStatus = viewStatus;
        this.vipGoodsView = vipGoodsView;
    }

    /**
     * Looks up each required child of view by resource ID, one after another, and builds the
     * binding only when all of them are found. The nesting means a null at any step skips every
     * later lookup and falls through to the throw at the end.
     */
    @NonNull
    public static AppActivityVipHomeBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, when a lookup fails, it still holds the ID
        // that came back null and the exception can name it.
        int id = R.id.btn_receive;
        // ViewBindings.findChildViewById searches beneath view, not view itself, and returns null
        // when no such child exists; the cast throws ClassCastException if the found view has an
        // incompatible class.
        TextView btnReceive = (TextView) ViewBindings.findChildViewById(view, id);
        // Each check gates the next lookup; for example, if btn_receive is found but
        // btn_submit_bottom is not, id stays at R.id.btn_submit_bottom and control drops straight
        // to the throw.
        if (btnReceive != null) {
            id = R.id.btn_submit_bottom;
            AlphaButton btnSubmitBottom = (AlphaButton) ViewBindings.findChildViewById(view, id);
            if (btnSubmitBottom != null) {
                id = R.id.equity_entrance_view;
                VipEquityEntranceView equityEntranceView = (VipEquityEntranceView) ViewBindings.findChildViewById(view, id);
                if (equityEntranceView != null) {
                    id = R.id.iv_bg;
                    ImageView ivBg = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivBg != null) {
                        id = R.id.iv_return_left_icon;
                        ImageView ivReturnLeftIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivReturnLeftIcon != null) {
                            id = R.id.iv_return_right_icon;
                            ImageView ivReturnRightIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivReturnRightIcon != null) {
                                id = R.id.iv_right_icon;
                                GradientImageView ivRightIcon = (GradientImageView) ViewBindings.findChildViewById(view, id);
                                if (ivRightIcon != null) {
                                    id = R.id.iv_support_game_right;
                                    ImageView ivSupportGameRight = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivSupportGameRight != null) {
                                        id = R.id.iv_tag_left;
                                        GradientImageView ivTagLeft = (GradientImageView) ViewBindings.findChildViewById(view, id);
                                        if (ivTagLeft != null) {
                                            id = R.id.iv_tag_right;
                                            GradientImageView ivTagRight = (GradientImageView) ViewBindings.findChildViewById(view, id);
                                            if (ivTagRight != null) {
                                                id = R.id.iv_vip_icon;
                                                ImageView ivVipIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (ivVipIcon != null) {
                                                    id = R.id.layout_autofit;
                                                    // AutoFitLayout is cast here just as the framework
                                                    // types are, so a layout that swaps it for a plain
                                                    // container fails at this line.
                                                    AutoFitLayout layoutAutofit = (AutoFitLayout) ViewBindings.findChildViewById(view, id);
                                                    if (layoutAutofit != null) {
                                                        id = R.id.layout_bottom;
                                                        LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (layoutBottom != null) {
                                                            id = R.id.layout_content;
                                                            LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (layoutContent != null) {
                                                                id = R.id.layout_equity_check;
                                                                LinearLayout layoutEquityCheck = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (layoutEquityCheck != null) {
                                                                    id = R.id.layout_opened;
                                                                    LinearLayout layoutOpened = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (layoutOpened != null) {
                                                                        id = R.id.layout_table_contentView;
                                                                        LinearLayout layoutTableContentView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (layoutTableContentView != null) {
                                                                            id = R.id.layout_title;
                                                                            LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (layoutTitle != null) {
                                                                                id = R.id.layout_top_content;
                                                                                LinearLayout layoutTopContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (layoutTopContent != null) {
                                                                                    id = R.id.layout_unopen;
                                                                                    LinearLayout layoutUnopen = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (layoutUnopen != null) {
                                                                                        id = R.id.layout_vip_table_clip_round;
                                                                                        // RoundedCornerLayout is looked up here and again
                                                                                        // for rcl_table_title; both must be present as that
                                                                                        // class.
                                                                                        RoundedCornerLayout layoutVipTableClipRound = (RoundedCornerLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (layoutVipTableClipRound != null) {
                                                                                            id = R.id.ll_equity;
                                                                                            LinearLayout llEquity = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (llEquity != null) {
                                                                                                id = R.id.ll_info;
                                                                                                // The cast target is RelativeLayout although the ID
                                                                                                // starts with ll, and it matches the field type
                                                                                                // declared for llInfo.
                                                                                                RelativeLayout llInfo = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (llInfo != null) {
                                                                                                    id = R.id.ll_return_info;
                                                                                                    LinearLayout llReturnInfo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (llReturnInfo != null) {
                                                                                                        id = R.id.ll_return_left;
                                                                                                        LinearLayout llReturnLeft = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (llReturnLeft != null) {
                                                                                                            id = R.id.ll_return_right;
                                                                                                            LinearLayout llReturnRight = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                            if (llReturnRight != null) {
                                                                                                                id = R.id.ll_table_title;
                                                                                                                // Cast to FrameLayout, which must agree with the
                                                                                                                // element class used for ll_table_title in the
                                                                                                                // layout.
                                                                                                                FrameLayout llTableTitle = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                if (llTableTitle != null) {
                                                                                                                    id = R.id.ll_vip_comparison_title;
                                                                                                                    LinearLayout llVipComparisonTitle = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (llVipComparisonTitle != null) {
                                                                                                                        id = R.id.rcl_table_title;
                                                                                                                        RoundedCornerLayout rclTableTitle = (RoundedCornerLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (rclTableTitle != null) {
                                                                                                                            id = R.id.rl_equity_title;
                                                                                                                            RelativeLayout rlEquityTitle = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (rlEquityTitle != null) {
                                                                                                                                id = R.id.tv_coin;
                                                                                                                                GradientTextView tvCoin = (GradientTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (tvCoin != null) {
                                                                                                                                    id = R.id.tv_coin_tips;
                                                                                                                                    GradientTextView tvCoinTips = (GradientTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (tvCoinTips != null) {
                                                                                                                                        id = R.id.tv_equity_check;
                                                                                                                                        GradientTextView tvEquityCheck = (GradientTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (tvEquityCheck != null) {
                                                                                                                                            id = R.id.tv_equity_desc;
                                                                                                                                            TextView tvEquityDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (tvEquityDesc != null) {
                                                                                                                                                id = R.id.tv_equity_title;
                                                                                                                                                TextView tvEquityTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (tvEquityTitle != null) {
                                                                                                                                                    id = R.id.tv_return_left_desc;
                                                                                                                                                    TextView tvReturnLeftDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (tvReturnLeftDesc != null) {
                                                                                                                                                        id = R.id.tv_return_left_title;
                                                                                                                                                        TextView tvReturnLeftTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (tvReturnLeftTitle != null) {
                                                                                                                                                            id = R.id.tv_return_right_desc;
                                                                                                                                                            TextView tvReturnRightDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (tvReturnRightDesc != null) {
                                                                                                                                                                id = R.id.tv_return_right_title;
                                                                                                                                                                TextView tvReturnRightTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (tvReturnRightTitle != null) {
                                                                                                                                                                    id = R.id.tv_support_game_right;
                                                                                                                                                                    TextView tvSupportGameRight = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (tvSupportGameRight != null) {
                                                                                                                                                                        id = R.id.tv_vip_expire;
                                                                                                                                                                        GradientTextView tvVipExpire = (GradientTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (tvVipExpire != null) {
                                                                                                                                                                            id = R.id.tv_vip_name;
                                                                                                                                                                            GradientTextView tvVipName = (GradientTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (tvVipName != null) {
                                                                                                                                                                                id = R.id.tv_vip_unopen_desc;
                                                                                                                                                                                GradientTextView tvVipUnopenDesc = (GradientTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (tvVipUnopenDesc != null) {
                                                                                                                                                                                    id = R.id.tv_vip_unopen_title;
                                                                                                                                                                                    GradientTextView tvVipUnopenTitle = (GradientTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (tvVipUnopenTitle != null) {
                                                                                                                                                                                        id = R.id.view_scroll;
                                                                                                                                                                                        NestedScrollView viewScroll = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (viewScroll != null) {
                                                                                                                                                                                            id = R.id.view_status;
                                                                                                                                                                                            // No cast is needed because the field is plain View,
                                                                                                                                                                                            // so this lookup can fail only by returning null.
                                                                                                                                                                                            View viewStatus = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (viewStatus != null) {
                                                                                                                                                                                                id = R.id.vip_goods_view;
                                                                                                                                                                                                // The final lookup; reaching the return below means
                                                                                                                                                                                                // all children were found and cast without error.
                                                                                                                                                                                                VipGoodsHView vipGoodsView = (VipGoodsHView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (vipGoodsView != null) {
                                                                                                                                                                                                    // Casts the root itself to RelativeLayout and passes
                                                                                                                                                                                                    // every found view in constructor order; this is the
                                                                                                                                                                                                    // only successful exit.
                                                                                                                                                                                                    return new AppActivityVipHomeBinding((RelativeLayout) view, btnReceive, btnSubmitBottom, equityEntranceView, ivBg, ivReturnLeftIcon, ivReturnRightIcon, ivRightIcon, ivSupportGameRight, ivTagLeft, ivTagRight, ivVipIcon, layoutAutofit, layoutBottom, layoutContent, layoutEquityCheck, layoutOpened, layoutTableContentView, layoutTitle, layoutTopContent, layoutUnopen, layoutVipTableClipRound, llEquity, llInfo, llReturnInfo, llReturnLeft, llReturnRight, llTableTitle, llVipComparisonTitle, rclTableTitle, rlEquityTitle, tvCoin, tvCoinTips, tvEquityCheck, tvEquityDesc, tvEquityTitle, tvReturnLeftDesc, tvReturnLeftTitle, tvReturnRightDesc, tvReturnRightTitle, tvSupportGameRight, tvVipExpire, tvVipName, tvVipUnopenDesc, tvVipUnopenTitle, viewScroll, viewStatus, vipGoodsView);
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its full resource name, for example a missing iv_bg yields a message ending in the
        // package name, a colon, then id/iv_bg.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates app_activity_vip_home and binds it. viewGroup may be null only when attachToParent
     * is false, because the attach step calls addView on it.
     */
    @NonNull
    public static AppActivityVipHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root instead of
        // the parent, which bind needs; passing viewGroup still lets the root's layout parameters
        // be read against that parent.
        View inflate = layoutInflater.inflate(R.layout.app_activity_vip_home, viewGroup, false);
        // Attaching is done by hand after inflation so the returned view stays the layout root
        // whichever way the flag is set.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding runs after any attach, so the view is already in the parent when bind searches
        // its children or throws.
        return bind(inflate);
    }

    /**
     * Convenience form with no parent and no attach; the caller must add getRoot to a container or
     * window itself.
     */
    @NonNull
    public static AppActivityVipHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and false, the one combination for which the three-argument
        // form never touches the parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the RelativeLayout stored at construction, which is the same object bind received
     * and the one inflate created.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
