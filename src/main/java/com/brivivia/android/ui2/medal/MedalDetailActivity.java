/*
 * Shows details of one user's medals. The intent supplies the user id and a starting medal, the
 * presenter loads the medal list, and onMedalDetailLoaded chooses which medal fills the detail
 * panel. updateMedalView is the one place that draws the panel and wires the wear button; it is
 * reached from the first load, from taps in the horizontal list, and from onMedalWorn after a wear
 * change. selectPos, set by the presenter through setSelectPos, tells onMedalWorn which list row
 * to replace.
 */
package com.brivivia.android.ui2.medal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import medal.entity.MedalDetailInfo;

import app.helper.StatusBarHelper;
import app.user.UserManager;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityMedalDetailBinding;
import com.brivivia.android.ui2.medal.widget.MedalDetailHView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import image.ImageOptions;

import ui.medal.MedalDetailPresenter;

import log.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 模块：勋章详情页
 * 描述：展示用户勋章详情
 */
public class MedalDetailActivity extends BaseTitleActivity<MedalDetailPresenter>
        implements MedalDetailPresenter.MedalDetailView{

    public static final String TAG = MedalDetailActivity.class.getSimpleName();

    // 绑定布局
    public AppActivityMedalDetailBinding binding;

    // 用户id
    public String userId;

    // 勋章列表数据信息
    public MedalInfo medalInfo;
    /**
     * Stays 0 when the intent carries no medal info, and is sent with userId to requestMedalDetail
     * in onCreate.
     */
    public int medalId ;

    // 上一次点击时间，假设点击间隔小于一秒，不允许执行后续操作
    public long lastClickTime;

    public int selectPos;

    /**
     * Built with a pattern only, so dates are formatted in the device's default locale and time
     * zone.
     */
    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    // 点击时间间隔不能小余1s
    public final boolean isClickAllowed() {
        // Example: a tap at t=5000 ms with lastClickTime 4200 gives a gap of 800, which is not
        // over 1000, so it is refused and lastClickTime stays 4200. A tap at t=5300 gives a gap of
        // 1100 and is accepted. Refused taps never move the window forward, and a gap of exactly
        // 1000 ms is still refused.
        long currentTime = System.currentTimeMillis();
        if(currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void getIntentData() {
        userId = getIntent().getStringExtra("KEY_USER_ID");
        medalInfo = getIntent().getParcelableExtra("KEY_MEDAL_INFO");
        if(medalInfo != null){
            medalId = medalInfo.getId();
        }
    }

    @Override
    public View createContentView() {
        binding = AppActivityMedalDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public MedalDetailPresenter createPresenter() {
        return new MedalDetailPresenter(this);
    }

    public final void initView() {
        StatusBarHelper.setStatusBarStyle(this, false);
        // The layoutRoot view gets the status bar's height; its params object is changed in place,
        // which takes effect because this runs in onCreate before the first layout.
        ViewGroup.LayoutParams layoutParams = binding.layoutRoot.getLayoutParams();
        layoutParams.height = SdkUtil.getStatusBarHeight(this);

        titleBar.setBackgroundResource(android.R.color.transparent);
        backButton.setImageResource(R.drawable.app_ic_title_white);

        setTitleText("勋章详情");
        titleView.setTextColor(getResources().getColor(R.color.ppx_text_white));

        // A list tap only redraws the detail panel; it does not change selectPos.
        binding.rv.setMedalItemClickListener((position, info) ->
                onMedalItemClick( position,  info));

    }



    private void onMedalItemClick(int position, MedalInfo info) {
        updateMedalView(position,  info);
    }

    @SuppressLint("SetTextI18n")
    public final void updateMedalView(int position,  MedalInfo info) {
        // 防止闪退空指针
        if(info == null){
            return;
        }

        // The wear button appears only when userId is the signed-in account.
        if(!UserManager.isSameAccount(userId)){
            binding.layoutWearImmediately.setVisibility(View.GONE);
        }else{
            binding.layoutWearImmediately.setVisibility(View.VISIBLE);
        }


        // 加载图标
        Glide.with(BaseApplication.getAppContext())
                .load(info.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(binding.ivIcon);

        binding.tvDesc.setText(info.getDesc());
        // Type 2 medals show the bare name; other types append the level, so a name with level 3
        // shows as "<name> Lv.3".
        if (info.getType() == 2) {
            binding.tvName.setText(info.getName());
        } else {
            binding.tvName.setText(info.getName() + " Lv." + info.getLevel());
        }

        // A positive status together with a receive time shows the date obtained. The receive time
        // is in seconds, so 86400 becomes 86400000 ms before formatting. Otherwise, type 2 medals
        // hide this line and other types show their current progress.
        if(info.getStatus() > 0&& info.getReceiveTime()>0) {
            binding.tvProgress.setVisibility(View.VISIBLE);
            String date = dateFormat.format(info.getReceiveTime() * 1000L);
            binding.tvProgress.setText(date + " 获得");
        }else {
            if (info.getType() == 2) {
                binding.tvProgress.setVisibility(View.GONE);
            } else {
                binding.tvProgress.setVisibility(View.VISIBLE);
                binding.tvProgress.setText("当前进度：" + info.getProgress());
            }
        }

        // 本人，展示，他人不展示
        if(!UserManager.isSameAccount(userId)){
            // This overrides whatever the branch above chose, so other viewers never see the date
            // or the progress.
            binding.tvProgress.setVisibility(View.GONE);
        }

        // The button has three states: obtained but not worn offers wearing, worn offers removing,
        // and any other status shows not obtained.
        if (info.getStatus() == MedalInfo.MEDAL_STATE_HAD_GET) {
            binding.tvWear.setText("立即佩戴");
            binding.tvWear.setTextColor(getResources().getColor(R.color.ppx_text_white));
            binding.layoutWearImmediately.setBackground(getResources().getDrawable(R.drawable.app_bg_medal_wear_button_unwear));
        } else if (info.getStatus() == MedalInfo.MEDAL_STATE_HAD_WEAR ) {
            binding.tvWear.setText("取消佩戴");
            binding.tvWear.setTextColor(getResources().getColor(R.color.ppx_text_hint));
            binding.layoutWearImmediately.setBackground(getResources().getDrawable(R.drawable.app_bg_medal_wear_button_hadwear));
        }else{
            binding.tvWear.setText("暂未获得");
            binding.tvWear.setTextColor(getResources().getColor(R.color.ppx_text_white_36));
            binding.layoutWearImmediately.setBackground(getResources().getDrawable(R.drawable.app_bg_medal_wear_button_unget));
        }

        // Each call replaces the listener, so a click always acts on the position and medal drawn
        // most recently.
        binding.layoutWearImmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isClickAllowed()){
                    return;
                }
                // A tap inside the one-second window is dropped before it reaches the presenter.
                if(presenter !=null){
                    Logger.log(TAG,"item 点击 更新佩戴");
                    presenter.changeWearState(position, info);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads binding and the title-bar views, so it runs after super.onCreate; the
        // request then uses the ids that getIntentData set.
        initView();

        presenter.requestMedalDetail(userId,medalId);
    }

    @Override
    public void setSelectPos(int position) {
        // selectPos is the list position that onMedalWorn updates after a wear change.
        selectPos = position;
    }

    @Override
    public void onMedalWorn(boolean isSucc, MedalInfo updateMedalInfo, String msg) {

        // On success with a medal, the panel is redrawn, row selectPos in the adapter's list is
        // replaced and refreshed, and a toast reflects the new status. selectPos must be a valid
        // index into that list, because List.set throws otherwise. The toast is shown only when
        // the adapter exists.
        if(isSucc) {
            if (updateMedalInfo != null) {
                Logger.log(TAG, "onWearSuccess，mSelectPos=" + selectPos + ",info=" + updateMedalInfo.toString());
                updateMedalView(selectPos, updateMedalInfo);
                // 更新列表
                BaseRecyclerAdapter<MedalInfo, MedalDetailHView.ViewHolder> adapter = binding.rv.getMedalAdapter();
                if(adapter!=null){
                    adapter.getDataList().set(selectPos, updateMedalInfo);
                    adapter.notifyItemChanged(selectPos);
                    if(updateMedalInfo.getStatus() == MedalInfo.MEDAL_STATE_HAD_WEAR){
                        ToastUtil.show("佩戴成功");
                    }else if(updateMedalInfo.getStatus() == MedalInfo.MEDAL_STATE_HAD_GET){
                        ToastUtil.show("取消佩戴");
                    }
                }
            } else {
                Logger.log(TAG, "onWearSuccess失败，info为空");
                ToastUtil.show("稍后重试..");
            }
        }else{
            // On failure, the message is shown only when it is non-empty; a null or empty msg is
            // only logged.
            Logger.log(TAG, "onWearSuccess失败，msg=" + msg);
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.show(msg);
            }
        }
   }

    @Override
    public void onMedalDetailLoaded(boolean success, MedalDetailInfo data) {
        // Nothing is drawn when the load failed or the list is null or empty.
        if (!success || data == null || data.getMedalList() == null || data.getMedalList().size() <= 0) {
            return;
        }

        List<MedalInfo> dataList = data.getMedalList();

        // 只有一个数据需要特殊处理
        if (data.getMedalList().size() == 1) {
            // With exactly one medal, the horizontal list is hidden and a fixed icon is shown
            // instead; the panel is drawn for index 0.
            MedalInfo medalInfo = dataList.get(0);

            // 隐藏列表
            binding.rv.setVisibility(View.GONE);
            // 显示固定图标
            binding.ivSingleIcon.setVisibility(View.VISIBLE);
            // 加载图标
            Glide.with(BaseApplication.getAppContext())
                    .load(medalInfo.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(binding.ivSingleIcon);

            // 更新信息
            updateMedalView(0, data.getMedalList().get(0));
            return;
        }

        // With two or more medals, the list receives all the data, and one medal is then chosen
        // for the panel.
        binding.rv.setVisibility(View.VISIBLE);
        binding.rv.setDatas(dataList);

        // 从后往前找到第一个 status==1 的勋章
        List<MedalInfo> medalInfolist = new ArrayList<>(dataList);
        // Reversing a copy leaves the adapter's order untouched. Index i in the copy maps back to
        // size - 1 - i, so with 5 medals a match at i = 1 is drawn as position 3, which is the
        // last MEDAL_STATE_HAD_GET medal in list order.
        Collections.reverse(medalInfolist);
        boolean isFind = false;
        for(int i = 0; i < medalInfolist.size(); i++) {
            MedalInfo info = medalInfolist.get(i);
            if (info.getStatus() == MedalInfo.MEDAL_STATE_HAD_GET) {
                int pos = medalInfolist.size() - 1 - i;
                updateMedalView(pos, info);
                isFind = true;
                break;
            }
        }


        // 未找到时默认展示列表中第一个元素
        if(!isFind){
            updateMedalView(0, data.getMedalList().get(0));
        }
    }
}
