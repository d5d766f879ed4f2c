/*
 * Shows one trial-play task for the app whose id arrives in the intent, and lets the user sign up,
 * open the app's detail page and act on its sub-tasks. The presenter is built from that id.
 * refresh asks it to load, and it answers through showTaskInfo for the header, trial button and
 * countdown, and through onProgressLoaded for the task list. A single non-cancelable
 * ProgressDialog is shown by the show*Loading callbacks and dismissed by the matching result
 * callbacks. Tapping an unfinished task can schedule a delayed presenter check, and a passed check
 * triggers another reload three seconds later. The header backdrop is the app icon, fetched
 * through AsyncHelper and blurred with RenderScript.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.ui.adapter.TrialTaskDetailAdapter;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import app.helper.AppUtils;
import app.helper.StatusBarHelper;
import app.helper.TextViewBinder;

import app.sdk.AsyncHelper;
import app.sdk.LoadingHelper;

import app.user.UserManager;

import app.presenter2.TrialTaskPresenter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试玩任务详情页
 */
public class TrialTaskDetailActivity extends BaseTitleActivity<TrialTaskPresenter> implements TrialTaskPresenter.TrialTaskView, View.OnClickListener {

    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.view_content)
    public LinearLayout mViewContent;
    @BindView(R.id.bt_trial_state)
    public AlphaButton mBtTrialState;
    public LoadingHelper stateLayout;
    /**
     * Status bar height in pixels, read once in initView and added to the 49dp title bar height.
     */
    public int statusBarHeight;
    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_integral_desc)
    public TextView mTvIntegralDesc;
    @BindView(R.id.tv_timer)
    public TimerTextView mTvTimer;
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layout_app_item)
    public View mLayoutAppItem;
    @BindView(R.id.taginfos_layout)
    public TagInfosLayout mTagInfosLayout;
    @BindView(R.id.tags_layout)
    public TagsLayout mTagsLayout;
    @BindView(R.id.tv_class)
    public TextView mTvClass;
    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;
    @BindView(R.id.iv_app_icon)
    public ImageView mIvAppIcon;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;
    @BindView(R.id.btn_magic)
    public MagicButton mBtnMagic;
    @BindView(R.id.tv_welfare_tips)
    public TextView mTvWelfareTips;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.layout_score)
    public LinearLayout mLayoutScore;
    @BindView(R.id.tv_suffix_tag)
    public TextView mTvSuffixTag;

    public TrialTaskDetailAdapter adapter;
    public String appId;
    /**
     * Mutated copy of the white color drawable used as the title background, so changing its alpha
     * on scroll leaves other users of that resource untouched.
     */
    public Drawable titleBackground;
    /**
     * Content string from the ext JSON of the last tapped unfinished task; showTipRunnable reads
     * it when it fires, not when it was scheduled.
     */
    public String tipContent;
    /**
     * Shared by every server request; it is made non-cancelable in initView, so it stays up until
     * a result callback dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * Sign-up state from the last showTaskInfo: 0 means not signed up, which keeps the trial
     * button clickable and lets onClick send a sign-up.
     */
    public int trialStatus;
    /**
     * Last non-null app shown in the header; onClick needs it to open the app detail page, so that
     * tap does nothing before the first load.
     */
    public AppInfo appInfo;
    /**
     * One RenderScript context per activity, built from the application context and reused by
     * every blur.
     */
    public RenderScript renderScript = RenderScript.create(BaseApplication.getAppContext());

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_trial_task_detail_list;
    }

    @Override
    public TrialTaskPresenter createPresenter() {
        // appId is parsed as a decimal int here and in onClick, so it must hold a numeric id:
        // "123" gives 123, while a non-numeric value throws NumberFormatException.
        return new TrialTaskPresenter(this, Integer.parseInt(appId));
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        appId = getIntent().getStringExtra("key_app_id");
        // An absent or empty id cannot identify a task, so the page shows an error toast and
        // closes.
        if (TextUtils.isEmpty(appId)) {
            ToastUtil.show("数据异常，请稍后重试");
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Views, adapter and dialog are set up before the first load is requested, so the
        // presenter's callbacks find them in place.
        initView();
        refresh();
    }

    /**
     * Posted on the recycler view by showTaskTip; it asks the presenter to check the trial only
     * when a tip content was parsed, since optString yields an empty string for a missing key.
     */
    public Runnable showTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(tipContent)) {
                presenter.checkTrial(tipContent);
            }
        }
    };

    public final void initView() {
        StatusBarHelper.setStatusBarStyle(this, true);
        stateLayout = new LoadingHelper(mViewContent);
        statusBarHeight = SdkUtil.getStatusBarHeight(this);
        // The spacer takes the status bar's height and the title layout grows by the same amount,
        // so the 49dp bar sits just below the status bar.
        mViewStatus.getLayoutParams().height = statusBarHeight;
        mLayoutTitle.getLayoutParams().height = PackageUtils.dpToPx(49.0F) + statusBarHeight;
        // The title bar itself is transparent, so the fading background on mLayoutTitle is what
        // shows.
        titleBar.setBackgroundResource(android.R.color.transparent);
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);
        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });
        // Applies the unscrolled state at once: a fully transparent background, a white back arrow
        // and an invisible title.
        updateTitleAlpha(0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new TrialTaskDetailAdapter(presenter);
        adapter.setItemClickListener((position, data) -> {
            showTaskTip(position, data);
        });
        mRecyclerView.setAdapter(adapter);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        initSwipeRefresh();
    }

    /**
     * Runs the task's jump whenever a row is tapped with data. For an unfinished task whose jump
     * carries ext JSON, a type of 1 schedules showTipRunnable after time seconds, defaulting to 5;
     * for example, time 5 gives 5000 ms. Any earlier pending run is removed first, so only the
     * latest tap's check fires. A missing type reads as 0 and schedules nothing, and malformed
     * JSON is only logged.
     */
    private void showTaskTip(int position, Object data) {
        if (data != null) {
            MakeMoneyTaskInfo taskInfo = (MakeMoneyTaskInfo) data;
            JumpNavigator.dispatchJump(taskInfo.getJumpInfo());

            if (taskInfo.getState() == MakeMoneyTaskInfo.STATE_UN_FINISH && taskInfo.getJumpInfo() != null && !TextUtils.isEmpty(taskInfo.getJumpInfo().getExt())) {
                try {
                    JSONObject jsonObject = new JSONObject(taskInfo.getJumpInfo().getExt());
                    int type = jsonObject.optInt("type");
                    tipContent = jsonObject.optString("content");
                    int time = jsonObject.optInt("time", 5);
                    if (type == 1) {
                        mRecyclerView.removeCallbacks(showTipRunnable);
                        mRecyclerView.postDelayed(showTipRunnable, time * 1000L);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    @OnClick({R.id.bt_trial_state, R.id.layout_app_item})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.bt_trial_state) {
            // Signing up needs a user, so a logged-out tap opens login and stops here.
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                ToastUtil.show("请先登录");
                return;
            } else {
                // Only status 0 sends a sign-up; any other status means the user already joined
                // and only sees a toast.
                if (trialStatus == 0) {
                    presenter.signupTrial(Integer.parseInt(appId));
                } else {
                    ToastUtil.show("你已报名了该任务");
                }
            }

        } else if (viewId == R.id.layout_app_item) {
            // The detail page needs an app id, so this tap does nothing until showTaskInfo has
            // stored an app with one; a missing name is passed as an empty string.
            if (appInfo != null && !TextUtils.isEmpty(appInfo.getAppId())) {
                JumpNavigator.openGameDetailWithSource(appInfo.getAppId(),
                        TextUtils.isEmpty(appInfo.getAppName()) ? "" : appInfo.getAppName(), getSourceInfo());
            }
        }
    }

    /**
     * The check passed: after three seconds the task detail is reloaded with the refresh spinner
     * showing, unless the page has been closed in the meantime.
     */
    @Override
    public void onCheckPassed() {
        progressDialog.dismiss();
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!SdkUtil.isAlive(TrialTaskDetailActivity.this)) {
                    return;
                }
                progressDialog.dismiss();
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
            }
        }, 3 * 1000);
    }

    @Override
    public void onCheckFailed() {
        progressDialog.dismiss();
    }

    @Override
    public void onLoadFailed() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSignupError(String msg) {
        progressDialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onSignupSucceeded() {
        // A successful sign-up reloads the page, so showTaskInfo receives the new status.
        progressDialog.dismiss();
        refresh();
    }

    @Override
    public void onIntegralReceived(long userIntegral, String msg, MakeMoneyTaskInfo data, int position) {
        progressDialog.dismiss();
        ToastUtil.show(msg);
        // The position must still exist in the list. The returned task replaces that row, and a
        // null task drops it; for example, with 4 rows and position 2, a non-null task updates row
        // 2 and a null one leaves 3 rows.
        if (adapter.getItemCount() > position) {
            if (data != null) {
                adapter.getDataList().set(position, data);
            } else {
                adapter.getDataList().remove(position);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTaskInfo(AppInfo appInfo, long diffTime, String taskIntegralDesc, int taskStatus, int percentLeftSize) {
        // Results arriving after the page is closed are ignored.
        if (!SdkUtil.isAlive(this)) {
            return;
        }
        trialStatus = taskStatus;
        // With no app info the header keeps its previous content, but the reward text, countdown
        // and trial button below are still updated.
        if (appInfo != null) {
            this.appInfo = appInfo;
            mLayoutAppItem.setVisibility(View.VISIBLE);
            loadBackgroundImage(appInfo.getIcon());
            setTitleText(appInfo.getAppName());
            setPageName("试玩任务详情页");
            mTvGameName.setText(appInfo.getGameTitle());
            mTvGameName.setTextColor(Color.WHITE);
            TextViewBinder.setSuffixTag(mTvSuffixTag, appInfo.getGameSuffixLabel());
            mTagInfosLayout.setTagInfos(appInfo.getTagList());
            Glide.with(this)
                    .load(appInfo.getIcon())
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(mIvAppIcon);

            mBtnMagic.setTag(appInfo);
            mBtnMagic.setPageName(getPageName());
            mBtnMagic.setEntrance("游戏试玩下载");
            mBtnMagic.setSourcePath(getSourceInfo());
            mBtnMagic.refreshState();
            // TextUtils.isEmpty treats null as empty, so a null category hides the view and the
            // "null" text that String.valueOf gives it is never seen.
            mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            mTvClass.setText(String.valueOf(appInfo.getMargeName()));
            mTvClass.setTextColor(Color.WHITE);
            // A size below 1 hides the size label.
            mTvFileSize.setVisibility(appInfo.getSize() < 1 ? View.GONE : View.VISIBLE);
            mTvFileSize.setText(AppUtils.formatSizeMb(appInfo.getSize()));
            mTvFileSize.setTextColor(Color.WHITE);

            mTagsLayout.setTags(appInfo.getRebateTag());
            mTvWelfareTips.setVisibility(TextUtils.isEmpty(appInfo.getSimpleCouponIntro()) ? View.GONE : View.VISIBLE);
            mTvWelfareTips.setText(appInfo.getSimpleCouponIntro());
            TextViewBinder.bindScore(mLayoutScore, mTvScore, appInfo);
        }
        mTvIntegralDesc.setText(taskIntegralDesc);
        // The countdown is restarted on each load and stopped in onDestroy.
        mTvTimer.setEndTime(diffTime);
        mTvTimer.start();

        // -1 means no remaining share is shown; otherwise, for example, 30 with status 0 reads
        // "报名试玩 (剩余30%)". Any non-zero status reads "试玩中".
        if (percentLeftSize == -1) {
            mBtTrialState.setText(taskStatus == 0 ? "报名试玩" : "试玩中");
        } else {
            mBtTrialState.setText(taskStatus == 0 ? "报名试玩 (剩余" + percentLeftSize + "%)" : "试玩中");
        }
        // Status 1 gets the grey shape and every other status the gradient one, but only status 0
        // leaves the button clickable.
        mBtTrialState.setBackgroundResource(taskStatus == 1 ? R.drawable.app_shape_c9c9c9_r24 : R.drawable.app_shape_gradient_7634_r24);
        mBtTrialState.setClickable(taskStatus == 0);
        adapter.setSignUpState(taskStatus);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showIntegralLoading() {
        // The dialog is shown only while the page is alive; the other loading callbacks below
        // follow the same rule with the same message.
        if (SdkUtil.isAlive(this)) {
            progressDialog.setMessage("正在请求服务器...");
            progressDialog.show();
        }
    }

    @Override
    public void showSignupLoading() {
        if (SdkUtil.isAlive(this)) {
            progressDialog.setMessage("正在请求服务器...");
            progressDialog.show();
        }
    }

    /**
     * A task reward could not be claimed; the presenter shows the server's message.
     */
    @Override
    public void onTaskFailed() {
        progressDialog.dismiss();
    }

    @Override
    public void showCheckLoading() {
        if (SdkUtil.isAlive(this)) {
            progressDialog.setMessage("正在请求服务器...");
            progressDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending tip check is removed, so the presenter is not asked to check after the page is
        // gone.
        mRecyclerView.removeCallbacks(showTipRunnable);
        // The binding's unbind sets mTvTimer to null, hence the check.
        if (mTvTimer != null) {
            mTvTimer.stop();
        }
    }

    @Override
    public void onProgressLoaded(model.TaskProgressResp data) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (adapter == null) return;
        List<MakeMoneyTaskInfo> list = data.getTaskList();
        // An empty or missing list keeps the rows already shown; a non-empty one replaces them
        // all.
        if (list != null && list.size() > 0) {
            adapter.clear();
            adapter.addData(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-to-refresh moves the spinner from 0 to 250 px, needs a 100 px drag to trigger, and
     * reloads through refresh.
     */
    public final void initSwipeRefresh() {
        mSwipeRefreshLayout.setProgressViewEndTarget(false, 100);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Single reload entry point, used on create, on pull, after sign-up and after a passed check.
     */
    public final void refresh() {
        presenter.loadTaskDetail();
    }

    /**
     * Fades the title bar in over the first 73dp of scroll. fraction is scrollY divided by 73dp in
     * pixels, capped at 1; if 73dp is 219 px, scrollY 110 gives about 0.502 and alpha 128, and
     * anything from 219 px on gives 255. At the very top the back arrow is tinted white; once
     * scrolled, its tint is cleared and the title text fades with the same fraction.
     */
    public final void updateTitleAlpha(float scrollY) {
        float fraction = Math.min(1, scrollY / AppUtils.dpToPx(73.0F));
        int alpha = (int) Math.min(255, fraction * 255);
        Drawable background = mLayoutTitle.getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }
        if (scrollY < 1) {
            ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(backButton, null);
        }
        titleView.setAlpha(fraction);
    }

    public final void loadBackgroundImage(String imageUrl) {
        // The download and first-frame decode are handed to AsyncHelper, and its result callback
        // blurs the bitmap and sets it on mIvBg; a null result sets a null image.
        AsyncHelper.runAsync(new AsyncHelper.Task<Bitmap>() {
            @Override
            public Bitmap call() {
                // 加载网络 gif 图像
                return loadGifBitmap(imageUrl);
            }
        }, new AsyncHelper.ResultCallback<Bitmap>() {
            @Override
            public void onResult(Bitmap result) {
                // 对图像进行虚化处理并设置给 ImageView 控件
                mIvBg.setImageBitmap(applyBlur(result));
            }
        });
    }

    /**
     * Draws the first frame (time 0) of the image at the URL, decoded as a Movie, into a new
     * ARGB_8888 bitmap of the same size. Any failure, including a stream Movie cannot decode, ends
     * with null being returned.
     */
    public static Bitmap loadGifBitmap(String imageUrl) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            Movie movie = Movie.decodeStream(connection.getInputStream());
            bitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            movie.draw(canvas, 0, 0);
            canvas.save();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

        return bitmap;
    }

    public final Bitmap applyBlur(Bitmap bitmap) {
        return blurBitmap(bitmap);
    }

    /**
     * Blurs with RenderScript's intrinsic blur on 8-bit RGBA pixels, and null input gives null.
     * The pixels of out are read into an input allocation, blurred into an output allocation of
     * the same type, then copied back into out. The radius of 15 lies within the 0 to 25 range the
     * intrinsic accepts.
     */
    public Bitmap blurBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(bitmap);
        Allocation input = Allocation.createFromBitmap(renderScript, out);
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        ScriptIntrinsicBlur scriptIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        float radius = 15;
        scriptIntrinsic.setRadius(radius);
        scriptIntrinsic.setInput(input);
        scriptIntrinsic.forEach(output);
        output.copyTo(out);
        return out;
    }
}
