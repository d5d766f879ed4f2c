/*
 * Shows the signed-in user's profile and lets the user edit avatar, nickname, area, sex and birth
 * date, or open linked screens. refreshUserInfo reads the cached UserInfo from UserManager and
 * fills the rows, showing pending audit values for avatar and nickname when present. Edits go
 * through dialogs whose results go to UserInfoPresenter, or, for the avatar, through
 * UserPhotoPicker to HeadImagePresenter. The presenters report back through onUserInfoChanged,
 * onHeadImageUploaded and onNicknameUpdated. onActivityResult has to keep forwarding to the
 * picker, because the photo result arrives there.
 */
package com.brivivia.android.ui.activity;

import app.config.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.JumpNavigator;
import app.dialog.MessageDialog;
import app.helper.AppUtils;
import helper.UserViewBinder;
import app.lifecycle.AvatarMedalTracker;
import app.presenter2.HeadImagePresenter;
import app.presenter2.UserInfoPresenter;
import app.sdk.AppContextHolder;
import app.user.UserManager;

import util.BroadcastHelper;
import util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.UserPhotoPicker;
import com.brivivia.android.ui.dialog.AreaSelectDialog;
import com.brivivia.android.ui.dialog.DateSelectDialog;
import com.brivivia.android.ui.dialog.ModifyNickNameDialog;
import com.brivivia.android.ui.dialog.ModifyUserSexDialog;
import com.brivivia.android.ui2.syritia.widget.SyritiaUserImageView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserInfoActivity extends BaseTitleActivity<UserInfoPresenter> implements HeadImagePresenter.HeadImageView, UserInfoPresenter.UserInfoView {

    /**
     * These view fields are filled by UserInfoActivity_ViewBinding and set back to null by its
     * unbind, so they are usable only while that binding is live.
     */
    @BindView(R.id.iv_bind_bank_arrow)
    public ImageView mIvBindBankArrow;
    @BindView(R.id.app_iv_userhead)
    public SyritiaUserImageView mIvUserHead;
    @BindView(R.id.app_tv_username)
    public TextView mTvUserName;
    @BindView(R.id.app_tv_nickname)
    public TextView mTvNickName;
    @BindView(R.id.app_tv_area)
    public TextView mTvArea;
    @BindView(R.id.app_tv_sex)
    public TextView mTvSex;
    @BindView(R.id.app_tv_birthdate)
    public TextView mTvBirthDate;

    @BindView(R.id.app_layout_userhead)
    public ConstraintLayout mLayoutUserHead;
    @BindView(R.id.app_layout_username)
    public LinearLayout mLayoutUserName;
    @BindView(R.id.app_layout_nickname)
    public LinearLayout mLayoutNickName;
    @BindView(R.id.app_layout_syritia)
    public LinearLayout mLayoutSyritia;
    @BindView(R.id.app_layout_area)
    public LinearLayout mLayoutArea;
    @BindView(R.id.app_layout_sex)
    public LinearLayout mLayoutSex;
    @BindView(R.id.app_layout_birthdate)
    public LinearLayout mLayoutBirthDate;
    @BindView(R.id.app_tv_bankcard_state)
    public TextView mAppTvBankcardState;
    @BindView(R.id.app_layout_bankcard)
    public LinearLayout mAppLayoutBankcard;
    /**
     * The two review labels are visible only while the user has a pending audit value for that
     * field; refreshUserInfo switches them on and off.
     */
    @BindView(R.id.tv_under_review_userhead)
    public TextView mTvUnderReviewUserHead;
    @BindView(R.id.tv_under_review_nickname)
    public TextView mTvUnderReviewNickname;


    /**
     * Created in onCreate and used from the picker callback, so it must exist before any photo
     * result is delivered.
     */
    public HeadImagePresenter headImagePresenter;
    public Activity mActivity;
    /**
     * Runs the photo-choosing flow. Its callback hands the chosen file path to headImagePresenter,
     * and it needs onActivityResult forwarded to finish.
     */
    public UserPhotoPicker uploadHelper;
    @Override
    public int getLayoutId() {
        return R.layout.app_activity_userinfo;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    /**
     * Skips the refresh once the activity is no longer alive, because refreshUserInfo writes into
     * its views.
     */
    @Override
    public void onUserInfoChanged() {
        if (!SdkUtil.isAlive(this)) {
            return;
        }
        refreshUserInfo();
    }

    @Override
    public void onHeadImageUploaded() {
        // After the avatar upload, a broadcast asks for the user's own info to be loaded again, so
        // listeners elsewhere get the new data.
        BroadcastHelper.send(new Intent(SDKActions.GET_MINE_INFO));
    }

    @Override
    public void onNicknameUpdated() {
        // Sends the same reload broadcast as after an avatar upload, here once the nickname update
        // is reported.
        BroadcastHelper.send(new Intent(SDKActions.GET_MINE_INFO));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setTitleText("资料");
        // Fresh info is requested by broadcast, but the rows are filled at once from the cached
        // user, so the screen shows stored values without waiting.
        BroadcastHelper.send(new Intent(SDKActions.GET_MINE_INFO));
        refreshUserInfo();
        headImagePresenter = new HeadImagePresenter(this);
        uploadHelper = new UserPhotoPicker(true, new UserPhotoPicker.PhotoResultCallback() {
            @Override
            public void onPhotoPicked(String imagePath) {
                headImagePresenter.uploadHeadImage(imagePath);
            }
        });
        // 银行卡绑定隐藏
        mAppLayoutBankcard.setVisibility(View.GONE);
    }

    /**
     * Does nothing when no user is cached. Each call rewrites the rows from the cached user, so it
     * is run again after every reported change.
     */
    public final void refreshUserInfo() {
        UserInfo userInfo = UserManager.getCurrentUser();
        if (userInfo != null) {
            // 登录账号
            mTvUserName.setText(userInfo.getUserName());
            // 昵称
            // "\r","\t"等特殊字符去掉
            String nickName =!TextUtils.isEmpty(userInfo.getNickName())?userInfo.getNickName().replace("\r","").replace("\t","").replace(" ",""):"";
            // A pending audit nickname replaces the stored one and is shown as is, without the
            // stripping. For example, stored "a b\t" with audit value "new" shows "new" plus the
            // review label; with no audit value it shows "ab".
            if(!TextUtils.isEmpty(userInfo.getAuditNickname())){
                nickName = userInfo.getAuditNickname();
                mTvUnderReviewNickname.setVisibility(View.VISIBLE);
            }else {
                mTvUnderReviewNickname.setVisibility(View.GONE);
            }
            mTvNickName.setText(nickName);

            // 头像
            String  headImageUrl = userInfo.getUserHeadUrl();
            // The avatar follows the same rule: a pending audit URL is displayed instead of the
            // current one, together with the review label.
            if(!TextUtils.isEmpty(userInfo.getAuditHeadurl())){
                headImageUrl = userInfo.getAuditHeadurl();
                mTvUnderReviewUserHead.setVisibility(View.VISIBLE);
            }else {
                mTvUnderReviewUserHead.setVisibility(View.GONE);
            }
            UserViewBinder.bindHeadImage(mIvUserHead, headImageUrl, UserManager.getAvatarUrl());

            //地区
            if(TextUtils.isEmpty(userInfo.getProvince()) && TextUtils.isEmpty(userInfo.getCity())){
                // The hint text and hint color appear only when both province and city are empty.
                // Otherwise the two are joined with no separator, so province "广东" and city "深圳"
                // show "广东深圳".
                mTvArea.setText("请选择你的地区");
                mTvArea.setTextColor(getResources().getColor(R.color.ppx_text_hint));
            }else{
                mTvArea.setText(userInfo.getProvince() + userInfo.getCity());
                mTvArea.setTextColor(getResources().getColor(R.color.ppx_text_title));
            }
            //性别
            String sex;
            // Any value other than SEX_MEN or SEX_WOMEN falls to the last branch and shows the
            // unset text in hint color.
            if(userInfo.getSex() == UserInfo.SEX_MEN){
                sex = "男";
                mTvSex.setTextColor(getResources().getColor(R.color.ppx_text_title));
            }else if(userInfo.getSex() == UserInfo.SEX_WOMEN){
                sex = "女";
                mTvSex.setTextColor(getResources().getColor(R.color.ppx_text_title));
            }else{
                sex = "未设置";
                mTvSex.setTextColor(getResources().getColor(R.color.ppx_text_hint));
            }
            mTvSex.setText(sex);
            //生日
            if("".equals(userInfo.getBirthdate()) || "0".equals(userInfo.getBirthdate())){
                // An empty string and "0" both mean no birth date is stored; any other value is
                // shown as is, in title color.
                mTvBirthDate.setText("未设置");
            }else{
                mTvBirthDate.setText(userInfo.getBirthdate());
                mTvBirthDate.setTextColor(getResources().getColor(R.color.ppx_text_title));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed on, so the picker can complete its photo request and
        // give the path to its callback.
        super.onActivityResult(requestCode, resultCode, data);
        uploadHelper.onActivityResultHandled(requestCode, resultCode, data);
    }

    @OnClick({R.id.app_layout_userhead, R.id.app_layout_username,
            R.id.app_layout_nickname, R.id.app_layout_area, R.id.app_layout_sex,
            R.id.app_layout_birthdate, R.id.app_layout_bankcard, R.id.app_layout_syritia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_layout_userhead:
                UserInfo userInfo = UserManager.getCurrentUser();
                if (userInfo != null) {
                    // A pending avatar audit blocks any change. Otherwise the limit warning is
                    // shown either way, and the picker opens only when allowUpdateHead is 1.
                    if( !TextUtils.isEmpty(userInfo.getAuditHeadurl()) ){
                        showToast("资料审核中~");
                    }else if (userInfo.getAllowUpdateHead() == 1) {
                        showToast("15天内只允许修改一次，不管成功与否，请勿使用涉黄涉政等内容");
                        uploadHelper.showPhotoDialog();
                    } else {
                        showToast("15天内只允许修改一次，不管成功与否，请勿使用涉黄涉政等内容");
                    }
                }
                break;
            case R.id.app_layout_nickname:
                UserInfo info = UserManager.getCurrentUser();
                if (info != null) {
                    // The order differs from the avatar case: the allow flag is checked first. So
                    // a pending audit nickname blocks editing only when allowUpdateHead is not 1
                    // for the nickname, that is, when allowUpdateNickname is not 1.
                    if(info.getAllowUpdateNickname() == 1) {
                        showNickNameDialog();
                    }else if( !TextUtils.isEmpty(info.getAuditNickname()) ){
                        showToast("资料审核中~");
                    } else {
                        showToast("15天内只允许修改一次，不管成功与否，请勿使用涉黄涉政等内容");
                    }
                }
                break;
            case R.id.app_layout_area:
                List<String> list = AppConfig.tagList;
                // The dialog needs province and city data. If either cached structure is null or
                // empty, that data is fetched first and the dialog opens only on success; on
                // failure a toast explains that editing is unavailable.
                if(list == null || list.size() == 0 || AppConfig.tagListMap == null || AppConfig.tagListMap.size() == 0){
                    AppUtils.requestAreaInfo(new AppUtils.AreaInfoCallback() {
                        @Override
                        public void onFailure() {
                            ToastUtil.show("加载省市数据失败，暂时不能编辑");
                        }

                        @Override
                        public void onSuccess() {
                            // Posted to the UI thread so the dialog is built there, whichever
                            // thread delivers the callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showAreaDialog();
                                }
                            });
                        }
                    });
                }else{
                    showAreaDialog();
                }
                break;
            case R.id.app_layout_sex:
                showSexDialog();
                break;
            case R.id.app_layout_birthdate:
                showBirthDateDialog();
                break;
            case R.id.app_layout_syritia:
                // Opens the Syritia screen and reports the entrance click with this screen's
                // source info.
                JumpNavigator.openSyritia();
                AvatarMedalTracker.reportSyritiaEntranceClick(getSourceInfo());
                break;
            case R.id.app_layout_bankcard:
                // Entering payout details requires a bound phone number; without one, a dialog
                // offers to go and bind it instead. The row is hidden in onCreate, so this runs
                // only if the row is made visible again.
                if(TextUtils.isEmpty(UserManager.getUserPhoneNumber())){
                    MessageDialog messageDialog = new MessageDialog(UserInfoActivity.this,
                            "当前账号未绑定手机号，请绑定后再填写收款信息。");
                    messageDialog.setTitle("提示");
                    messageDialog.setCancelText("取消");
                    messageDialog.setConfirmButton("绑定手机号", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpNavigator.openBindPhone();
                        }
                    });
                    messageDialog.show();
                }else{
                    JumpNavigator.openBindBankCard();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 昵称
     */
    public final void showNickNameDialog() {
        final ModifyNickNameDialog nickNameDialog = new ModifyNickNameDialog(UserInfoActivity.this);
        nickNameDialog.setOnNickNameConfirmListener(new ModifyNickNameDialog.NickNameConfirmListener() {
            @Override
            public void onConfirm(String nickName) {
                // The dialog closes right after the new name is handed to the presenter; the
                // outcome comes back through the UserInfoView callbacks.
                presenter.updateNickname(nickName);
                nickNameDialog.dismiss();
            }
        });
        nickNameDialog.show();
    }



    /**
     * 性别
     */
    public final void showSexDialog() {
        // Each sex button sends its constant to the presenter and closes the dialog; cancel only
        // closes it.
        final ModifyUserSexDialog sexDialog = new ModifyUserSexDialog(UserInfoActivity.this);
        sexDialog.setOnChooseManListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 性别：1-女；2-男
                presenter.updateSex(UserInfo.SEX_MEN);
                sexDialog.dismiss();
            }
        });
        sexDialog.setOnChooseWomanListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 性别：1-女；2-男
                presenter.updateSex(UserInfo.SEX_WOMEN);
                sexDialog.dismiss();
            }
        });
        sexDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexDialog.dismiss();
            }
        });
        sexDialog.show();
    }

    /**
     * 省市
     */
    public final void showAreaDialog() {
        // The defaults stay empty when no user is cached; otherwise the stored province and city
        // preselect the dialog.
        String provinceDefault = "";
        String cityDefault = "";
        UserInfo info = UserManager.getCurrentUser();
        if(info != null){
            provinceDefault = info.getProvince();
            cityDefault = info.getCity();
        }
        final AreaSelectDialog areaDialog = new AreaSelectDialog(UserInfoActivity.this, provinceDefault, cityDefault);
        areaDialog.setOnAreaSelectListener(new AreaSelectDialog.OnAreaSelectListener() {
            @Override
            public void onAreaSelected(String province, String city) {
                presenter.updateArea(province, city);
            }
        });
        areaDialog.show();
    }

    /**
     * 生日
     */
    public final void showBirthDateDialog() {
        String mCurrentDate = null;
        // The selectable range runs from 1900-01-01 00:00 up to the current minute, both written
        // as yyyy-MM-dd HH:mm.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        mCurrentDate	= formatter.format(curDate);

        final DateSelectDialog mBirthDateDialog = new DateSelectDialog(this, new DateSelectDialog.OnDateSelectListener() {
            public void onDateSelected(String resultDate) {
                // The picked value carries a time part, which is dropped by reformatting to
                // yyyy-MM-dd before it is sent.
                String birthDate = AppUtils.reformatDate(resultDate, "yyyy-MM-dd");
                presenter.updateBirth(birthDate);
            }
        }, "1900-01-01 00:00", mCurrentDate);

        String birthdate = UserManager.getCurrentUser().getBirthdate();
        // A stored birth date that is not a valid yyyy-MM-dd value, such as "" or "0", is replaced
        // by the fixed default before it is preselected.
        if(!AppUtils.isValidDate(birthdate, "yyyy-MM-dd")) {
            birthdate = "2000-01-01 00:00";//默认的日期
        }
        mBirthDateDialog.setSelectedDate(birthdate);
    }

    @Override
    public void showToast(String content) {
        Toast toast = new Toast(this);
        View v = LayoutInflater.from(this).inflate(R.layout.app_view_toast_style, null);
        TextView tv = v.findViewById(R.id.tv_toast_message);
        tv.setText(content);
        // measure(0,0) uses unspecified specs, so the measured width is the text's unwrapped
        // width. Copying it into the layout params makes the bubble fit the message. The cast
        // assumes the message view sits in a ConstraintLayout in the toast layout.
        tv.measure(0,0);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tv.getLayoutParams();
        params.width = tv.getMeasuredWidth();
        tv.setLayoutParams(params);

        toast.setView(v);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

}
