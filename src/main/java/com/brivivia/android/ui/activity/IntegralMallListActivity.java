/*
 * Runs the points mall screen: a two-column grid of goods under a header that shows the user's
 * points, with an exchange dialog that opens when an item is tapped. Exchange requests go through
 * the presenter. Goods of type 3 first ask for a phone number in an input dialog; other goods are
 * exchanged at once. A single CountDownTimer is restarted after every load or refresh and counts
 * down each item's end time, redrawing the cards and any open exchange dialog. IntegralListHelper
 * inflates the header and writes its views back into the activity's fields.
 */
package com.brivivia.android.ui.activity;

import app.agreement.ExchangeDialog;
import app.config.AppConfig;
import app.core.JumpNavigator;
import app.dialog.MessageDialog;
import app.net.model.PageResult;
import app.presenter2.IntegralExchangePresenter;
import app.sdk.ListHelper;
import app.user.UserManager;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IntegralGoodsInfo;
import com.brivivia.android.ui.adapter.IntegralMallListAdapter;
import com.brivivia.android.ui.dialog.InputDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;

import holder.BaseEmptyHolder;

import report.ActionReporter;

import java.lang.ref.SoftReference;

/**
 * 功能：积分商城列表
 */
public class IntegralMallListActivity extends BaseListActivity<IntegralExchangePresenter, IntegralGoodsInfo>
        implements IntegralExchangePresenter.IntegralExchangeView, ExchangeDialog.ExchangeListener, View.OnClickListener {

    /**
     * Set by IntegralListHelper.createHeaderView and null until the header is inflated, which is
     * why updateIntegralView checks it first.
     */
    public TextView myIntegralsView;
    public ImageView questionIcon;

    /**
     * Both dialogs are built in onCreate; showLoading and the exchange callbacks rely on them
     * already existing.
     */
    public ExchangeDialog exchangeDialog;
    public ProgressDialog progressDialog;
    // 当前点击的商品所在的位置
    public int pendingPosition = 0;
    // 当前积分
    public long myIntegral;

    // 当前选择的商品
    public IntegralGoodsInfo selectedGoods;

    // 当前选择的商品位置
    public int selectedPosition;

    /**
     * The one adapter instance, returned by createAdapter and walked by the countdown on every
     * tick.
     */
    public final IntegralMallListAdapter goodsAdapter = new IntegralMallListAdapter();

    /**
     * At most one timer is live, because restartCountdown cancels the previous one before creating
     * another.
     */
    public CountDownTimer countDownTimer;

    /**
     * Only shown for type-3 goods; its confirm listener reads selectedGoods to send the exchange.
     */
    public InputDialog phoneDialog;

    @Nullable
    @Override
    public BaseRecyclerAdapter<IntegralGoodsInfo, ?> createAdapter() {
        return goodsAdapter;
    }

    @Override
    public IntegralExchangePresenter createPresenter() {
        return new IntegralExchangePresenter(this);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // Supplies the points header and the two-column grid layout for the list.
        return new IntegralListHelper(this);
    }

    @Override
    public void showLoading() {
        // The progress dialog is not cancelable, so only onExchangeSuccess or onExchangeFailed
        // close it.
        progressDialog.show();
    }

    @Override
    public void onGoodsClick(int position, IntegralGoodsInfo goodsInfo) {
        // Stores the selection before branching, because the phone dialog's confirm listener later
        // reads selectedGoods to send the request; non-phone goods are sent with an empty phone
        // string.
        this.selectedPosition = position;
        this.selectedGoods = goodsInfo;
        if (goodsInfo.getType() == 3) {
            phoneDialog.show();
        } else {
            presenter.exchangeGoods(selectedGoods.getId(), "");
        }
    }

    @Override
    public void onLoadData(PageResult<IntegralGoodsInfo> pageResult, boolean isLastPage) {
        super.onLoadData(pageResult, isLastPage);
        // Restarted after each page so that newly loaded items take part in the countdown.
        restartCountdown();
    }

    @Override
    public void onRefreshData(PageResult<IntegralGoodsInfo> pageResult, boolean isLastPage) {
        super.onRefreshData(pageResult, isLastPage);
        restartCountdown();
    }

    @Override
    public void showScore(long score) {
        this.myIntegral = score;
        updateIntegralView();
    }

    public final void updateIntegralView() {
        if (myIntegralsView == null) {
            return;
        }
        // A logged-out user sees "未登录" in the theme color; a logged-in user sees the number, so a
        // score of 250 shows as "250".
        myIntegralsView.setTextColor(getResources().getColor(UserManager.isLoggedIn() ? R.color.ppx_text_title : R.color.ppx_theme));
        myIntegralsView.setText(UserManager.isLoggedIn() ? myIntegral + "" : "未登录");
    }

    /**
     * 重新启动商品倒计时
     */
    public final void restartCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Ticks once per second for at most 100 minutes (1000 * 60 * 100 = 6,000,000 ms). Each
        // tick subtracts one from every positive end time, so end times count down one unit per
        // second.
        countDownTimer = new CountDownTimer(1000 * 60 * 100, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Stays true only if no item has a positive end time, in which case the timer
                // cancels itself at the end of this tick.
                boolean isFinish = true;
                // 倒计时已结束的商品id
                String expiredGoodsId = null;
                // 用于商品卡片上面的倒计时展示
                for (int i = 0; i < goodsAdapter.getDataList().size(); i++) {
                    IntegralGoodsInfo goodsInfo = goodsAdapter.getDataList().get(i);
                    // For example, an item at 2 goes to 1 and then 0, and on the next tick it is
                    // picked up as expired. Items with negative end times are skipped and do not
                    // keep the timer running. If several items sit at 0, only the last one in the
                    // list is recorded, because each match overwrites expiredGoodsId.
                    if (goodsInfo.getEndTime() > 0) {
                        goodsInfo.setEndTime(goodsInfo.getEndTime() - 1);
                        isFinish = false;
                    } else if (goodsInfo.getEndTime() == 0) {
                        expiredGoodsId = "" + goodsInfo.getId();
                    }
                }
                // The range adds the header count so that every position is covered; the
                // "updateView" payload asks the adapter for a partial rebind.
                goodsAdapter.notifyItemRangeChanged(0, goodsAdapter.getItemCount() + goodsAdapter.getHeaderCount(), "updateView");
                if (!TextUtils.isEmpty(expiredGoodsId)) {
                    goodsAdapter.markExpired(expiredGoodsId);
                }
                // 用于兑换对话框的倒计时展示
                if (exchangeDialog != null && exchangeDialog.isShowing()) {
                    // Reset each tick so that an open dialog shows the item's new remaining time.
                    exchangeDialog.reset();
                }
                if (isFinish) {
                    // Cancels from inside onTick; onFinish does nothing, so when the 100 minutes
                    // run out the ticks simply stop.
                    countDownTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onClick(View view) {
        // Handles the two header views that IntegralListHelper registers with this activity as
        // their listener.
        int id = view.getId();
        if (id == R.id.iv_question) {
            // The popup appears only when a points description is configured; the header hides the
            // icon in the same case.
            if (!TextUtils.isEmpty(AppConfig.scoreDesc)) {
                MessageDialog messageDialog = new MessageDialog(this, AppConfig.scoreDesc);
                messageDialog.setTitle("积分介绍");
                messageDialog.setConfirmText("确定");
                messageDialog.setType(3);
                messageDialog.setCancelable(true);
                messageDialog.show();
            }
        } else if (id == R.id.tv_headerview_my_integrals) {
            // Tapping the points label opens login when logged out and does nothing when logged
            // in.
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionReporter.report("OPEN_INTEGRAL_MALL");
        setTitleText("积分商城");
        // The title action opens the points detail screen, but a logged-out user is sent to login
        // instead.
        addTitleAction(R.id.tv_title_text, "积分明细", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserManager.isLoggedIn()) {
                    JumpNavigator.openLogin();
                    return;
                }
                JumpNavigator.openIntegralDetail(0);
            }
        });
        
        exchangeDialog = new ExchangeDialog(this, this);
        phoneDialog = new InputDialog(this);
        phoneDialog.setTitle("请输入11位手机号");
        // Pre-fills the dialog with the account's phone number when there is one.
        if (!TextUtils.isEmpty(UserManager.getUserPhoneNumber()))
        {
            phoneDialog.setContentText(UserManager.getUserPhoneNumber());
        }
        phoneDialog.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneDialog.setHintText("请输入要充值的手机号");
        phoneDialog.setOnInputConfirmListener(new InputDialog.OnInputConfirmListener() {
            @Override
            public void onConfirm(String phone) {
                // Rejects null, empty or space-only input: "   " becomes "" after replace and is
                // refused. The toast shows the raw input text, or "内容不能为空" when that is empty.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone.replace(" ", ""))) {
                    ToastUtil.show((TextUtils.isEmpty(phoneDialog.getInputText()) ? "内容不能为空" : phoneDialog.getInputText()));
                    return;
                }
                phoneDialog.dismiss();
                // selectedGoods was set in onGoodsClick before this dialog was shown.
                if (selectedGoods != null) {
                    presenter.exchangeGoods(selectedGoods.getId(), phone);
                }
            }
        });
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求兑换...");
        // The user cannot dismiss it by touch or back, so the screen stays blocked until an
        // exchange callback arrives.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onDestroy() {
        // Stops the timer so that no tick touches the adapter or dialog after the screen is
        // destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onItemClick(int position, IntegralGoodsInfo goodsInfo) {
        // Exchanging requires login, so a logged-out tap only shows a toast and opens login.
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show("请先登录");
            JumpNavigator.openLogin();
            return;
        }
        this.pendingPosition = position;
        // The tapped position goes into pendingPosition, while selectedPosition is reset to -1.
        this.selectedPosition = -1;
        this.selectedGoods = goodsInfo;
        if (goodsInfo != null) {
            // Exchange is enabled when the end time is 0 or more; a value of -1 or lower disables
            // it, for example -1 gives false.
            exchangeDialog.setExchangeEnabled(goodsInfo.getEndTime() > -1);
            exchangeDialog.reset();
            // The dialog receives the points last set by showScore.
            exchangeDialog.setGoods(position, goodsInfo, myIntegral);
            exchangeDialog.show();
            ActionReporter.report("ACTION_CLICK_INTEGRAL_MALL_ITEM", "" + goodsInfo.getId());
        }
    }

    /**
     * 兑换请求结果
     */
    @Override
    public void onExchangeSuccess(int code, String msg, long myIntegral, IntegralGoodsInfo goodsInfo) {
        progressDialog.dismiss();
        // Code 1 shows a result dialog and reports the goods id. Any other code shows msg as a
        // toast, or "兑换失败，请刷新重试" when msg is empty.
        if (code == 1) {
            MessageDialog messageDialog = new MessageDialog(this, msg);
            messageDialog.setTitle("兑换提示");
            messageDialog.setCancelable(true);
            messageDialog.setType(3);
            messageDialog.setConfirmText("确定");
            messageDialog.show();
            ActionReporter.report("ACTION_CLICK_INTEGRAL_MALL_EXCHANGE_SUCCESS", goodsInfo.getId() + "");
        } else {
            showToast(TextUtils.isEmpty(msg) ? "兑换失败，请刷新重试" : msg);
        }
        // The list is refreshed whatever the result code, so stock and end times are reloaded.
        if (listController != null) {
            listController.refresh();
        }
    }

    @Override
    public void onExchangeFailed() {
        progressDialog.dismiss();
    }

    public static class IntegralListHelper extends BaseEmptyHolder<IntegralGoodsInfo> {

        /**
         * Held softly so the helper does not keep the activity strongly reachable; each override
         * falls back to the default behavior once the reference is cleared.
         */
        public final SoftReference<IntegralMallListActivity> activityRef;

        public IntegralListHelper(IntegralMallListActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            IntegralMallListActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            // Inflates the header, stores its views in the activity's fields and registers the
            // activity as their click listener.
            View headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_integral_mall_list, null);
            activity.myIntegralsView = headerView.findViewById(R.id.tv_headerview_my_integrals);
            activity.questionIcon = headerView.findViewById(R.id.iv_question);
            activity.myIntegralsView.setOnClickListener(activity);
            activity.questionIcon.setOnClickListener(activity);
            activity.questionIcon.setVisibility(TextUtils.isEmpty(AppConfig.scoreDesc) ? View.GONE : View.VISIBLE);
            return headerView;
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            IntegralMallListActivity activity = activityRef.get();
            if (activity == null) {
                return super.createLayoutManager();
            }
            // A grid with two columns.
            return ListHelper.createGridLayoutManager(activity.recyclerView, 2);
        }
    }
}
