/*
 * Form for offering a game role (小号) for sale, backed by SaleInfoPresenter, which reports back
 * through the SaleInfoView callbacks. A non-empty goods id from the intent puts the page in edit
 * mode: loadSaleInfo's result fills the form in showSaleInfo. Without one, the seller notes are
 * shown. Game and role arrive through onRoleSelected, screenshots through the photo picker, and
 * each price edit asks the presenter for a points value that is shown in mTvPoint. submit
 * validates the fields in order and opens an SMS dialog whose confirm sends everything to
 * submitEditInfo.
 */
package com.brivivia.android.ui.activity;

import app.config.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.common.helper.UserPhotoPicker;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.android.ui.dialog.InputDialog;
import com.brivivia.android.ui.dialog.SaleRoleSmsVerifyDialog;
import com.brivivia.android.ui.dialog.TradeTipsViewDialog;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import app.core.LoadingDialogManager;
import app.core.JumpNavigator;

import app.core2.SdkState;

import app.sdk.LoadingHelper;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.SaleInfoPresenter;

import app.helper.AppUtils;

/**
 * 功能：申请卖号
 */

public class ApplySaleRoleActivity extends BaseTitleActivity<SaleInfoPresenter> implements SaleInfoPresenter.SaleInfoView {
    /**
     * Intent extra key for the goods id to edit; when it is absent or empty, the page starts a new
     * listing.
     */
    public static String goodsIdKey = "KEY_GOODS_ID";
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.layout_select_game)
    public LinearLayout mLayoutSelectGame;
    @BindView(R.id.layout_select_role)
    public LinearLayout mLayoutSelectRole;
    @BindView(R.id.layout_content)
    public LinearLayout mLayoutContent;
    @BindView(R.id.layout_role_info)
    public LinearLayout mLayoutRoleInfo;
    @BindView(R.id.layout_pwd)
    public LinearLayout mLayoutPwd;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;
    @BindView(R.id.tv_role_name)
    public TextView mTvRoleName;
    @BindView(R.id.et_server_name)
    public EditText mEtServerName;
    @BindView(R.id.et_price)
    public EditText mEtPrice;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rv_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_role_info)
    public TextView mTvRoleInfo;
    @BindView(R.id.tv_pwd)
    public TextView mTvPwd;
    @BindView(R.id.tv_point)
    public TextView mTvPoint;
    @BindView(R.id.btn_submit)
    public TextView mBtnSubmit;
    /**
     * Switches mLayoutContent between its loading, error and content states during the listing
     * load.
     */
    public LoadingHelper statusView;
    public GridImageAdapter imageAdapter;
    /**
     * Screenshot paths added by the picker and by a loaded listing; the adapter is refreshed after
     * each change, and submit requires 3 to 9 of them.
     */
    public List<String> imagePaths = new ArrayList<>();
    public UserPhotoPicker imagePicker;
    public String goodsId;
    /**
     * The most recently shown input dialog; auto-dismiss is off, so the confirm listeners close it
     * through this field.
     */
    public InputDialog inputDialog;
    /**
     * Set by onRoleSelected or by a loaded listing; submit stops while it is null or has an empty
     * app id.
     */
    public AppInfo gameInfo;
    /**
     * Set together with gameInfo; submit stops while it is null or has an empty role id.
     */
    public AccountRoleInfo roleInfo;
    public Activity activity;
    /**
     * Bound to the main looper, so the delayed price lookup reads mEtPrice on the UI thread.
     */
    public Handler priceHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_sale_role;
    }

    @Override
    public SaleInfoPresenter createPresenter() {
        return new SaleInfoPresenter(this);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // goodsId stays null when the extra is missing, and initView then shows the seller
            // notes instead of loading a listing.
            goodsId = intent.getStringExtra(goodsIdKey);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setTitleText("申请卖号");

        initView();
    }

    public final void initView() {
        statusView = new LoadingHelper(mLayoutContent);

        // Three screenshots per row, with 5dp gaps both across and down.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SdkState.getAppContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new GridDivider(AppUtils.dpToPx(5.0F), AppUtils.dpToPx(5.0F)));
        // The adapter receives openImagePicker as its callback; setMaxCount(9) matches the upper
        // limit that submit enforces.
        imageAdapter = new GridImageAdapter(this,ApplySaleRoleActivity.this::openImagePicker);
        imageAdapter.setImages(imagePaths);
        imageAdapter.setMaxCount(9);
        mRecyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position, View v) {
                imagePaths.size();
            }
        });

        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reports the price at once with false. It reports it again with true
                // three seconds later, using the text at that moment; every edit posts its own
                // pair; those still pending go with the page (onDestroy).
                presenter.loadPointResult(mEtPrice.getText().toString(), false);
                priceHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadPointResult(mEtPrice.getText().toString(), true);
                    }
                }, 3000L);
            }
        });
        // Each picked photo path is appended and the grid is redrawn; picker results reach it
        // through onActivityResult.
        imagePicker = new UserPhotoPicker(false, new UserPhotoPicker.PhotoResultCallback() {
            @Override
            public void onPhotoPicked(String photo) {
                imagePaths.add(photo);
                imageAdapter.notifyDataSetChanged();
            }
        });
        // A non-empty goods id loads that listing for editing. Otherwise, the AppConfig seller
        // notes are shown once, if any are set.
        if (!TextUtils.isEmpty(goodsId)) {
            presenter.loadSaleInfo(goodsId);
        } else {
            if (!TextUtils.isEmpty(AppConfig.sellIntroduce)){
                TradeTipsViewDialog tradeTipsViewDialog = new TradeTipsViewDialog(this, AppConfig.sellIntroduce);
                tradeTipsViewDialog.setTitle("卖家须知");
                tradeTipsViewDialog.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        priceHandler.removeCallbacksAndMessages(null); // a closed page's unbinding clears mEtPrice, which they read
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the picker, which is created in initView during onCreate.
        imagePicker.onActivityResultHandled(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_submit, R.id.layout_select_game, R.id.layout_select_role, R.id.layout_title, R.id.layout_role_info, R.id.layout_pwd})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_submit) {
            submit();
        } else if (view.getId() == R.id.layout_select_game) {
            JumpNavigator.openSelectGameList(0);
        } else if (view.getId() == R.id.layout_select_role) {
            // With no game chosen yet, tapping the role row sends the user to the game list first.
            if (gameInfo == null) {
                JumpNavigator.openSelectGameList(0);
                return;
            }
            JumpNavigator.openSelectRoleList(gameInfo, 0);
        } else if (view.getId() == R.id.layout_title) {
            // The checks run in order and stop at the first failure, which leaves the dialog open.
            // For example, "abcde" (5 chars) fails the 6-char minimum, and an 8-char title
            // containing a space fails the last check.
            showInputDialog("填写标题", "请填写标题（6-20字）", mTvTitle.getText().toString(), new InputDialog.OnInputConfirmListener() {
                @Override
                public void onConfirm(String text) {
                    if (TextUtils.isEmpty(text)) {
                        showToast("请填写标题");
                        return;
                    }
                    if (text.length() < 6) {
                        showToast("标题不少于6字");
                        return;
                    }
                    if (text.length() > 20) {
                        showToast("标题不可大于20字");
                        return;
                    }

                    if (text.contains(" ") || text.contains("\n")) {
                        showToast("标题不能含空字符和换行");
                        return;
                    }
                    mTvTitle.setText(text);
                    // The dialog is closed only after the text passes every check, because it does
                    // not dismiss itself.
                    ApplySaleRoleActivity.this.inputDialog.dismiss();

                    // Focus moves to the content layout and the soft keyboard is hidden once the
                    // edit is accepted.
                    mLayoutContent.requestFocus();
                    hideSoftInput(BaseApplication.getAppContext());
                }
            });
        } else if (view.getId() == R.id.layout_role_info) {
            showInputDialog("添加角色描述", "添加角色描述可以描述角色等级、装备、道具等，提高交易成功率。（10-100字）", mTvRoleInfo.getText().toString(), new InputDialog.OnInputConfirmListener() {
                @Override
                public void onConfirm(String text) {
                    // Empty text is accepted and clears the description; only non-empty text must
                    // be 10 to 100 chars long.
                    if (!TextUtils.isEmpty(text)) {
                        if (text.length() < 10) {
                            showToast("角色描述不少于10字");
                            return;
                        }
                        if (text.length() > 100) {
                            showToast("角色描述不可大于100字");
                            return;
                        }
                    }
                    mTvRoleInfo.setText(text);
                    ApplySaleRoleActivity.this.inputDialog.dismiss();

                    mLayoutContent.requestFocus();
                    hideSoftInput(BaseApplication.getAppContext());
                }
            });
        } else if (view.getId() == R.id.layout_pwd) {
            showInputDialog("添加二级密码", "若有二级密码则必须填写，该密码仅审核人员及最终买家可见。（例：仓库密码 123456）", mTvPwd.getText().toString(), new InputDialog.OnInputConfirmListener() {
                @Override
                public void onConfirm(String text) {
                    // The secondary password is stored as typed, with no checks, and empty text
                    // clears it.
                    mTvPwd.setText(text);
                    ApplySaleRoleActivity.this.inputDialog.dismiss();

                    mLayoutContent.requestFocus();
                    hideSoftInput(BaseApplication.getAppContext());
                }
            });
        }
    }

    /**
     * Builds a new 4-line InputDialog aligned top-left, prefilled with the field's current text,
     * and keeps it in inputDialog. With auto-dismiss off, only the confirm listener decides when
     * it closes.
     */
    public final InputDialog showInputDialog(String title, String message, String contentText, InputDialog.OnInputConfirmListener confirmListener) {
        inputDialog = new InputDialog(this);
        inputDialog.setTitleText(title);
        inputDialog.setHintText(message);
        inputDialog.setContentText(contentText);
        inputDialog.setLineCount(4);
        inputDialog.setContentGravity(Gravity.LEFT | Gravity.TOP);
        inputDialog.setOnInputConfirmListener(confirmListener);
        inputDialog.setAutoDismiss(false);
        inputDialog.show();
        return inputDialog;
    }

    /**
     * Checks game, role, server, price, title and screenshot count in that order, and toasts only
     * the first problem. The description and password are optional. When all checks pass, it opens
     * the SMS dialog, and only that dialog's confirm submits.
     */
    public final void submit() {
        if (gameInfo == null || TextUtils.isEmpty(gameInfo.getAppId())) {
            showToast("请选择游戏");
            return;
        }
        if (roleInfo == null || TextUtils.isEmpty(roleInfo.getRoleId())) {
            showToast("请选择小号");
            return;
        }
        String serverName = mEtServerName.getText().toString();
        if (TextUtils.isEmpty(serverName)) {
            showToast("请输入区服");
            return;
        }
        String price = mEtPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showToast("请输入价格");
            return;
        }

        // The price must be an integer of at least 6: "5" is rejected and "6" passes.
        if (Integer.parseInt(price) < 6) {
            showToast("价格不能不少于6元");
            return;
        }
        String title = mTvTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }

        // Requires 3 to 9 screenshots, so 2 is rejected and 3 through 9 pass.
        if (imagePaths.size() < 3 || imagePaths.size() > 9) {
            showToast("请选择3-9张截图");
            return;
        }
        String roleInfoMsg = mTvRoleInfo.getText().toString();
        String pwd = mTvPwd.getText().toString();

        // The dialog receives the points label exactly as mTvPoint shows it at this moment.
        SaleRoleSmsVerifyDialog smsVerifyDialog = new SaleRoleSmsVerifyDialog(ApplySaleRoleActivity.this, "", mTvPoint.getText().toString());
        smsVerifyDialog.setOnEditConfirmListener(new SaleRoleSmsVerifyDialog.OnEditConfirmListener() {
            @Override
            public void onConfirm(String smsCode) {
                // goodsId goes as read from the intent: null for a new listing, the id for an
                // edit. The text values were captured before the dialog opened, but imagePaths is
                // the live list.
                presenter.submitEditInfo(smsCode, goodsId, gameInfo.getAppId(), roleInfo.getRoleId(), serverName, price, title, roleInfoMsg, pwd, imagePaths);
                smsVerifyDialog.dismiss();
            }
        });
        smsVerifyDialog.show();
    }

    @Override
    public void onRoleSelected(AppInfo gameInfo, AccountRoleInfo roleInfo) {
        this.gameInfo = gameInfo;
        this.roleInfo = roleInfo;
        if (this.gameInfo != null) {
            mTvGameName.setText(gameInfo.getAppName());
        }
        if (this.roleInfo != null) {
            mTvRoleName.setText(roleInfo.getRoleName());
        }
    }

    @Override
    public void showSaleInfo(GoodsInfo saleInfo, String message) {
        statusView.showContent();
        if (saleInfo == null) {
            showToast(message);
            finish();
            return;
        }
        try {
            gameInfo = saleInfo.getAppInfo();
            roleInfo = new AccountRoleInfo(saleInfo.getAltId(), saleInfo.getRoleName());
            if (gameInfo != null) {
                mTvGameName.setText(gameInfo.getAppName());
            }
            if (roleInfo != null) {
                mTvRoleName.setText(roleInfo.getRoleName());
            }
            mEtServerName.setText(saleInfo.getServerName());
            // The amount is cast to int, so a goods money of 12.8 shows as "12".
            mEtPrice.setText(String.valueOf((int) saleInfo.getGoodsMoney()));
            mTvTitle.setText(saleInfo.getGoodsTitle());
            mTvRoleInfo.setText(saleInfo.getGoodsDesc());
            mTvPwd.setText(saleInfo.getSecretInfo());
            imagePaths.addAll(saleInfo.getImages());
            imageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaleInfoFailed() {
        statusView.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadSaleInfo(goodsId);
            }
        });
    }

    @Override
    public void hideSaleInfo() {
        statusView.showLoading("加载中...");
    }

    @Override
    public void showEditProgress() {
        LoadingDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onEditSuccess(String message) {
        LoadingDialogManager.getInstance().dismiss();
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        } else {
            showToast("提交成功");
        }
        JumpNavigator.openTradeHistory();
        finish();
    }

    @Override
    public void onEditFailed() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showPointResult(int point) {
        mTvPoint.setText(point + "积分");

    }

    /**
     * Opens the photo dialog; the chosen photo comes back through onActivityResult to the picker's
     * callback.
     */
    private void openImagePicker() {
        imagePicker.showPhotoDialog();
    }
}
