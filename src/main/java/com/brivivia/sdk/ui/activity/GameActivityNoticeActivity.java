/*
 * Lists game activity notices under a banner strip. When the page closes, it triggers the pending
 * popup dialogs and broadcasts a float-view action. launch() opens it from the top activity with
 * REQUEST_TYPE 1001, and only that request makes the page close itself when the first load returns
 * no items. Whichever of onLoadData, onRefreshData, onNoData or onLoadError fires first runs that
 * check, guarded by pendingAutoFinish. Banners merge promotion config items of type 3 with the
 * activity banner list from the global config.
 */
package com.brivivia.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.GameActivityNoticeListAdapter;
import com.brivivia.sdk.ui.widget.SdkSmallBannerLayout;

import app.list.AppListApi;

import app.core2.SdkState;

import app.net.model.PageResult;

import app.core.JumpNavigator;
import app.sdk.AppContextHolder;
import app.sdk.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import stats.JumpHandler;

import app.util2.PromotionManager;
import app.util2.SdkSettings;

import util.BroadcastHelper;

import stack.ActivityStack;

public class GameActivityNoticeActivity
    extends BaseSideListActivity<AppListApi<GameActivityInfo>, GameActivityInfo> {

  public ImageLoader imageLoader;
  public SdkSmallBannerLayout sdkSmallBannerLayout;
  public View bannerContainer = null;
  public ImageView closeIcon = null;
  public CheckBox noRemindCheck = null;
  public View closeButton = null;

  /**
   * Created at field initialisation so that createAdapter and checkAutoFinish both work with this
   * same instance.
   */
  public GameActivityNoticeListAdapter adapter = new GameActivityNoticeListAdapter();
  public boolean isExiting = false;
  /**
   * Stays true until the first load callback, so the auto-close check runs at most once per
   * instance.
   */
  public boolean pendingAutoFinish = true;

  public static void launch() {
    // Falls back to SdkState's current activity when the stack has no top activity. If neither
    // exists, nothing is launched.
    Activity activity = ActivityStack.getInstance().getTopActivity();
    if (activity == null) {
      activity = SdkState.getCurrentActivity();
      if (activity == null) {
        return;
      }
    }
    Intent intent = new Intent(activity, GameActivityNoticeActivity.class);
    intent.putExtra("REQUEST_TYPE", 1001);
    activity.startActivity(intent);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleText("游戏活动公告");
    imageLoader = new ImageLoader();
    bannerContainer = findViewById(ResourceIds.IdRes2.layout_banner);
    closeIcon = findViewById(ResourceIds.IdRes2.iv_close);
    noRemindCheck = findViewById(ResourceIds.IdRes2.cb_no_remind);
    closeButton = findViewById(ResourceIds.IdRes2.btn_close);
    sdkSmallBannerLayout = findViewById(ResourceIds.IdRes2.banner_layout);

    // Each toggle writes the setting at once, so the choice holds however the page is later
    // closed.
    noRemindCheck.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            SdkSettings.getAppInstance().setGameActivityNoticeNoReminderToday(isChecked);
          }
        });
    closeButton.setOnClickListener(
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            GameActivityNoticeActivity.this.finish();
          }
        });
    loadBanners();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // When finishing, onPause has already called showPopupDialogs and set isExiting, so the call runs
    // once per instance. Otherwise, as on a destroy without finishing, it runs here.
    if (!isExiting) {
      showPopupDialogs();
    }
    // The float-view broadcast is sent on every destroy, finishing or not.
    hideFloatView();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (isFinishing()) {
      isExiting = true;
      showPopupDialogs();
    }
  }

  public static void showPopupDialogs() {
    DialogHelper.showPopupDialogs();
  }

  @Nullable
  @Override
  public BaseRecyclerAdapter<GameActivityInfo, ?> createAdapter() {
    return adapter;
  }

  @Override
  public AppListApi<GameActivityInfo> createPresenter() {
    return new AppListApi<>(this, GameActivityInfo.class, 814, true);
  }

  @Override
  public int getSideLayoutId() {
    return ResourceIds.LayoutIds.activity_game_activity_notice;
  }

  /** The notice's own views (no-remind box, close button) are in its layout in portrait too. */
  @Override
  public int getLayoutId() {
    return getSideLayoutId();
  }

  @Override
  public void onItemClick(int position, GameActivityInfo dataItem) {
    // Rows without jump info do nothing when clicked.
    if (dataItem.getJumpInfo() != null) {
      JumpNavigator.dispatchJump(dataItem.getJumpInfo());
    }
  }

  @Override
  public void onLoadData(PageResult<GameActivityInfo> pageResult, boolean isLastPage) {
    super.onLoadData(pageResult, isLastPage);
    checkAutoFinish();
  }

  @Override
  public void onNoData() {
    super.onNoData();
    checkAutoFinish();
  }

  @Override
  public void onLoadError(int page) {
    super.onLoadError(page);
    checkAutoFinish();
  }

  public final void checkAutoFinish() {
    if (!pendingAutoFinish) {
      return;
    }
    // Cleared before the check, so only the first result counts. If the first load brings items, a
    // later empty refresh will not close the page.
    pendingAutoFinish = false;
    List<GameActivityInfo> list = adapter.getDataList();
    // 当没有可用的活动公告且通过 launch() 进入时，直接关闭当前页面
    if ((list == null || list.size() <= 0) && isAutoFinishRequest()) {
      finish();
    }
  }

  public final boolean isAutoFinishRequest() {
    Intent intent = getIntent();
    return intent != null && intent.getIntExtra("REQUEST_TYPE", -1) == 1001;
  }

  @Override
  public void onRefreshData(PageResult<GameActivityInfo> pageResult, boolean isLastPage) {
    super.onRefreshData(pageResult, isLastPage);
    checkAutoFinish();
  }

  public final void showBanners(final List<BannerMsgInfo> banners) {
    if (banners != null && banners.size() != 0) {
      sdkSmallBannerLayout.setVisibility(View.VISIBLE);
      sdkSmallBannerLayout.setViewBannerInfos(banners);
      sdkSmallBannerLayout.setOnBannerItemClickListener(
          new SdkSmallBannerLayout.OnBannerItemClickListener() {
            @Override
            public void onBannerItemClick(int position) {
              // position indexes the captured list, which is the same list given to
              // setViewBannerInfos.
              BannerMsgInfo bannerMsgInfo = banners.get(position);
              if (bannerMsgInfo == null || bannerMsgInfo.getJumpData() == null) {
                return;
              }
              JumpInfo jumpInfo = bannerMsgInfo.getJumpData();
              if (jumpInfo != null) {
                // Tags the jump with this page's name before it is dispatched and logged.
                jumpInfo.setLocalSource(GameActivityNoticeActivity.this.getPageName());
              }
              JumpNavigator.dispatchJump(jumpInfo);
              JumpHandler.onEvent("活动公告页", jumpInfo);
            }
          });
    } else {
      sdkSmallBannerLayout.setVisibility(View.GONE);
    }
  }

  public final void loadBanners() {
    // Promotion items come first, then the global activity banners. Either source may be absent or
    // empty, and an empty merged list hides the banner view.
    ArrayList<BannerMsgInfo> banners = new ArrayList<>();
    int bannerType = 3;
    PromotionConfigItem promotionConfigItem = PromotionManager.getConfig(bannerType);
    if (promotionConfigItem != null
        && promotionConfigItem.getItems() != null
        && promotionConfigItem.getItems().size() > 0) {
      banners.addAll(promotionConfigItem.getItems());
    }
    OtherConfigInfo otherConfigInfo =
        SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
    if (otherConfigInfo != null
        && otherConfigInfo.getActivityBannerList() != null
        && otherConfigInfo.getActivityBannerList().size() > 0) {
      banners.addAll(otherConfigInfo.getActivityBannerList());
    }
    showBanners(banners);
  }

  public final void hideFloatView() {
    // Sent through BroadcastHelper, with the action string as the only payload.
    Intent intent = new Intent("ACTION_FLOAT_VIEW_SET_HALF");
    BroadcastHelper.send(intent);
  }
}
