package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import util.BroadcastHelper;
import util.ToastUtil;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.databinding.AppActivityGamePreferenceBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import statistics.ActionStatistics;

import app.sdk.LoadingHelper;

import model.GameList;

import app.config.AppConfig;

import app.presenter2.GamePreferencePresenter;

/**
 * 游戏偏好界面
 */
public class GamePreferenceActivity extends BaseTitleActivity<GamePreferencePresenter> implements
        GamePreferencePresenter.GamePreferenceView, View.OnClickListener {

  public LoadingHelper stateLayout;
  public AppActivityGamePreferenceBinding binding;
  /**
   * Set from the "IS_FROM_REG" extra, defaulting to false when absent.
   */
  public boolean fromRegister = false;

  @Override
  public void getIntentData() {
    fromRegister = getIntent().getBooleanExtra("IS_FROM_REG", false);
  }

  public AlphaButton skipButton;//跳过按钮对象

  @Override
  public View createContentView() {
    binding = AppActivityGamePreferenceBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleText("游戏偏好");
    // The title bar's right button is reused as the skip button.
    skipButton = findViewById(ResourceIds.IdRes2.titleRightButton);
    // Coming from registration hides back, shows skip and reports the popup as shown. Otherwise back
    // is shown and skip hidden.
    if (fromRegister) {
      //新注册的用户
      setBackVisible(false);
      skipButton.setText("跳过");
      skipButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
      skipButton.setBackground(null);
      skipButton.setTextColor(getResources().getColor(ResourceIds.ColorIds.titleRightTextColor));
      skipButton.setOnClickListener(this);
      skipButton.setVisibility(View.VISIBLE);

      if (presenter != null) {
        presenter.reportPopupShown();
      }

    } else {
      //已注册的用户
      setBackVisible(true);
      skipButton.setVisibility(View.GONE);
    }

    // The description is rendered as HTML. An empty value hides the tips area.
    if (!TextUtils.isEmpty(AppConfig.preferencesDesc)) {
      binding.topTipsLayout.setVisibility(View.VISIBLE);
      binding.topTipsText.setText(Html.fromHtml(AppConfig.preferencesDesc));
    } else {
      binding.topTipsLayout.setVisibility(View.GONE);
    }
    binding.gameClassList.setHasFixedSize(false);
    // Both lists sit inside a scroll view, so their nested scrolling is off and the outer view
    // scrolls.
    binding.gameClassList.setNestedScrollingEnabled(false);
    binding.gameThemeList.setHasFixedSize(false);
    binding.gameThemeList.setNestedScrollingEnabled(false);
    // stateLayout is created here, which is why the view callbacks check it for null.
    stateLayout = new LoadingHelper(binding.scrollView);
    binding.submitButton.setOnClickListener(this);
    //请求数据
    presenter.loadGamePreferenceList();
  }


  @Override
  public GamePreferencePresenter createPresenter() {
    return new GamePreferencePresenter(this);
  }


  @Override
  public void onSubmitSuccess() {
    ToastUtil.show("保存成功");
    finish();
  }

  @Override
  public void showLoading() {
    if (stateLayout != null) {
      stateLayout.showLoading();
    }
  }

  /**
   * The retry action on the error view calls loadGamePreferenceList to request the data again.
   */
  @Override
  public void showLoadError() {
    if (isFinishing()) {
      return;
    }
    stateLayout.showError(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.loadGamePreferenceList();
      }
    });
  }

  @Override
  public void showGameList(GameList gameList) {
    if (!SdkUtil.isAlive(this)) {
      return;
    }
    if (stateLayout != null) {
      stateLayout.showContent();
    }
    binding.gameClassList.setDatas(gameList.getClassList());
    binding.gameThemeList.setDatas(gameList.getThemeList());
  }

  @Override
  public void onClick(View v) {
    if (v == binding.submitButton) {
      // Selections go to the presenter as JSON strings taken from each list.
      String classIds = binding.gameClassList.getOnSelectedListJson();
      String themeIds = binding.gameThemeList.getOnSelectedListJson();
      if (presenter != null) {
        presenter.submitGamePreference(classIds, themeIds);
      }
      ActionStatistics.report("NEW_ACTION_CLICK_GAME_PREFE_SAVA");
    } else if (v == skipButton) {
      ActionStatistics.report("NEW_ACTION_CLICK_GAME_PREFE_SKIP");
      finish();
    }
  }

  /**
   * Sends GET_MINE_INFO on every destroy, whether the user saved, skipped or left.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    //通知重新获取个人信息
    BroadcastHelper.send(new Intent(Actions.GET_MINE_INFO));
  }
}
