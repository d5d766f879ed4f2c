/*
 * Shows one role-trade listing and lets the viewer buy it or manage their own listing. The flow is
 * this: createPresenter reads the listing id from the launching intent, onCreate builds the views
 * and asks the presenter for the detail, and the presenter reports back through the
 * GoodsDetailView callbacks. showGoodsDetail stores the result in goodsInfo and bindGoodsInfo
 * draws it. onClick then acts on that stored goodsInfo, choosing by status and by the viewer's
 * selfState. Cancel and delete requests share one blocking progressDialog, which the matching
 * success and failure callbacks dismiss.
 */
package com.brivivia.android.ui.activity;

import app.config.AppConfig;
import app.core.JumpNavigator;
import app.dialog.MessageDialog;
import app.helper.AppUtils;
import app.helper.TextViewBinder;
import app.presenter2.GoodsDetailPresenter;
import app.sdk.LoadingHelper;
import app.user.UserManager;
import app.util2.PriceFormatter;
import util.BroadcastHelper;
import app.util2.StringCodec;
import util.ToastUtil;
import report.ActionReporter;
import image.ImageOptions;
import stack.ActivityStack;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;

/**
 * 角色交易 - 商品详情
 */
public class GoodsDetailActivity extends BaseTitleActivity<GoodsDetailPresenter> implements GoodsDetailPresenter.GoodsDetailView, View.OnClickListener {

    /**
     * Listing id taken from the "INTENG_KEY_GOODS_ID" intent extra. It builds the presenter and is
     * also the id sent to the pay screen on purchase.
     */
    public String goodsId;

    /**
     * Wraps the NestedScrollView so the page can switch between loading, error-with-retry and
     * content states.
     */
    public LoadingHelper pageStateView;
    /**
     * One non-cancelable dialog reused for both the cancel request and the delete request.
     */
    public ProgressDialog progressDialog;

    /**
     * Detail from the last showGoodsDetail call. onCancelTradeSuccess also changes it locally, and
     * every click handler reads from it.
     */
    public GoodsInfo goodsInfo;
    /**
     * Refilled on each bind from goodsInfo.getGoodsInfos().
     */
    public MarketListAdapter relatedAdapter;  // 相关交易适配器

    @BindView(R.id.iv_game_icon)
    public ImageView mIvGameIcon;

    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;

    @BindView(R.id.tv_game_suffix_tag)
    public TextView mTvSuffixTag;

    @BindView(R.id.iv_more)
    public ImageView mIvMore;

    @BindView(R.id.btn_magic)
    public MagicButton mBtnMagic;

    @BindView(R.id.tv_game_class_name)
    public TextView mTvGameClassName;

    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;

    @BindView(R.id.tv_price)
    public TextView mTvPrice;

    @BindView(R.id.tv_alt_name)
    public TextView mTvAltName;

    @BindView(R.id.tv_server_name)
    public TextView mTvServerName;

    @BindView(R.id.tv_second_pwd_txt)
    public TextView mTvSecondPwdTxt;

    @BindView(R.id.tv_second_pwd_tip)
    public TextView mTvSecondPwdTip;

    @BindView(R.id.layout_second_pwd)
    public LinearLayout mLayoutSecondPwd;

    @BindView(R.id.tv_verify_desc)
    public TextView mTvVerifyDesc;

    @BindView(R.id.tv_verify_success)
    public TextView mTvVerifySuccess;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.tv_content)
    public TextView mTvContent;

    @BindView(R.id.view_nine_photo)
    public NineGridlayout mViewNinePhoto;

    @BindView(R.id.recycler_view_relative)
    public RecyclerView mRecyclerViewRelative;

    @BindView(R.id.layout_relative_trade)
    public LinearLayout mLayoutRelativeTrade;

    @BindView(R.id.layout_submit)
    public LinearLayout mLayoutSubmit;

    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;

    @BindView(R.id.layout_status)
    public RelativeLayout mLayoutStatus;

    @BindView(R.id.tv_modify)
    public TextView mTvModify;

    @BindView(R.id.tv_status_tips)
    public TextView mTvStatusTips;

    @BindView(R.id.tv_time)
    public TextView mTvTime;

    @BindView(R.id.tv_status)
    public TextView mTvStatus;

    @BindView(R.id.tv_operate)
    public TextView mTvOperate;

    @BindView(R.id.tv_yh_guoshen_desc)
    public TextView mTvYhGuoShenDesc;

    @BindView(R.id.nested_scrollview)
    public NestedScrollView mNestedScrollview;

    @Override
    public GoodsDetailPresenter createPresenter() {
        // An empty or missing id finishes the activity, yet the presenter is still built and
        // returned below.
        goodsId = getIntent().getStringExtra("INTENG_KEY_GOODS_ID");
        if (TextUtils.isEmpty(goodsId)) {
            finish();
        }
        // Concatenating with "" turns a null id into the text "null" rather than passing null to
        // the reporter.
        ActionReporter.report("OPEN_GOODS_DETAIL", goodsId + "");
        return new GoodsDetailPresenter(this, goodsId);
    }

    @Override
    public String getPageSource() {
        // Keeps the incoming source info only when it already contains the page name twice joined
        // by "》". For example, with page name P, a source containing "P》P" is returned as is;
        // anything else falls back to the base class result.
        final String title = getSourceInfo();
        final String name = getPageName();
        if (title != null && name != null) {
            if (title.contains(name + "》" + name)) {
                return title;
            }
        }
        return super.getPageSource();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_goods_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 加载中
        pageStateView = new LoadingHelper(mNestedScrollview);

        setTitleText("角色详情");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCancelable(false);

        // 相关交易
        mRecyclerViewRelative.setLayoutManager(new LinearLayoutManager(this));
        // The related list sits inside the NestedScrollView, so its own nested scrolling is off
        // and it scrolls with the page. Its height changes with content, so fixed size is off.
        mRecyclerViewRelative.setHasFixedSize(false);
        mRecyclerViewRelative.setNestedScrollingEnabled(false);

        relatedAdapter = new MarketListAdapter();
        // Opening a related listing finishes this screen, so browsing related items replaces the
        // detail page instead of stacking copies.
        relatedAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<GoodsInfo>() {
            @Override
            public void onItemClick(int position, GoodsInfo data) {
                JumpNavigator.openGoodsDetail(data.getGoodsId(), getPageSource());
                finish();
            }
        });

        mRecyclerViewRelative.setAdapter(relatedAdapter);

        // 审核通过
        mTvVerifySuccess.setClickable(false);

        // 请求数据
        presenter.refreshGoodsDetail();

        // A static flag on MockActivity decides whether the extra description below the detail is
        // shown.
        if (MockActivity.isYhTrade)
            mTvYhGuoShenDesc.setVisibility(View.VISIBLE);
        else
            mTvYhGuoShenDesc.setVisibility(View.GONE);
    }

    @Override
    public void showDeleteProgress() {
        // Uses the same dialog as showCancelProgress, so only one request can appear in progress
        // at a time.
        progressDialog.show();
    }

    @Override
    public void onCancelTradeFailure() {
        // On failure the dialog just closes and the listing is left unchanged.
        progressDialog.dismiss();
    }

    @Override
    public void showCancelProgress() {
        progressDialog.show();
    }

    @Override
    public void onDeleteTradeFailure() {
        progressDialog.dismiss();
    }

    @Override
    public void onDeleteTradeSuccess() {
        showToast( "该交易记录已删除");
        progressDialog.dismiss();
        // A deleted record has nothing left to show, so the screen closes.
        finish();
    }

    @Override
    public void onCancelTradeSuccess() {
        showToast( "撤销成功");
        progressDialog.dismiss();
        // 本地改为已撤销状态
        goodsInfo.setGoodsStatus(GoodsInfo.STATUS_USER_CANCEL);
        bindGoodsInfo();
    }


    @Override
    public void showDetailProgress() {
        pageStateView.showLoading();
    }

    @Override
    public void onGoodsDetailFailed() {
        // Callbacks that arrive after the activity started finishing are ignored, so no views are
        // touched on a closing screen.
        if (isFinishing()) {
            return;
        }
        pageStateView.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view's retry repeats the same request that onCreate made.
                GoodsDetailActivity.this.presenter.refreshGoodsDetail();
            }
        });
    }

    @Override
    public void showGoodsDetail(GoodsInfo info) {
        if (isFinishing()) {
            return;
        }
        // 隐藏加载中
        pageStateView.showContent();
        goodsInfo = info;
        bindGoodsInfo();
    }

    // 绑定商品信息
    @SuppressLint("SetTextI18n")
    public final void bindGoodsInfo() {
        // The game header is filled only when app info is present; otherwise those views keep
        // whatever they showed before.
        AppInfo appInfo = goodsInfo.getAppInfo();
        if (appInfo != null) {
            // Loads with the application context, so the request is not tied to this activity's
            // lifecycle.
            Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT).placeholder(R.drawable.app_img_default_icon).into(mIvGameIcon);
            mTvGameName.setText(appInfo.getAppName() + "");
            TextViewBinder.setSuffixTag(mTvSuffixTag, appInfo.getGameSuffixLabel());
            mTvGameClassName.setText(appInfo.getClassName() + "");
            mTvFileSize.setText(AppUtils.formatFileSize(appInfo.getSize()));
            // The button receives the app as its tag and then refreshes its state.
            mBtnMagic.setTag(appInfo);
            mBtnMagic.refreshState();
        }

        // The grey label passes through formatLabel as a font tag, and Html.fromHtml turns it into
        // styled text; the value after it stays plain.
        mTvAltName.setText(Html.fromHtml(formatLabel("小号名称：") + goodsInfo.getAltNickName()));
        mTvServerName.setText(Html.fromHtml(formatLabel("游戏区服：") + goodsInfo.getServerName()));
        // The money string is parsed with Double.valueOf, formatted, then prefixed with the yuan
        // sign.
        mTvPrice.setText("¥" + PriceFormatter.format(Double.valueOf(goodsInfo.getGoodsMoney())));

        String statusStr;
        String strTime = "";
        int selfState = goodsInfo.getIsSelfState();
        int status = goodsInfo.getGoodsStatus();
        // Secret info is decoded only when present. The row below is hidden when either the raw
        // value or the decoded value is empty.
        String payPwd = TextUtils.isEmpty(goodsInfo.getSecretInfo()) ? "" : StringCodec.decode(goodsInfo.getSecretInfo(), StringCodec.KEY);
        mLayoutSecondPwd.setVisibility(TextUtils.isEmpty(goodsInfo.getSecretInfo()) || TextUtils.isEmpty(payPwd) ? View.GONE : View.VISIBLE);
        mTvSecondPwdTip.setVisibility(selfState == GoodsInfo.USER_BUYER ? View.VISIBLE : View.GONE);
        // A buyer only learns that a second password exists, while other viewers see the decoded
        // value.
        mTvSecondPwdTxt.setText(selfState == GoodsInfo.USER_BUYER ? "二级密码： 有" : "二级密码： " + payPwd);
        mTvVerifyDesc.setText(Html.fromHtml("" + goodsInfo.getVerifyDesc()));
        // 出售中、交易中、已成交时显示审核通过
        mTvVerifySuccess.setVisibility(status != GoodsInfo.STATUS_TRADE_FINISH && status != GoodsInfo.STATUS_TRADEING && status != GoodsInfo.STATUS_SELLING ? View.GONE : View.VISIBLE);
        mTvTitle.setText("" + goodsInfo.getGoodsTitle());
        mTvContent.setText("" + goodsInfo.getGoodsDesc());
        // A buyer gets the buy bar. Owners and others get the status panel with the modify and
        // operate actions.
        if (selfState == GoodsInfo.USER_BUYER) { // 买家视角布局
            mLayoutSubmit.setVisibility(View.VISIBLE);
            mLayoutStatus.setVisibility(View.GONE);
        } else {
            mLayoutSubmit.setVisibility(View.GONE);
            mLayoutStatus.setVisibility(View.VISIBLE);
            // 状态布局
            mTvStatusTips.setVisibility(status == GoodsInfo.STATUS_REFUSE ? View.VISIBLE : View.GONE);
            mTvStatusTips.setText(status == GoodsInfo.STATUS_REFUSE ? ("" + goodsInfo.getCause()) : "");
            // Modify appears for verifying or overdue listings, labelled "提交" when overdue and
            // "修改" otherwise.
            mTvModify.setVisibility(status == GoodsInfo.STATUS_VERIFYING || status == GoodsInfo.STATUS_OVERDUE ? View.VISIBLE : View.GONE);
            mTvModify.setText(status == GoodsInfo.STATUS_OVERDUE ? "提交" : "修改");
        }
        // The formatter uses the device's default locale and time zone.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Each case sets the status label, the operate text and the buy-button look together. A
        // status not listed here leaves all three as the previous binding set them. Overdue and
        // sold-out leave strTime empty, so the time appears without a label.
        switch (status) {
            case GoodsInfo.STATUS_VERIFYING:
                statusStr = "审核中";
                strTime = formatLabel("申请时间：");
                mTvStatus.setText(statusStr);
                mTvOperate.setText("撤销");
                mTvSubmit.setText("角色审核中，暂无法购买");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case GoodsInfo.STATUS_SELLING:
                statusStr = "出售中";
                strTime = formatLabel("出售时间：");
                mTvStatus.setText(statusStr);
                mTvOperate.setText("撤销");
                mTvSubmit.setText("立即购买");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_theme_18);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_white));
                mTvSubmit.setClickable(true);
                break;
            case GoodsInfo.STATUS_REFUSE:
                statusStr = "审核不通过";
                strTime = formatLabel("申请时间：");
                mTvStatus.setText(statusStr);
                mTvOperate.setText("修改");
                mTvSubmit.setText("审核不通过，无法购买");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case GoodsInfo.STATUS_TRADEING:
                statusStr = "角色交易中...";
                strTime = formatLabel("出售时间：");
                mTvStatus.setText(statusStr);
                mTvOperate.setText("联系客服");
                mTvSubmit.setText("角色交易中，暂无法购买");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case GoodsInfo.STATUS_TRADE_FINISH:
                // A finished trade reads "已购买" with usage instructions for the viewer who bought
                // it, and "已出售" with points for anyone else.
                statusStr = (selfState == GoodsInfo.USER_HAS_BOUGHT ? "已购买" : "已出售");
                strTime = formatLabel("成交时间：");
                mTvStatus.setText(statusStr);
                mTvOperate.setText(selfState == GoodsInfo.USER_HAS_BOUGHT ? "使用说明" : "查看积分");
                mTvSubmit.setText("角色已售出");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case GoodsInfo.STATUS_DELETE:
            case GoodsInfo.STATUS_USER_CANCEL:
                statusStr = "已撤销";
                strTime = formatLabel("申请时间：");
                mTvStatus.setText(statusStr);
                mTvOperate.setText("修改");
                mTvSubmit.setText("该商品已下架");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case GoodsInfo.STATUS_OVERDUE:
                statusStr = "已过期";
                mTvStatus.setText(statusStr);
                mTvOperate.setText("撤销");
                mTvSubmit.setText("该商品已过期");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case GoodsInfo.STATUS_SOLD_OUT:
                statusStr = "已下架";
                mTvStatus.setText(statusStr);
                mTvOperate.setText("删除");
                mTvSubmit.setText("该商品已下架");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
        }
        // The stored time is scaled by 1000L into milliseconds with long arithmetic. For example,
        // 90 becomes 90000 ms before formatting.
        mTvTime.setText(Html.fromHtml(strTime + dataFormat.format(goodsInfo.getGoodsTime() * 1000L)));

        // 绑定图片
        if (goodsInfo.getImages() != null && goodsInfo.getImages().size() > 0) {
            mViewNinePhoto.setVisibility(View.VISIBLE);
            mViewNinePhoto.setImagesUrlList(goodsInfo.getImages());
        } else {
            mViewNinePhoto.setVisibility(View.GONE);
        }

        // 绑定相关交易
        if (goodsInfo.getGoodsInfos() == null || goodsInfo.getGoodsInfos().size() == 0) {
            mLayoutRelativeTrade.setVisibility(View.GONE);
        } else {
            mLayoutRelativeTrade.setVisibility(View.VISIBLE);
            // Clearing before adding replaces the old rows, so a rebind after cancelling does not
            // duplicate the related trades.
            relatedAdapter.getDataList().clear();
            relatedAdapter.addData(goodsInfo.getGoodsInfos());
            relatedAdapter.notifyDataSetChanged();
        }
    }

    public final String formatLabel(String text) {
        // The resource color is written as its decimal int value. For example, "申请时间：" becomes
        // "<font color='N'>申请时间：</font>" with N being that int.
        int color = getResources().getColor(R.color.ppx_text_content);
        return "<font color='" + color + "'>" + text + "</font>";
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Every branch except login reads the stored
        // goodsInfo.
        switch (v.getId()) {
            // 游戏
            case R.id.iv_game_icon:
                AppInfo appInfo = goodsInfo.getAppInfo();
                if (appInfo != null) {
                    // Opens the game's detail page on tab index 3, passing this page's source.
                    JumpNavigator.openGameDetailWithTab(appInfo.getAppId(),
                            appInfo.getGameTitle(), getPageSource(), 3);
                }
                break;

            case R.id.iv_more:
                appInfo = goodsInfo.getAppInfo();
                if (appInfo != null) {
                    // 切换公共游戏库的模块
                    final Intent intent = new Intent(Actions.MARKET_SEARCH_THIS_APP);
                    intent.putExtra("appInfo", appInfo);
                    BroadcastHelper.send(intent);

                    // 切换到公共库的搜索模块
                    JumpNavigator.toMarketSearch();
                }
                break;
            // 修改
            case R.id.tv_modify:
                JumpNavigator.openApplySaleRole(goodsInfo.getGoodsId());
                break;
            // 操作
            case R.id.tv_operate:
                // The action follows the status and matches the operate label that bindGoodsInfo
                // chose. Selling, verifying and overdue lead to cancel; refused, cancelled and
                // deleted lead to edit; sold out leads to delete; trading leads to customer
                // service; finished leads to usage or points.
                switch (goodsInfo.getGoodsStatus()) {
                    // 审核中
                    // 出售中
                    // 已过期
                    case GoodsInfo.STATUS_SELLING:
                    case GoodsInfo.STATUS_VERIFYING:
                    case GoodsInfo.STATUS_OVERDUE:
                        MessageDialog cancelDialog = new MessageDialog(GoodsDetailActivity.this, "确定撤销该小号的出售？");
                        cancelDialog.setTitle("提示");
                        cancelDialog.setCancelText("取消");
                        cancelDialog.setConfirmButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Runs only after the user confirms; it asks the presenter to
                                // cancel this listing by its id.
                                GoodsDetailActivity.this.presenter.cancelTrade(goodsInfo.getGoodsId());
                            }
                        });
                        cancelDialog.show();
                        break;
                    // 审核不通过
                    // 已撤销
                    case GoodsInfo.STATUS_USER_CANCEL:
                    case GoodsInfo.STATUS_REFUSE:
                    case GoodsInfo.STATUS_DELETE:
                        JumpNavigator.openApplySaleRole(goodsInfo.getGoodsId());
                        break;
                    // 已下架
                    case GoodsInfo.STATUS_SOLD_OUT:
                        // This dialog takes the top activity from ActivityStack as its context,
                        // unlike the cancel dialog, which uses this activity.
                        MessageDialog deleteDialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), "确定删除该条交易记录？");
                        deleteDialog.setTitle("提示");
                        deleteDialog.setCancelText("取消");
                        deleteDialog.setConfirmButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsDetailActivity.this.presenter.deleteTrade(goodsInfo.getGoodsId());
                            }
                        });
                        deleteDialog.show();
                        break;
                    // 交易中
                    case GoodsInfo.STATUS_TRADEING:
                        //联系客服
                        JumpNavigator.openServiceCenter(getPageSource());
                        break;
                    // 交易完成
                    case GoodsInfo.STATUS_TRADE_FINISH:
                        // 买家
                        if (goodsInfo.getIsSelfState() == GoodsInfo.USER_HAS_BOUGHT) {
                            // The usage text comes from AppConfig and is shown in a single-button
                            // dialog.
                            MessageDialog messageDialog = new MessageDialog(GoodsDetailActivity.this, "" + AppConfig.tradingGoodsUseAltDesc);
                            messageDialog.setSingleButton(true);
                            messageDialog.setConfirmText("确定");
                            messageDialog.setTitle("使用说明");
                            // The usage text is left-aligned.
                            messageDialog.setContentGravity(Gravity.LEFT);
                            messageDialog.show();
                        } else {
                            // Sellers of a finished trade go to the points detail page with
                            // argument 0.
                            JumpNavigator.openIntegralDetail(0);
                        }
                        break;
                    default:
                        // Any status not matched above, including one the client does not know,
                        // only shows this toast.
                        ToastUtil.show("数据错误，请退出该界面重进");
                        break;
                }
                break;
            // 购买
            case R.id.tv_submit:
                // Viewers who are not logged in go to the login screen before anything else is
                // checked.
                if (!UserManager.isLoggedIn()) {
                    JumpNavigator.openLogin();
                    return;
                }

                // With the isYhTrade flag on, a blocked payment state stops the purchase silently,
                // with no toast.
                if (MockActivity.isYhTrade) {
                    if (UserManager.isPaymentBlocked()) {
                        return;
                    }
                }

                // Only a selling listing leads to payment. Trading and any other status only show
                // a toast.
                switch (goodsInfo.getGoodsStatus()) {
                    case GoodsInfo.STATUS_SELLING: {
                        if (!UserManager.isLoggedIn()) {
                            JumpNavigator.openLogin();
                            showToast( "请先登录");
                            return;
                        } else {
                            // Payment uses the id from the intent, not goodsInfo's id; they refer
                            // to the same listing fetched by the presenter.
                            JumpNavigator.openPayRole(String.valueOf(goodsId));
                            // The report sends "0" as the app id when the listing has no app info.
                            ActionReporter.report("ACTION_CLICK_GOODS_DETAIL_BUY_NOW", goodsInfo.getAltId(), goodsInfo.getAppInfo() == null ? "0" : goodsInfo.getAppInfo().getAppId());
                        }
                        break;
                    }
                    case GoodsInfo.STATUS_TRADEING: {
                        ToastUtil.show("该角色正在交易，暂无法购买");
                        break;
                    }
                    default: {
                        ToastUtil.show("数据错误，请退出该界面重进");
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

}
