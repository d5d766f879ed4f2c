/*
 * Converts between a coin unit and 黑金 (black gold). The type argument decides which unit is spent:
 * type 1 spends the coin unit, and any other type spends 黑金. The mode decides whether the entered
 * number is the amount spent or the amount wanted. Each edit calls requestPreview, which asks the
 * presenter to compute; onComputeResult then sets costText and the hint. Confirming needs a
 * non-null costText and shows a confirmation dialog before calling exchangeCoin. onExchangeResult
 * or onExchangeError closes the loading dialog, and a success reloads user info so
 * onUserInfoLoaded can refresh the balance. The mode popup offers the mode that is not selected,
 * and onOperate switches to it.
 */
package com.brivivia.sdk.ui.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

import context.AppContext;

import app.dialog3.AccountsPopup;
import app.dialog3.ConfirmDialog;

import app.net.model.CoinExchangeResult;
import app.net.model.CoinInfo;
import app.net.model.IndexedLabel;

import app.presenter.CoinExchangePresenter;

import app.user.UserManager;

import java.util.ArrayList;

public class WelfareExchangeFragment extends BaseMvpFragment<CoinExchangePresenter>
        implements View.OnClickListener, AccountsPopup.OnAccountsOperateListener, CoinExchangePresenter.CoinExchangeView {

    public TextView balanceView;
    public TextView hintView;
    public TextView titleView;
    public AlphaRelativeLayout modeLayout;
    public EditText amountInput;
    public Button confirmButton;
    public AccountsPopup modePopup;

    /**
     * Read from the "type" argument in onCreate before super.onCreate, so createPresenter receives
     * it; it stays 1 when the argument is absent.
     */
    public int exchangeType = 1;
    /**
     * Mode 1 means the input is the amount spent in type 1 and the amount received in other types;
     * initView resets it, and onOperate sets it from the popup item's index.
     */
    public int exchangeMode = 1;
    /**
     * titleMode1 and goldTitle are the type 1 labels for modes 1 and 2; altTitle and titleMode2
     * are the labels for modes 1 and 2 in other types.
     */
    public final String titleMode1;
    public final String goldTitle;
    public final String titleMode2;
    public final String altTitle;
    /**
     * amountHint is the input hint in mode 1 and amountPrompt the hint in mode 2, for either type.
     */
    public final String amountHint;
    public final String amountPrompt;
    public ProgressDialog loadingDialog;
    /**
     * Null while a preview is pending or has not arrived; onClick refuses to confirm until
     * onComputeResult fills it.
     */
    public String costText;
    public final InputFilter amountFilter;

    public static Fragment newInstance(int type, String pageName, String pageSource) {
        WelfareExchangeFragment fragment = new WelfareExchangeFragment();
        Bundle bundle = fragment.initArguments(pageName, pageSource);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public WelfareExchangeFragment() {
        // All labels are read from the application context at construction, so they do not need
        // the fragment to be attached.
        titleMode1 = AppContext.getContext().getResources().getString(ResourceIds.StringIds.sdk_exchange_mode_type1);
        goldTitle = "以获得黑金数量方式兑换黑金";
        titleMode2 = AppContext.getContext().getResources().getString(ResourceIds.StringIds.sdk_exchange_mode_type2);
        altTitle = AppContext.getContext().getResources().getString(ResourceIds.StringIds.sdk_exchange_mode_type2_alt);
        amountHint = AppContext.getContext().getResources().getString(ResourceIds.StringIds.sdk_exchange_amount_hint);
        amountPrompt = "请输入黑金数量";

        amountFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //验证删除等按键
                if ("".equals(source.toString())) {
                    // A deletion gives an empty source, which is accepted unchanged.
                    return null;
                }
                //限制小数最多两位
                String dValue = dest.toString();
                // Only the existing text's digits after the first dot are counted; where the new
                // characters go is not checked, and text without a dot or ending in one (for
                // example "12.", which splits to one part) passes.
                String[] splitArray = dValue.split("\\.");
                if (splitArray.length > 1) {
                    String dotValue = splitArray[1];
                    // Example: for "12.34" the diff is 2+1-3=0 and a typed digit is accepted,
                    // giving "12.345"; for "12.345" the diff is 1, so a one-character insert is
                    // cut to nothing.
                    int diff = dotValue.length() + 1 - 3;
                    if (diff > 0) {
                        // Keeps the first end-diff characters of the insert, and never fewer than
                        // none.
                        return source.subSequence(start, Math.max(start, end - diff));
                    }
                }

                return null;
            }
        };
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onComputeResult(CoinInfo coinInfo) {
        // A null result leaves costText null, so pressing confirm still shows the loading toast.
        if (coinInfo == null) {
            return;
        }
        String coinValue = coinInfo.getCoin();
        // Type 1 mode 1 spends the typed coin amount and shows the 黑金 gained; type 1 mode 2 spends
        // the computed coin amount. Other types in mode 2 spend the typed 黑金 and show the coins
        // gained; in mode 1 they spend the computed 黑金.
        if (exchangeType == 1) {
            if (exchangeMode == 1) {
                costText = "需要消耗 " + amountInput.getText() + AppContext.getContext().getResources().getString(ResourceIds.StringIds.sdk_exchange_coin_unit);
                hintView.setText("可获得" + coinValue + "黑金");
            } else {
                costText = "需要消耗 " + coinValue + AppContext.getContext().getResources().getString(ResourceIds.StringIds.sdk_exchange_coin_unit);
                hintView.setText("需消耗" + coinValue + AppContext.getContext().getResources().getString(ResourceIds.StringIds.sdk_exchange_coin_unit));
            }
        } else {
            if (exchangeMode == 2) {
                costText = "需要消耗 " + amountInput.getText() + "黑金";
                hintView.setText("可获得" + coinValue + AppContext.getContext().getResources().getString(ResourceIds.StringIds.sdk_exchange_coin_unit));
            } else {
                costText = "需要消耗 " + coinValue + "黑金";
                hintView.setText("需消耗" + coinValue + "黑金");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        balanceView.setText("当前游戏剩余黑金数量：" + UserManager.getFormattedBlackGold());
        // Type 1 always starts in mode 1 and any other type in mode 2, whatever mode was set
        // before.
        if (exchangeType == 1) {
            exchangeMode = 1;
            titleView.setText(titleMode1);
            amountInput.setHint(amountHint);
            confirmButton.setText("兑换黑金");
            hintView.setText("可获得0黑金");
        } else {
            exchangeMode = 2;
            titleView.setText(titleMode2);
            amountInput.setHint(amountPrompt);
            confirmButton.setText(AppContext.getContext().getResources().getString(ResourceIds.StringIds.sdk_exchange_button_type2));
            hintView.setText(AppContext.getContext().getResources().getString(ResourceIds.StringIds.sdk_exchange_tip_type2));

        }
        // setFilters replaces any filters declared in the layout with the decimal filter alone.
        amountInput.setFilters(new InputFilter[]{amountFilter});
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s)) {
                    try {
                        // Empty input resets each digit run in the hint to 0 instead of asking the
                        // presenter, so "可获得25黑金" becomes "可获得0黑金".
                        hintView.setText(hintView.getText().toString().replaceAll("\\d+", "0"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any non-empty edit asks for a new preview, which also clears costText until
                    // the answer arrives.
                    requestPreview();
                }
            }
        });
    }

    @Override
    public void onUserInfoLoaded() {
        balanceView.setText("当前游戏剩余黑金数量：" + UserManager.getFormattedBlackGold());
    }

    @Override
    public void onUserInfoFailed() {

    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.sdk_fragment_welfare_exchange;
    }

    @Override
    public CoinExchangePresenter createPresenter() {
        return new CoinExchangePresenter(this, exchangeType);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The type is read before super.onCreate so that it is set when the presenter is
            // created.
            exchangeType = getArguments().getInt("type", 1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        balanceView = view.findViewById(ResourceIds.IdRes2.tv_balance);
        hintView = view.findViewById(ResourceIds.IdRes2.tv_exchange_hint);
        titleView = view.findViewById(ResourceIds.IdRes2.tv_exchange_mode);
        modeLayout = view.findViewById(ResourceIds.IdRes2.layout_exchange_mode);
        amountInput = view.findViewById(ResourceIds.IdRes2.et_exchange_amount);
        confirmButton = view.findViewById(ResourceIds.IdRes2.btn_exchange);
        modeLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // initView needs the views found above; the loading dialog is built afterwards with the
        // attached context.
        initView();
        initLoadingDialog();
    }

    public final void initLoadingDialog() {
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("数据加载中...");
        loadingDialog.setCanceledOnTouchOutside(false);
        // Back can dismiss the dialog, but a touch outside cannot.
        loadingDialog.setCancelable(true);
    }

    public final void showModePopup() {
        // The popup is created once, so its width is taken from modeLayout on the first show
        // only.
        if (modePopup == null) {
            modePopup = new AccountsPopup(getActivity(), 0);
            modePopup.setWidth(modeLayout.getWidth());
            modePopup.setOnAccountsOperateListener(this);
        }
        ArrayList<IndexedLabel> dataList = new ArrayList<>();
        IndexedLabel item = new IndexedLabel();
        // The popup holds one entry, the mode not currently selected: index 2 when in mode 1,
        // otherwise 1.
        item.setIndex(exchangeMode == 1 ? 2 : 1);
        if (exchangeType == 1) {
            item.setLabel(exchangeMode == 1 ? goldTitle : titleMode1);
        } else {
            item.setLabel(exchangeMode == 2 ? altTitle : titleMode2);
        }
        dataList.add(item);
        modePopup.updateAccounts(dataList);
        // The popup is shifted 2dp upward so it slightly overlaps the bottom edge of modeLayout.
        modePopup.showAsDropDown(modeLayout, 0, PackageUtils.dpToPx(2.0f) * -1);
    }

    public final void showModePopupDelayed() {
        // The keyboard is hidden first, and the 200 ms delay plus the isShowing check keep
        // repeated taps from opening the popup twice.
        hideSoftInput(getActivity());
        modeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (modePopup == null || !modePopup.isShowing()) {
                    showModePopup();
                }
            }
        }, 200L);
    }

    public final void requestPreview() {
        costText = null;
        // Text that cannot be parsed, such as a lone ".", which the filter allows, is sent as 0.0.
        double amount = 0.0d;
        if (!TextUtils.isEmpty(amountInput.getText())) {
            try {
                amount = Double.parseDouble(amountInput.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        presenter.computeCoinExchange(exchangeType, exchangeMode, amount);
    }

    @Override
    public void onClick(View view) {
        if (view == modeLayout) {
            showModePopupDelayed();
        } else if (view == confirmButton) {
            // Empty input is reported before a missing preview, so the confirm dialog opens only
            // with both text and costText present.
            if (TextUtils.isEmpty(amountInput.getText())) {
                showToast("请输入数量");
            } else if (costText == null) {
                showToast("数据加载中...");
            } else {
                double amount = 0.0d;
                try {
                    amount = Double.parseDouble(amountInput.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The confirm message reuses the preview's cost text, while the amount sent is
                // parsed again from the input, falling back to 0.0.
                confirmExchange(costText + " ，您确认兑换吗？", amount);
            }
        }
    }

    public final void showMessageDialog(String message) {
        final ConfirmDialog dialog = new ConfirmDialog(getContext(), message);
        dialog.setCancelText("确认");
        dialog.setContentGravity(Gravity.CENTER);
        dialog.show();
    }

    public final void showResultDialog(String message) {
        final ConfirmDialog dialog = new ConfirmDialog(getContext(), message);
        dialog.setNegativeButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentGravity(Gravity.CENTER);
        dialog.show();
    }

    public final void confirmExchange(final String message, final double amount) {
        final ConfirmDialog dialog = new ConfirmDialog(getContext(), message);
        dialog.setCancelText("取消");
        dialog.setConfirmButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                    // The dialog is closed, the request sent and the loading dialog shown;
                    // onExchangeResult or onExchangeError closes it again.
                    presenter.exchangeCoin(exchangeType, exchangeMode, amount);
                    loadingDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onExchangeResult(CoinExchangeResult result) {
        try {
            // The loading dialog is dismissed first so it closes even if a later step throws; any
            // exception is only printed.
            loadingDialog.dismiss();
            showResultDialog(result.getMessage());
            // Reloading user info on success leads to onUserInfoLoaded, which refreshes the
            // balance line.
            presenter.loadUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExchangeError(String message) {
        loadingDialog.dismiss();
        showMessageDialog(message);
    }

    @Override
    public void onComputeError(String message) {
        showToast(message);
    }

    @Override
    public void onOperate(int position, IndexedLabel item) {
        // A null item is ignored and the popup stays open.
        if (item == null) {
            return;
        }
        modePopup.dismiss();
        // The mode comes from the item's index, which showModePopup set to 1 or 2.
        exchangeMode = item.getIndex();
        titleView.setText(item.getLabel());
        // Clearing the input fires the watcher with empty text, zeroing the old hint, which the
        // branches below then overwrite.
        amountInput.setText("");
        // Follows the same type and mode pairing as onComputeResult, resetting the hint and input
        // prompt for the new mode.
        if (exchangeType == 1) {
            if (exchangeMode == 1) {
                amountInput.setHint(amountHint);
                hintView.setText("可获得0黑金");
            } else {
                amountInput.setHint(amountPrompt);
                hintView.setText(AppContext.getContext().getResources().getString(ResourceIds.StringIds.sdk_exchange_tip_type1_mode2));
            }
        } else {
            if (exchangeMode == 2) {
                amountInput.setHint(amountPrompt);
                hintView.setText(AppContext.getContext().getResources().getString(ResourceIds.StringIds.sdk_exchange_tip_type2));
            } else {
                amountInput.setHint(amountHint);
                hintView.setText("需消耗0黑金");
            }
        }

    }
}
