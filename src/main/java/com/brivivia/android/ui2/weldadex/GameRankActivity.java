/*
 * Opens a game ranking screen: it reads the rank type from the launch intent, sets the title and
 * list type from it, and places a GameRankListFragment for that list type in the fl_game_list
 * container.
 */
package com.brivivia.android.ui2.weldadex;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.GameRankListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.AppEnvUtils;

import app.page.BaseReceiverPresenter;

public class GameRankActivity extends BaseTitleActivity {
  public int rankType = 1;
  /**
   * Code handed to GameRankListFragment; onCreate maps rank types 1, 2 and 3 to list types 1, 4
   * and 2.
   */
  public int listType = 1;

  @Override
  public BaseReceiverPresenter createPresenter() {
    return null;
  }

  public final void readRankTypeFromIntent() {
    rankType = getIntent().getIntExtra("key_rank_type", 1);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readRankTypeFromIntent();
    // Any rankType other than 1, 2 or 3 sets no title and leaves listType at 1.
    if (rankType == 1) {
      if (AppEnvUtils.isAnchorVersion()) {
        setTitleText("主播热播榜");
      } else {
        setTitleText("畅销榜");
      }
      listType = 1;
    } else if (rankType == 2) {
      setTitleText("新游榜");
      listType = 4;
    } else if (rankType == 3) {
      setTitleText("下载榜");
      listType = 2;
    }
    // Runs after the mapping so the fragment gets the final listType; commitAllowingStateLoss lets
    // the add go through even after state has been saved.
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.add(R.id.fl_game_list, GameRankListFragment.newInstance(this.listType, getPageName(), getSourceInfo()));
    fragmentTransaction.commitAllowingStateLoss();
  }

  @Override
  public int getLayoutId() {
    return R.layout.app_activity_game_rank;
  }
}
