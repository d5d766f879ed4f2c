/*
 * Shows one game's trial-refund status page. The activity takes an AppInfo from the intent and
 * fills the three shared game-info cards with it. It sets up the customer-service link and either
 * a promotion dialog or a recharge guide, then asks the presenter for the game's config. The
 * presenter answers through one of four mode callbacks. Each callback toggles the same set of
 * sections and stores the config in singleGameConfig, which the refund button reads later.
 * onConfigError and onConfigLoading switch the LoadingHelper between its error and content views.
 */
package com.brivivia.android.ui2.play_without_worry;

import app.helper.TextViewBinder;
import app.config.AppConfig;
import app.core.JumpNavigator;
import app.core.PromptPreference;
import guide.RechargeGuide;
import guide.RefundHelper;
import log.Logger;
import app.telbedex.TelbeDexGameConfigPresenter;
import stats.JumpHandler;
import stat.StatReporter;
import app.sdk.LoadingHelper;
import util.ToastUtil;
import app.util2.PromotionManager;
import app.util2.SpanRangeFinder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityTelbeDexSingleGameBinding;
import com.brivivia.android.databinding.AppViewTelbeDexGameInfoBinding;
import com.brivivia.android.ui2.play_without_worry.bean.TelbeDexGlobalConfigInfo;
import com.brivivia.android.ui2.play_without_worry.bean.TelbeDexSingleGameConfigInfo;
import com.brivivia.android.ui2.play_without_worry.dialog.TelbeDexPromotionHdDialog;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.utils.SdkUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * Acts as the presenter's view: the presenter calls showModeZero, showModeOne, showModeTwo,
 * showModeThree, onConfigError and onConfigLoading, and the activity calls back into it through
 * reloadConfig.
 */
public class TelbeDexSingleGameActivity extends BaseTitleActivity<TelbeDexGameConfigPresenter> implements TelbeDexGameConfigPresenter.TelbeDexGameConfigView {
    /**
     * Set in createContentView; every view-touching method here dereferences it without a check,
     * so none of them may run before that.
     */
    public AppActivityTelbeDexSingleGameBinding binding;

    /**
     * Stays null when the intent carries no AppInfo; it is passed on to the presenter,
     * RechargeGuide, RefundHelper and PromptPreference as it stands.
     */
    public String gamePackage; // 游戏包名
    /**
     * Replaced by whichever mode callback ran last, and it can be null again if the presenter
     * passes null.
     */
    public TelbeDexSingleGameConfigInfo singleGameConfig; // 单个游戏配置信息
    /**
     * Null until initView creates it, which is why the presenter callbacks check it before use.
     */
    public LoadingHelper stateView;

    /**
     * Read once in initView, so a global config that changes later does not reach the rule page.
     */
    public String ruleText;
    public AppInfo appInfo; // 从传参获取的应用信息

    /**
     * Returns the promotion config with id 17 only when its first banner exists and has a
     * non-empty label, which setupCustomerServiceLink uses as the link prefix; otherwise it
     * returns null.
     */
    public static @Nullable
    PromotionConfigItem getPromotionItem() {
        PromotionConfigItem promotionConfigItem = PromotionManager.getConfig(17);
        if (promotionConfigItem == null
                || promotionConfigItem.getItems() == null
                || promotionConfigItem.getItems().isEmpty()
                || promotionConfigItem.getItems().get(0) == null
                || TextUtils.isEmpty(promotionConfigItem.getItems().get(0).getLabel())) {
            return null;
        }
        return promotionConfigItem;
    }

    @Override
    public View createContentView() {
        binding = AppActivityTelbeDexSingleGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public TelbeDexGameConfigPresenter createPresenter() {
        // Receives gamePackage as it is at the moment of this call, so it is null unless
        // getIntentData has already run.
        return new TelbeDexGameConfigPresenter(this, gamePackage);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        // Without this extra, appInfo and gamePackage stay null and bindAppInfoViews returns at
        // once, leaving the game cards and play button unset.
        appInfo = getIntent().getParcelableExtra("KEY_APP_INFO");
        if (appInfo != null) {
            gamePackage = appInfo.getPackageName();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView runs only after super.onCreate, because it needs binding and presenter to
        // exist.
        super.onCreate(savedInstanceState);
        setTitleText("无忧试玩");
        setPageName("游戏无忧试玩");

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the promotion-link show event once more when the link is still visible at exit;
        // showModeTwo hides the link, so a page that reached the returned state does not report
        // here.
        if (binding.tvPromotion.getVisibility() == View.VISIBLE) {
            JumpHandler.onEvent("box_app_promotion_wuyou_detail_customserver_show");
        }
    }

    /**
     * Order matters: stateView must exist before any presenter callback, and the views and
     * listeners are wired before reloadConfig, so a fast response finds everything in place.
     */
    public final void initView() {
        // The LoadingHelper wraps layoutContent; the callbacks switch it between content and error
        // views.
        stateView = new LoadingHelper(binding.layoutContent);
        TelbeDexGlobalConfigInfo configInfo = AppConfig.wuyouConfig;
        // Falls back to an empty rule text when no global config is loaded.
        ruleText = configInfo == null ? "" : configInfo.getRuleText();
        binding.layoutRule.setOnClickListener(this::onRuleClick);

        binding.btnMagic.setNeedShowBtn(false);

        // 应用信息展示
        bindAppInfoViews();
        setupCustomerServiceLink();

        initListener();

        // At most one of the two prompts opens per launch, and the promotion dialog wins; the
        // recharge guide is checked only when the dialog is not eligible.
        if (shouldShowPromotionDialog()) {
            showPromotionDialog();
        } else if (needsGameBinding()) {
            RechargeGuide.show(this, gamePackage);
        }

        // 请求配置数据
        presenter.reloadConfig();
    }

    /**
     * Binds the same icon, name and tags into all three game-info cards, because which card is
     * visible depends on the mode the presenter picks later.
     */
    public final void bindAppInfoViews() {
        if (appInfo == null) {
            return;
        }
        // Reached only with a non-null appInfo, so setupPlayButton always stores the tag when
        // called from here.
        setupPlayButton();

        // 应用图标
        loadAppIcon(binding.gameInfoOvertime.gameInfo);
        loadAppIcon(binding.returnInfo.gameInfo);
        loadAppIcon(binding.canReturnInfo.gameInfo);

        // 应用名称
        bindAppName(binding.gameInfoOvertime.gameInfo);
        bindAppName(binding.returnInfo.gameInfo);
        bindAppName(binding.canReturnInfo.gameInfo);

        // 游戏标签
        bindAppTag(binding.gameInfoOvertime.gameInfo);
        bindAppTag(binding.returnInfo.gameInfo);
        bindAppTag(binding.canReturnInfo.gameInfo);
    }

    public final void initListener() {
        binding.btnGotoBackcoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a showModeZero..Three call has stored a config are ignored.
                if (singleGameConfig == null) {
                    return;
                }
                // Null, empty, unparsable or non-positive amounts all count as zero here. For
                // example, "0.00" or "abc" gives 0 and shows the toast plus the anomaly report,
                // while "12.5" goes on to the refund flow.
                if (Double.compare(parseAmount(singleGameConfig.getReturnAmount()), 0) <= 0) {
                    ToastUtil.show("当前游戏下无可退还小号");
                    StatReporter.report(getPageName(), getPageId(), "无忧试玩-申请退还-小号异常");
                    return;
                }
                // 上报：无忧试玩-申请退还
                StatReporter.report(getPageName(), getPageId(), "无忧试玩-申请退还");
                // Hands the stored config and package to the refund flow, so the refund uses
                // whatever the last mode callback delivered.
                RefundHelper.start(TelbeDexSingleGameActivity.this, singleGameConfig, gamePackage);
            }
        });

        // A static method reference works here because onGoSearchClick uses no instance state.
        binding.unrechargeTips.tvGoSearch.setOnClickListener(TelbeDexSingleGameActivity::onGoSearchClick);
        // Each expand link shows its card's sub-account panel and hides itself; nothing in this
        // class collapses the panel again.
        binding.canReturnInfo.tvExpand.setOnClickListener(this::showSubAccountPanel);
        binding.returnInfo.tvExpand.setOnClickListener(this::showRechargeGuidePanel);
    }

    /**
     * 展开子账号面板-可退还
     */
    private void showSubAccountPanel(View v) {
        binding.canReturnInfo.tvExpand.setVisibility(View.GONE);
        binding.canReturnInfo.layoutSubAccount.setVisibility(View.VISIBLE);
    }

    /**
     * 展开子账号面板-退还详情
     */
    private void showRechargeGuidePanel(View v) {
        binding.returnInfo.tvExpand.setVisibility(View.GONE);
        binding.returnInfo.layoutSubAccount.setVisibility(View.VISIBLE);
    }

    /**
     * 状态返回-正常态（可退还）
     */
    @Override
    public void showModeOne(TelbeDexSingleGameConfigInfo singleGameConfigInfo) {
        // Normal, refundable state: shows the refundable card, the recharge card, the play button
        // and the refund button, and hides every other section.
        if (stateView != null) {
            stateView.showContent();
        }
        singleGameConfig = singleGameConfigInfo;
        binding.llStatusNormal.setVisibility(View.VISIBLE);
        binding.llStatusOvertime.setVisibility(View.GONE);
        binding.gameInfoOvertime.getRoot().setVisibility(View.GONE);
        binding.canReturnInfo.getRoot().setVisibility(View.VISIBLE);
        binding.alreadyRechargeInfo.getRoot().setVisibility(View.VISIBLE);
        binding.unrechargeTips.getRoot().setVisibility(View.GONE);
        binding.returnSuccess.getRoot().setVisibility(View.GONE);
        binding.returnInfo.getRoot().setVisibility(View.GONE);
        binding.btnMagic.setVisibility(View.VISIBLE);
        binding.btnGotoBackcoin.setVisibility(View.VISIBLE);


        // Sections are switched before this check, so a null config still changes the layout but
        // leaves any earlier texts in place.
        if (singleGameConfigInfo == null) return;

        // 可退还
        binding.canReturnInfo.tvReturnCount.setText(singleGameConfigInfo.getRefundableProportion() + "");
        binding.canReturnInfo.tvReturnCountDesc.setText(singleGameConfigInfo.getRefundableEndTime());
        // Appending an empty string hands setText a String, whatever type the getter returns.
        binding.canReturnInfo.tvReturnAmount.setText(singleGameConfigInfo.getReturnAmount() + "");
        // 已充值
        binding.alreadyRechargeInfo.tvRechargeAmount.setText(singleGameConfigInfo.getRechargeAmount());
        binding.alreadyRechargeInfo.tvRechargeDesc.setText(singleGameConfigInfo.getFirstRechargeTime());
        // 提示
        binding.tvStatusNormal.setText(singleGameConfigInfo.getStatusTip());
        // Uses the same parse as the refund button. For example, "3" gives 3.0 and lists the
        // sub-accounts, while "0" or "" gives 0.0 and shows the no-eligible-account hint instead.
        boolean canReturn = parseAmount(singleGameConfigInfo.getReturnAmount()) > 0.0;
        if (canReturn) { // 可退还数大于0：正常展示
            showSubAccounts(binding.canReturnInfo.llSubAccounts, singleGameConfigInfo.getSubAccountList());
        } else {
            showNoEligibleSubAccount();
        }
    }

    public double parseAmount(String amount) {
        try {
            if (!TextUtils.isEmpty(amount)) {
                return Double.parseDouble(amount);
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    /**
     * 状态返回-已退还
     */
    @Override
    public void showModeTwo(TelbeDexSingleGameConfigInfo singleGameConfigInfo) {
        // Already-returned state: shows only the success and detail cards, and hides both buttons.
        if (stateView != null) {
            stateView.showContent();
        }
        singleGameConfig = singleGameConfigInfo;
        binding.llStatusNormal.setVisibility(View.GONE);
        binding.llStatusOvertime.setVisibility(View.GONE);
        binding.gameInfoOvertime.getRoot().setVisibility(View.GONE);
        binding.canReturnInfo.getRoot().setVisibility(View.GONE);
        binding.alreadyRechargeInfo.getRoot().setVisibility(View.GONE);
        binding.unrechargeTips.getRoot().setVisibility(View.GONE);
        binding.returnSuccess.getRoot().setVisibility(View.VISIBLE);
        binding.returnInfo.getRoot().setVisibility(View.VISIBLE);
        binding.btnMagic.setVisibility(View.GONE);
        binding.btnGotoBackcoin.setVisibility(View.GONE);

        // Reports the link's show event just before hiding it, and only if it was visible and the
        // promotion config is still present; once hidden, onDestroy no longer reports it.
        if (binding.tvPromotion.getVisibility() == View.VISIBLE && getPromotionItem() != null) {
            JumpHandler.onEvent("box_app_promotion_wuyou_detail_customserver_show");
        }
        binding.tvPromotion.setVisibility(View.GONE);

        if (singleGameConfigInfo == null) return;
        // 提示
        binding.tvStatusNormal.setText(singleGameConfigInfo.getStatusTip());
        // 已退
        binding.returnSuccess.tvReturnAmount.setText(singleGameConfigInfo.getReturnAmount() + "");
        // The return time is shown only in this mode.
        binding.returnSuccess.tvReturnTime.setText(singleGameConfigInfo.getReturnTime() + "");
        // 查看详情
        binding.returnInfo.tvReturnAmount.setText(singleGameConfigInfo.getReturnAmount() + "");
        binding.returnInfo.tvRechargeAmount.setText(singleGameConfigInfo.getRechargeAmount());
        binding.returnInfo.tvReturnCount.setText(singleGameConfigInfo.getRefundableProportion() + "");
        binding.returnInfo.tvReturnCountDesc.setText(singleGameConfigInfo.getRefundableEndTime());
        // Unlike showModeOne, the sub-account list here is shown without checking the return
        // amount.
        showSubAccounts(binding.returnInfo.llSubAccounts, singleGameConfigInfo.getSubAccountList());
    }

    /**
     * 状态返回-超时
     */
    @Override
    public void showModeThree(TelbeDexSingleGameConfigInfo singleGameConfigInfo) {
        // Timed-out state: reuses the gameInfoOvertime card and shows only the status tip, the
        // recharge amount and the first recharge time.
        if (stateView != null) {
            stateView.showContent();
        }
        singleGameConfig = singleGameConfigInfo;
        binding.llStatusNormal.setVisibility(View.GONE);
        binding.llStatusOvertime.setVisibility(View.VISIBLE);
        binding.gameInfoOvertime.getRoot().setVisibility(View.VISIBLE);
        binding.canReturnInfo.getRoot().setVisibility(View.GONE);
        binding.alreadyRechargeInfo.getRoot().setVisibility(View.GONE);
        binding.unrechargeTips.getRoot().setVisibility(View.GONE);
        binding.returnSuccess.getRoot().setVisibility(View.GONE);
        binding.returnInfo.getRoot().setVisibility(View.GONE);
        binding.btnMagic.setVisibility(View.GONE);
        binding.btnGotoBackcoin.setVisibility(View.GONE);

        if (singleGameConfigInfo == null) return;

        binding.tvStatusOvertime.setText(singleGameConfigInfo.getStatusTip());
        binding.gameInfoOvertime.tvRechargeAmount.setText(singleGameConfigInfo.getRechargeAmount());
        binding.gameInfoOvertime.tvRechargeDesc.setText(singleGameConfigInfo.getFirstRechargeTime());
    }

    /**
     * 状态返回-未充值
     */
    @Override
    public void showModeZero(TelbeDexSingleGameConfigInfo singleGameConfigInfo) {
        // Not-recharged state: shares the gameInfoOvertime card with the timed-out mode, adds the
        // unrecharged tips, and keeps the play button but hides the refund button.
        if (stateView != null) {
            stateView.showContent();
        }
        singleGameConfig = singleGameConfigInfo;
        binding.llStatusNormal.setVisibility(View.GONE);
        binding.llStatusOvertime.setVisibility(View.GONE);
        binding.gameInfoOvertime.getRoot().setVisibility(View.VISIBLE);
        binding.canReturnInfo.getRoot().setVisibility(View.GONE);
        binding.alreadyRechargeInfo.getRoot().setVisibility(View.GONE);
        binding.unrechargeTips.getRoot().setVisibility(View.VISIBLE);
        binding.returnSuccess.getRoot().setVisibility(View.GONE);
        binding.returnInfo.getRoot().setVisibility(View.GONE);
        binding.btnMagic.setVisibility(View.VISIBLE);
        binding.btnGotoBackcoin.setVisibility(View.GONE);

        if (singleGameConfigInfo == null) return;

        binding.gameInfoOvertime.tvRechargeAmount.setText(singleGameConfigInfo.getRechargeAmount());
        binding.gameInfoOvertime.tvRechargeDesc.setText(singleGameConfigInfo.getFirstRechargeTime());

        // 未充值小提示
        binding.unrechargeTips.tvTip.setText(Html.fromHtml(singleGameConfigInfo.getUnrechargeTip() + ""));
        // The tip above is parsed as HTML, and each reminder is parsed the same way in
        // showReminderList.
        showReminderList(singleGameConfigInfo.getReminderList());
    }


    /**
     * A null or empty list returns before removeAllViews, so reminder rows from an earlier call
     * stay on screen.
     */
    public final void showReminderList(List<String> reminderList) {
        if (reminderList != null && reminderList.size() > 0) {
            binding.unrechargeTips.llReminders.removeAllViews();

            for (int i = 0; i < reminderList.size(); i++) {
                String reminder = reminderList.get(i);
                // Skipped entries still use up an index, so the connector lines follow list
                // positions, not shown rows. For example, with ["a","b",""], row "b" at index 1
                // keeps its bottom line because the last index belongs to the skipped empty entry.
                if (TextUtils.isEmpty(reminder)) {
                    continue;
                }

                View reminderView = LayoutInflater.from(TelbeDexSingleGameActivity.this).
                        inflate(R.layout.app_item_play_without_worry_kind_reminder, binding.unrechargeTips.llReminders, false);

                // 隐藏Line
                View lineTop = reminderView.findViewById(R.id.iv_line_top);
                TextView tvReminder = reminderView.findViewById(R.id.tv_recharge_process);
                View lineBottom = reminderView.findViewById(R.id.iv_line_bottom);
                // Uses else-if, so a one-item list hides only the top line, since index 0 matches
                // the first branch.
                if (i == 0) {
                    lineTop.setVisibility(View.GONE);
                } else if (i == reminderList.size() - 1) {
                    lineBottom.setVisibility(View.GONE);
                }
                tvReminder.setText(Html.fromHtml(reminder + ""));
                binding.unrechargeTips.llReminders.addView(reminderView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onConfigError() {
        if (stateView != null) {
            // Retry sends the same config request again; the next showModeZero..Three call
            // replaces the error view.
            stateView.showError(this::onRetryClick);
        }
    }

    @Override
    public void onConfigLoading() {
        // Shows the content view instead of a loading view, so earlier content stays visible while
        // a reload runs.
        if (stateView != null) {
            stateView.showContent();
        }
    }

    public final void setupCustomerServiceLink() {
        PromotionConfigItem item = getPromotionItem();
        // The link shows only when getPromotionItem finds a labelled first banner; otherwise it
        // stays hidden.
        if (item == null) {
            // 空不展示
            binding.tvPromotion.setVisibility(View.GONE);
            return;
        }
        BannerMsgInfo banner = item.getItems().get(0);
        String strPrefix = banner.getLabel(); // 前缀
        // Falls back to a fixed link word when the banner has no description; the clickable part
        // is always this suffix.
        String strLink = TextUtils.isEmpty(banner.getDesc()) ? "联系客服" : banner.getDesc(); // 后缀（点击）
        String fullText = strPrefix + strLink;
        // findRange yields the start and end of the link word within fullText; a null result hides
        // the link instead of showing it without a span.
        int[] spanRange = SpanRangeFinder.findRange(fullText, strLink);
        if (spanRange == null) {
            binding.tvPromotion.setVisibility(View.GONE);
            return;
        } else {
            binding.tvPromotion.setVisibility(View.VISIBLE);
            // Logged each time the link becomes visible, separately from the reports in
            // showModeTwo and onDestroy.
            JumpHandler.onEvent("box_app_promotion_wuyou_detail_customserver_show");
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(fullText);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (banner == null) {
                    return;
                }
                // A banner without jump data makes the tap do nothing, and nothing is reported.
                JumpInfo jumpInfo = banner.getJumpData();
                if (jumpInfo == null) {
                    return;
                }
                JumpHandler.onEvent("无忧试玩详情页客服按钮-转跳");
                JumpNavigator.dispatchJump(jumpInfo);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Because super is not called, the default link styling is skipped, so the text
                // gets this fixed color and no underline.
                ds.setColor(Color.parseColor("#077AFF"));
            }
        };
        ssb.setSpan(clickableSpan, spanRange[0], spanRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        binding.tvPromotion.setMovementMethod(new LinkMovementMethod());
        binding.tvPromotion.setText(ssb);

    }

    /**
     * Keeps the AppInfo as the button's tag and gives the button the same text and background for
     * its idle and running states.
     */
    public final void setupPlayButton() {
        if (appInfo != null) {
            binding.btnMagic.setTag(appInfo);
        }

        binding.btnMagic.setBtnTextStr("去玩游戏");
        binding.btnMagic.setStartTextStr("去玩游戏");
        binding.btnMagic.setNormalBgRes(R.drawable.app_bg_btn_play_without_worry_info);
        binding.btnMagic.setRunBgRes(R.drawable.app_bg_btn_play_without_worry_info);
        // These calls take resource ids, not resolved color values.
        binding.btnMagic.setDownloadingTextColor(R.color.ppx_indicator_start_color);
        binding.btnMagic.setDownloadedTextColor(R.color.app_selector_play_without_worry_downloaded);
        binding.btnMagic.setDownloadingBgRes(R.drawable.app_bg_btn_play_without_worry_info_downloading);
    }

    /**
     * The parameter shadows the binding field; it is the card passed in by bindAppInfoViews.
     * Loading through the application context ties the request to the app's lifecycle instead of
     * this activity's.
     */
    public final void loadAppIcon(AppViewTelbeDexGameInfoBinding binding) {
        if (appInfo == null) {
            return;
        }
        // DiskCacheStrategy.DATA caches the original downloaded data, so the three cards loading
        // the same icon can be served from the disk cache.
        Glide.with(BaseApplication.getAppContext())
                .load(appInfo.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into(binding.ivIcon);
    }

    public final void bindAppName(AppViewTelbeDexGameInfoBinding binding) {
        if (appInfo == null) {
            return;
        }
        binding.tvName.setText(appInfo.getAppName());
    }


    /**
     * TextViewBinder.bind receives the raw tag list, and how it renders that list is left to it.
     */
    public final void bindAppTag(AppViewTelbeDexGameInfoBinding binding) {
        if (appInfo == null) {
            return;
        }
        TextViewBinder.bind(binding.tvTag, appInfo.getTagList());
    }

    /**
     * Repeats the config checks of shouldShowPromotionDialog, but this gate needs an icon URL,
     * whereas getPromotionItem needs a label.
     */
    public final void showPromotionDialog() {
        PromotionConfigItem item = PromotionManager.getConfig(17);
        if (item == null
                || item.getItems() == null
                || item.getItems().isEmpty()
                || item.getItems().get(0) == null
                || TextUtils.isEmpty(item.getItems().get(0).getIcon())) {
            Logger.log("TelbeDexPromotionHdDialog", "=====>无忧试玩页建联弹窗，无数据");
            return;
        }
        BannerMsgInfo banner = item.getItems().get(0);
        String url = banner.getIcon();

        // Warms the cache for the URL before the second request below loads it into a target.
        Glide.with(BaseApplication.getAppContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .preload();

        Glide.with(BaseApplication.getAppContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new CustomTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The image arrives asynchronously, so the activity may already be
                        // finishing; the dialog opens only when SdkUtil.isAlive accepts this
                        // activity.
                        if (SdkUtil.isAlive(TelbeDexSingleGameActivity.this)) {
                            Logger.log("TelbeDexPromotionHdDialog", "=====>无忧试玩页建联弹窗,开始展示，resourceBig=" + resource);
                            new TelbeDexPromotionHdDialog(TelbeDexSingleGameActivity.this, banner, resource).show();
                        } else {
                            Logger.log("TelbeDexPromotionHdDialog", "=====> 无忧试玩页建联弹窗,界面不可见,不显示");
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    // A failed load leaves the body empty, so the dialog never opens and nothing
                    // is logged.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }
                });
    }

    /**
     * Clears the container first, so repeated mode callbacks do not stack rows. Null entries are
     * skipped, and a null or empty list leaves the container visible but empty.
     */
    public final void showSubAccounts(LinearLayout parent, List<TelbeDexSingleGameConfigInfo.RechargeSubAccountInfo> accounts) {
        parent.setVisibility(View.VISIBLE);
        parent.removeAllViews();
        if (accounts != null && accounts.size() > 0) {
            for (int i = 0; i < accounts.size(); i++) {
                TelbeDexSingleGameConfigInfo.RechargeSubAccountInfo rechargeSubAccountInfo = accounts.get(i);
                if (rechargeSubAccountInfo == null) {
                    continue;
                }
                addSubAccountView(parent, rechargeSubAccountInfo);
            }
        }
    }

    /**
     * 展示没有符合条件小号的提示信息
     * 当前游戏下无符合条件小号，被出售/回收/删除的小号无法退还，如有疑问请联系客服
     */
    public final void showNoEligibleSubAccount() {
        // Takes over the same container as showSubAccounts and replaces its rows with this single
        // hint row.
        binding.canReturnInfo.llSubAccounts.setVisibility(View.VISIBLE);
        binding.canReturnInfo.llSubAccounts.removeAllViews();

        String text = "当前游戏下无符合条件小号，被出售/回收/删除的小号无法退还，如有疑问请联系客服";
        String keyword = "联系客服";
        int[] indices = SpanRangeFinder.findRange(text, keyword);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

        // indices is used without a null check; the keyword appears literally in the fixed text
        // above.
        int startIndex = indices[0];
        int endIndex = indices[1];
        // 创建ClickableSpan对象
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);
                // Unlike the promotion link, this span keeps an underline and takes its color from
                // a color resource.
                ds.setColor(getResources().getColor(R.color.ppx_text_content));
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Opens the service center with this page's name, not a banner jump.
                JumpNavigator.openServiceCenter(getPageName());
            }
        };

        // 将ClickableSpan设置给SpannableString的特定部分
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 替换TextView中的文本
        View view = LayoutInflater.from(TelbeDexSingleGameActivity.this).
                inflate(R.layout.app_item_play_without_worry_sub_account_money, binding.canReturnInfo.llSubAccounts, false);
        // Reuses the sub-account row layout; the text view gets LinkMovementMethod so the span
        // receives taps, and the money view is hidden.
        TextView tvSubAccount = view.findViewById(R.id.tv_sub_account);
        TextView tvSubAccountMoney = view.findViewById(R.id.tv_sub_account_money);
        tvSubAccount.setMovementMethod(new LinkMovementMethod());
        tvSubAccount.setText(spannableString);
        // 隐藏金额
        tvSubAccountMoney.setVisibility(View.GONE);

        binding.canReturnInfo.llSubAccounts.addView(view);
    }

    /**
     * A failure while inflating or filling a row is printed and only that row is skipped, so the
     * rest of the list still renders.
     */
    public final void addSubAccountView(LinearLayout parent,
                                   TelbeDexSingleGameConfigInfo.RechargeSubAccountInfo rechargeSubAccountInfo) {
        if (parent == null || rechargeSubAccountInfo == null) {
            return;
        }
        try {
            View view = LayoutInflater.from(TelbeDexSingleGameActivity.this)
                    .inflate(R.layout.app_item_play_without_worry_sub_account_money, parent, false);
            TextView tvSubAccount = view.findViewById(R.id.tv_sub_account);
            TextView tvSubAccountMoney = view.findViewById(R.id.tv_sub_account_money);
            tvSubAccount.setText(rechargeSubAccountInfo.getSubAccountName());
            // The amount follows a fixed prefix string and is shown as returned.
            tvSubAccountMoney.setText("充值：" + rechargeSubAccountInfo.getRechargeAmount());
            parent.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two gates must pass: config id 17 has a first banner with an icon URL, and PromptPreference
     * still allows the dialog.
     */
    public final boolean shouldShowPromotionDialog() {
        PromotionConfigItem item = PromotionManager.getConfig(17);
        if (item == null
                || item.getItems() == null
                || item.getItems().isEmpty()
                || item.getItems().get(0) == null
                || TextUtils.isEmpty(item.getItems().get(0).getIcon())) {
            Logger.log("TelbeDexPromotionHdDialog", "=====>无忧试玩页建联弹窗，无数据");
            return false;
        }

        // PromptPreference decides this; the log names two reasons, opting out or the dialog
        // having already shown today.
        if (!PromptPreference.getInstance().canShowPromotionDialog()) {
            // 勾选了不再显示或今日已显示过
            Logger.log("TelbeDexPromotionHdDialog",
                    "=====> 无忧试玩页建联弹窗,勾选了不再显示，今日是否显示过,不弹窗了");
            return false;
        }
        return true;
    }

    private void onRetryClick(View v) {
        // Sends the same request initView made; the presenter's next callback decides what the
        // page shows.
        presenter.reloadConfig();
    }

    public static void onGoSearchClick(View v) {
        JumpNavigator.openTelbeDexSearch();
    }

    private void onRuleClick(View v) {
        // Passes the rule text captured in initView, which may be an empty string when no global
        // config was loaded.
        JumpNavigator.openTelbeDexRule(ruleText);
    }

    /**
     * 是否需要显示充值引导
     */
    public final boolean needsGameBinding() {
        TelbeDexGlobalConfigInfo config = AppConfig.wuyouConfig;
        // All three must hold. For example, a global config whose close-dialog status is 1, or a
        // package whose guide PromptPreference already records as shown, yields false and skips
        // RechargeGuide.
        return config != null
                && config.getCloseDialogStatus() == 0
                && !PromptPreference.getInstance().isGameGuideShown(gamePackage);
    }
}
