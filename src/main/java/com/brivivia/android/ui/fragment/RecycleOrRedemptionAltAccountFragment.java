/*
 * Lists accounts with their alt accounts in one of two modes chosen by the "type" argument. In
 * mode 1 an alt account is recycled after a phone-binding check and an SMS confirm dialog; with
 * any other value a pay dialog is opened to redeem one. HeaderAdapter builds the list header and
 * empty view through a weak reference to the fragment, and it writes the header's buttons and
 * balance views into the fragment's public fields, so those fields stay null until the header is
 * created. Switching the sub tab (1 or 2) updates the button selection, the adapter's display mode
 * and the presenter's sub type, then reloads the list. The RecycleAltView methods toggle the
 * progress dialog, store the recycle note and show results, and a pay result that reaches
 * onActivityResult is checked with queryPayResult.
 */
package com.brivivia.android.ui.fragment;

import app.agreement.RecycleTipsDialog;
import app.config.AppConfig;
import app.core.AppEnvUtils;
import app.core.JumpNavigator;
import app.core.LoadingDialogManager;
import app.dialog.MessageDialog;
import app.helper.AppUtils;
import app.net.model.PageResult;
import app.pay.PayNavigator;
import app.presenter.AccountLoginPresenter;
import app.presenter2.RecycleAltPresenter;
import app.sdk.LoadingHelper;
import app.user.UserManager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.BroadcastHelper;
import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.AltAccountInfo;
import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.android.ui.adapter.RecycleAltAdapter;
import com.brivivia.android.ui.dialog.RedeemPayDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;

import holder.BaseEmptyHolder;

import stack.ActivityStack;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 回收、赎回小号
 * tabType：上层导航：回收 或 赎回
 *
 */
public class RecycleOrRedemptionAltAccountFragment extends BaseListFragment<RecycleAltPresenter, RecycleAltAccountInfo> implements RecycleAltPresenter.RecycleAltView {

    /**
     * Header button for sub tab 1; tabClickListener compares the clicked view against this one, so
     * any other clicked view counts as sub tab 2.
     */
    public Button normalRecycleButton;
    public Button newGameRecycleButton;
    /**
     * Balance panel, shown only off the recycle tab; onLoadData and onRefreshData also hide it
     * when the first page is empty.
     */
    public View moneyLayout;
    public TextView rechargeView;
    public TextView coinView;
    public TextView coinTipsView;
    public TextView welfareCoinView;
    public String recycleNote;
    /**
     * 1 selects recycling and any other value is handled as redemption, yet onCreate starts the
     * presenter and the first page shows moneyLayout only for exactly 2.
     */
    public int tabType;
    /**
     * 1 or 2, taken from the "subType" argument, changed by the header's sub tab buttons, or
     * forced to 1 when the sub tabs are hidden.
     */
    public int subTabType;
    public RecycleTipsDialog confirmDialog;
    public ProgressDialog progressDialog;
    /**
     * Kept in a field so the retry button in the timeout dialog can resend the query for the same
     * order id.
     */
    public AccountLoginPresenter payQueryHelper;
    /**
     * Same object that createAdapter returns, kept so refreshList can change its display mode when
     * the sub tab switches.
     */
    public RecycleAltAdapter recycleAdapter;

    /**
     * The arguments are read back under the same keys in readArguments.
     */
    public static RecycleOrRedemptionAltAccountFragment newInstance(int bigTabType, int subTabType) {
        RecycleOrRedemptionAltAccountFragment recycleAltFragment = new RecycleOrRedemptionAltAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", bigTabType);
        bundle.putInt("subType", subTabType);
        recycleAltFragment.setArguments(bundle);
        return recycleAltFragment;
    }

    @NonNull
    public static String getDefaultCurrencyLabel() {
        // Voucher mode shows the voucher balance and otherwise the coin balance; both the header
        // and refreshAccount use this label.
        if (AppEnvUtils.isVoucherMode()) {
            return UserManager.getFormattedVoucher();
        }
        return UserManager.getFormattedCoin();
    }

    /**
     * Closes the confirm and progress dialogs first; a message dialog follows only on the recycle
     * tab and only when msg is non-empty.
     */
    @Override
    public void showRecycleSuccess(String msg) {
        if (confirmDialog != null){
            confirmDialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (tabType == 1 && !TextUtils.isEmpty(msg)) {//提交回收订单成功
            MessageDialog tipsDialog = new MessageDialog(getActivity(), msg);
            tipsDialog.setTitle("提示");
            tipsDialog.setConfirmText("确定");
            tipsDialog.setContentGravity(Gravity.LEFT);
            tipsDialog.setCanceledOnTouchOutside(true);
            tipsDialog.show();
        }
    }

    /**
     * The note kept here (the page's ext) is shown in the next RecycleTipsDialog, whose confirm
     * callback hands the SMS code typed there to submitRecycle.
     */
    @Override
    public void showRecycleResult(String note) {
        this.recycleNote = note;
        refreshEmptyTip();
    }

    /**
     * Each call replaces payQueryHelper with a new presenter whose view callbacks turn the query
     * outcome into dialogs, and each of the three outcome callbacks dismisses the loading dialog
     * before showing its own.
     */
    public final void queryPayResult(final String outOrderId) {
        this.payQueryHelper = new AccountLoginPresenter(new AccountLoginPresenter.AccountLoginView() {

            @Override
            public void showLoading() {
                LoadingDialogManager.getInstance().show("正在查询支付结果...");
            }

            @Override
            public void showLoginError(String message) {
                LoadingDialogManager.getInstance().dismiss();
                MessageDialog tipsDialog = new MessageDialog(getActivity(), "网络异常，无法查询赎回结果，请在赎回小号页面刷新后查看是否赎回成功，若有疑问，请联系客服处理。");
                tipsDialog.setTitle("提示");
                tipsDialog.setConfirmText("确认");
                tipsDialog.show();
            }

            @Override
            public void showRealNameDialog() {
                LoadingDialogManager.getInstance().dismiss();
                // Timeout case: confirming resends the same outOrderId through the same helper, so
                // showLoading and these callbacks run again.
                MessageDialog confirmDialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), "查询支付结果超时，是否重新查询？");
                confirmDialog.setCancelText("取消");
                confirmDialog.setConfirmButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payQueryHelper.sendLogin(outOrderId);
                    }
                });
                confirmDialog.show();
            }

            @Override
            public void onLoginSuccess(int nCoin, double dbTotalMoney, String strLastSubscribeTime, String strUserID, DownloadAppTipInfo tipInfo, PayResultOtherInfo otherInfo) {
                LoadingDialogManager.getInstance().dismiss();
                MessageDialog tipsDialog = new MessageDialog(getActivity(), "已成功赎回该小号，您可使用该小号直接登录游戏。");
                tipsDialog.setTitle("提示");
                tipsDialog.show();
                // Only the success path sends this broadcast; the error and timeout paths send
                // none.
                BroadcastHelper.send(new Intent(Actions.RECYCLE_OR_REDEMPTION_ALT_SUCCESS));//赎回小号成功
            }
        });
        this.payQueryHelper.sendLogin(outOrderId);
    }

    @Override
    public void readArguments() {
        super.readArguments();
        // Bundle.getInt returns 0 for a missing key, so an absent "type" is treated as redemption
        // and an absent "subType" matches neither sub tab.
        this.tabType = getArguments().getInt("type");           //明晰是从回收还是赎回来的
        this.subTabType = getArguments().getInt("subType");
    }

    @Override
    public void onLoadData(PageResult<RecycleAltAccountInfo> pageResult, boolean isLastPage) {
        super.onLoadData(pageResult, isLastPage);
        // Only the first page decides the balance panel: it is shown for tabType 2 with at least
        // one item, so an empty redemption list hides it, and later pages leave it as it is.
        if (adapter.getCurrentPage() <= 1 && recyclerView != null) {
            moneyLayout.setVisibility(tabType == 2 && adapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRefreshData(PageResult<RecycleAltAccountInfo> pageResult, boolean isLastPage) {
        super.onRefreshData(pageResult, isLastPage);
        // Same first-page rule as onLoadData, applied after a pull-to-refresh.
        if (adapter.getCurrentPage() <= 1 && recyclerView != null) {
            moneyLayout.setVisibility(tabType == 2 && adapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_PAY with RESULT_OK is handled. pay_result 1 means paid and starts
        // queryPayResult, 2 shows the payment message, and 3 shows a cancel toast. A missing extra
        // defaults to -1 and does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == PayNavigator.REQUEST_PAY) {
            // The pay screen reports through these three extras; pay_outorderid is the order id
            // that queryPayResult looks up.
            int payResult = data.getIntExtra("pay_result", -1);
            String payMsg = data.getStringExtra("pay_msg");
            String outTradeNo = data.getStringExtra("pay_outorderid");
            if (payResult == 1) {
                queryPayResult(outTradeNo);
            } else if (payResult == 2) {
                ToastUtil.show(payMsg);
            } else if (payResult == 3) {
                ToastUtil.show("已取消支付");
            }
        }
    }

    @Override
    public RecycleAltPresenter createPresenter() {
        // The recycle tab maps to presenter type 1 and every other tab to 4; for example, tabType
        // 2 gives 4.
        int tab = (tabType == 1) ? 1 : 4;
        return new RecycleAltPresenter(this, tab);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // HeaderAdapter supplies both the header and the empty view for this list.
        return new HeaderAdapter(this).setLoadMoreEnabled(false);    //这里传false
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<RecycleAltAccountInfo, ?> createAdapter() {
        Log.d("回收initAdapter: ", "mBigTabType=" + tabType + ", mSubTabType=" + subTabType);
        // The listener receives the account row's position in adapter and the alt account's
        // position inside that row; tabType and subTabType are passed in at creation, and later
        // sub tab changes arrive through setDisplayMode.
        recycleAdapter = new RecycleAltAdapter(tabType, subTabType, new RecycleAltAdapter.OperateListener() {
            @Override
            public void onOperate(final int headerIndex, final int innerIndex) {
                final RecycleAltAccountInfo headerBean = adapter.getItem(headerIndex);//当前大号
                // If no item is found at headerIndex, the click is ignored.
                if (headerBean == null) {
                    return;
                }
                //拿到持有的小号列表
                List<AltAccountInfo> infoList = headerBean.getAltAccountInfos();
                //拿到小号
                final AltAccountInfo bean = infoList.get(innerIndex);
                // innerIndex must lie within the alt list, because List.get throws otherwise; a
                // null entry ends the click.
                if (bean == null) {
                    return;
                }
                // tabType 1 recycles; every other value opens RedeemPayDialog with the current sub
                // tab.
                if (tabType == 1) {//回收小号
                    //判断是否绑定手机
                    if (TextUtils.isEmpty(UserManager.getUserPhoneNumber())) {
                        // With no bound phone, the dialog offers the binding screen and the click
                        // stops here, so no recycle dialog is created.
                        MessageDialog messageDialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), "检测到您未绑定手机，请先完成手机绑定再进行回收");
                        messageDialog.setContentGravity(Gravity.LEFT);
                        messageDialog.setTitle("安全交易提示");
                        messageDialog.setCancelText("再想想");
                        messageDialog.setConfirmButton("前往绑定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JumpNavigator.openBindPhone();
                            }
                        });
                        messageDialog.show();
                        return;
                    }

                    // recycleNote is the last value stored by showRecycleResult, or null before any
                    // result arrives.
                    confirmDialog = new RecycleTipsDialog(ActivityStack.getInstance().getTopActivity(), bean.getTip(), recycleNote);
                    // The SMS code typed in the dialog goes to submitRecycle together with the
                    // indices and beans captured at click time.
                    confirmDialog.setConfirmClickListener(new RecycleTipsDialog.ConfirmListener() {
                        @Override
                        public void onClick(String smsCode) {
                            submitRecycle(headerIndex, innerIndex, headerBean, bean, smsCode);
                        }
                    });
                    confirmDialog.show();
                } else {    //赎回小号
                    RedeemPayDialog redeemPayDialog = new RedeemPayDialog(ActivityStack.getInstance().getTopActivity(), headerBean, bean, subTabType);
                    redeemPayDialog.show();
                }
            }

            // Sends the header account's app id, the alt id, the alt's coin as text (30 becomes
            // "30") and the SMS code; the constant 2 and the current sub tab are passed as they
            // stand.
            private void submitRecycle(int headerIndex, int innerIndex, final RecycleAltAccountInfo headerBean, final AltAccountInfo bean, String smsCode) {
                presenter.submitRecycleAlt(headerIndex, innerIndex, 2, subTabType, headerBean.getAppInfo().getAppId(), bean.getAltId(),
                        bean.getCoin() + "", smsCode);
            }
        });
        return recycleAdapter;
    }

    /**
     * Row clicks do nothing; actions come only through the adapter's OperateListener.
     */
    @Override
    public void onItemClick(int position, RecycleAltAccountInfo bean) {
    }

    @Override
    public void onRequestStart() {
        // progressDialog is built in onCreate, so a request must not start before onCreate has
        // run.
        progressDialog.show();
    }

    @Override
    public void onRequestFailed() {
        progressDialog.dismiss();
    }

    /**
     * Builds the non-cancelable progress dialog used by onRequestStart and onRequestFailed; only
     * tabType 2 starts the presenter here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCancelable(false);

        if (tabType == 2) {
            presenter.start();
        }
    }

    @Override
    public void refreshAccount() {
        // Balances refresh only for a logged-in user, and the views come from createHeaderView, so
        // the header must exist first.
        if (UserManager.isLoggedIn()) {
            coinView.setText(getDefaultCurrencyLabel());
            welfareCoinView.setText(UserManager.getFormattedWelfareCoin());
        }
    }

    /**
     * Needs the fragment's view to exist. The tip text changes only when the empty layout is
     * visible on the recycle tab, and it uses the same sub tab wording as createEmptyView.
     */
    public final void refreshEmptyTip() {
        TextView emptyTipView = getView().findViewById(ResourceIds.IdRes2.tv_empty_tip);
        LinearLayout emptyButtonLayout = getView().findViewById(ResourceIds.IdRes2.layout_empty);
        boolean showEmpty = emptyButtonLayout.getVisibility() == View.VISIBLE;
        if (showEmpty && tabType == 1) {   //回收
            emptyTipView.setText(subTabType == 1 ?
                    "无可进行平台回收的小号" : "暂时未有小号达到条件");
        }
    }

    /**
     * Holds the fragment weakly so this holder does not keep it reachable; createHeaderView,
     * createEmptyView and tabClickListener return early or fall back once it is gone.
     */
    public static class HeaderAdapter extends BaseEmptyHolder<RecycleAltAccountInfo> {

        public final WeakReference<RecycleOrRedemptionAltAccountFragment> fragmentRef;

        public HeaderAdapter(RecycleOrRedemptionAltAccountFragment fragment) {
            // recyclerView and listCallback are read now, so they must already exist when
            // createListConfig runs.
            super(fragment.recyclerView, fragment.listCallback);
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public View createHeaderView() {
            RecycleOrRedemptionAltAccountFragment fragment = fragmentRef.get();
            if (fragment == null) return null;
            if (fragment.getActivity() == null) return null;
            // The header's views are stored on the fragment, where refreshAccount, onLoadData and
            // the tab methods read them later.
            View headerView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.app_view_header_recycle_alt, null);    //回收小号头部
            LinearLayout subTabLL = (LinearLayout) headerView.findViewById(R.id.ll_sub_tab);
            fragment.normalRecycleButton = (Button) headerView.findViewById(R.id.bt_normal_recycle);
            fragment.newGameRecycleButton = (Button) headerView.findViewById(R.id.bt_newgame_recycle);
            // Sub tabs are visible only when AppConfig.isOriginalRecycle is 1; otherwise they are
            // hidden and subTabType is forced to 1 before refreshAll uses it.
            if (AppConfig.isOriginalRecycle == 1) {
                subTabLL.setVisibility(View.VISIBLE);
            } else {
                subTabLL.setVisibility(View.GONE);
                fragment.subTabType = 1;
            }
            // Marks the selected button and reloads the list for the current sub tab; the buttons
            // must be assigned above first, because updateTabSelection dereferences them.
            refreshAll(fragment);
            fragment.normalRecycleButton.setOnClickListener(tabClickListener);
            fragment.newGameRecycleButton.setOnClickListener(tabClickListener);

            fragment.moneyLayout = headerView.findViewById(R.id.layout_money);
            fragment.rechargeView = headerView.findViewById(R.id.tv_recharge);   //充值
            fragment.rechargeView.setOnClickListener(v -> {
                if (AppEnvUtils.isVoucherMode()) {
                    JumpNavigator.openChargeTicket();
                } else {
                    JumpNavigator.openCharge();
                }
            });
            fragment.coinView = headerView.findViewById(R.id.tv_coin);
            fragment.coinTipsView = headerView.findViewById(R.id.tv_coin_tips);
            fragment.welfareCoinView = headerView.findViewById(R.id.tv_welfare_coin);

            // The balance panel starts hidden on the recycle tab and visible on any other; the
            // first page's load may still hide it.
            fragment.moneyLayout.setVisibility(fragment.tabType == 1 ? View.GONE : View.VISIBLE);
            if (AppEnvUtils.isVoucherMode()) {
                fragment.coinTipsView.setText("点券余额：");
            } else {
                fragment.coinTipsView.setText("金币余额：");
            }
            // Balances are filled only when logged in; refreshAccount repeats this later.
            if (UserManager.isLoggedIn()) {
                fragment.coinView.setText(getDefaultCurrencyLabel());
                fragment.welfareCoinView.setText(UserManager.getFormattedWelfareCoin());
            }
            return headerView;
        }

        /**
         * Shared by both sub tab buttons: the normal recycle button selects 1 and any other view
         * selects 2, and then refreshAll updates the selection and reloads the list.
         */
        public View.OnClickListener tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecycleOrRedemptionAltAccountFragment fragment = fragmentRef.get();
                if (fragment == null) return;
                if (fragment.getActivity() == null) return;

                if (v == fragment.normalRecycleButton) {
                    fragment.subTabType = 1;
                    refreshAll(fragment);
                } else {
                    fragment.subTabType = 2;
                    refreshAll(fragment);
                }
            }
        };

        @Override
        public View createEmptyView() {
            RecycleOrRedemptionAltAccountFragment fragment = fragmentRef.get();
            if (fragment == null) return super.createEmptyView();
            // Redemption wording is the default; on the recycle tab, sub tab 1 gets the
            // platform-recycle wording and any other sub tab gets the not-yet-eligible wording.
            String emptyTip = "无可赎回的小号";
            if (fragment.tabType == 1) {
                if (fragment.subTabType == 1) {
                    emptyTip = "无可进行平台回收的小号";
                } else {
                    emptyTip = "暂时未有小号达到条件";
                }
            }
            View emptyView = LoadingHelper.EmptyViewBuilder.create(1)
                    .setRecyclerView(fragment.recyclerView)
                    .setMarginTop(AppUtils.dpToPx(50.0F))
                    .setTip(emptyTip)
                    .build();

            // The play button is added to the same layout_empty container whose visibility
            // refreshEmptyTip checks.
            LinearLayout parentLayout = emptyView.findViewById(ResourceIds.IdRes2.layout_empty);
            Button button = new Button(getContext());
            button.setBackground(getContext().getResources().getDrawable(R.drawable.app_selector_btn_shape_theme_white_r6));
            button.setText("去玩游戏");
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, 0, 0, 0);
            button.setTextColor(getContext().getResources().getColor(R.color.ppx_text_blue));
            button.setOnClickListener(view ->
                    onPlayGameClick(view));
            parentLayout.addView(button);

            // addView gave the button LinearLayout params from its parent, so getLayoutParams is
            // non-null and castable to MarginLayoutParams only after that call.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
            layoutParams.topMargin = PackageUtils.dpToPx(15);
            button.setLayoutParams(layoutParams);

            // Height 32dp and width 88dp are set on the same params object that already carries
            // the 15dp top margin.
            ViewGroup.LayoutParams sizeParams = button.getLayoutParams();
            sizeParams.height = PackageUtils.dpToPx(32);
            sizeParams.width = PackageUtils.dpToPx(88);
            button.setLayoutParams(sizeParams);
            return emptyView;
        }

        public final void refreshAll(RecycleOrRedemptionAltAccountFragment fragment) {
            updateTabSelection(fragment);
            refreshList(fragment);
        }

        /**
         * Does nothing while the presenter is null; otherwise recycleAdapter must already exist,
         * and the display mode and presenter sub type are set before refresh so the reload uses
         * the new sub tab.
         */
        public final void refreshList(RecycleOrRedemptionAltAccountFragment fragment) {
            if (fragment.presenter != null) {
                fragment.recycleAdapter.setDisplayMode(fragment.subTabType);
                fragment.presenter.setSubTabType(fragment.subTabType);
                fragment.presenter.refresh();
            }
        }

        public final void updateTabSelection(RecycleOrRedemptionAltAccountFragment fragment) {
            // subTabType 1 or 2 selects exactly one button; any other value leaves both
            // unselected.
            fragment.normalRecycleButton.setSelected(fragment.subTabType == 1);
            fragment.newGameRecycleButton.setSelected(fragment.subTabType == 2);
        }

        /**
         * Opens the main tab screen; the clicked view is not used.
         */
        private void onPlayGameClick(final View v) {
            JumpNavigator.openMainTabDefault(1, null);
        }
    }
}
