/*
 * Shows a recharge ranking list and lets the user switch whether their name appears on it.
 * RechargeRankingPresenter reports the current state through showRank and a failed change through
 * onSetRankNameFailed. A tap sends the opposite state to the presenter and shows a waiting text.
 * The button text is redrawn from showNameState whenever either callback arrives.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.RechargeRankingsListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.user.UserInfo;

import app.presenter2.RechargeRankingPresenter;
import app.user.UserManager;

public class RechargeRankingsActivity extends BaseListActivity<RechargeRankingPresenter, UserInfo> implements
        RechargeRankingPresenter.RechargeRankingView, View.OnClickListener
{
    @BindView(R.id.tv_txt_vip_grade)
    public TextView mTvTxtVipGrade;

    @BindView(R.id.btn_show_name)
    public Button mBtnShowName;

    /**
     * A state of 1 gets the hide-name text, and every other value, including the initial 0, gets
     * the show-name text.
     */
    public int showNameState = 0;


    @Override
    public RechargeRankingPresenter createPresenter()
    {
        return new RechargeRankingPresenter(this);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.app_activity_recharege_rankings;
    }

    @Override
    public void showRank(int state)
    {
        // Skips all view updates once the activity is finishing.
        if (isFinishing())
        {
            return;
        }

        showNameState = state;
        mBtnShowName.setVisibility(View.VISIBLE);
        updateShowNameButton();
    }

    @Override
    public void onSetRankNameFailed()
    {
        if (isFinishing())
        {
            return;
        }

        updateShowNameButton();
    }

    public final void updateShowNameButton()
    {
        if (showNameState == 1)
        {
            mBtnShowName.setText("低调隐藏名字");
        }
        else
        {
            mBtnShowName.setText("高调展示名字");
        }
    }

    @OnClick(R.id.btn_show_name)
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_show_name:
                // 请求变更服务器
                presenter.setRankShowName(showNameState == 1 ? 2 : 1);
                mBtnShowName.setText("正在请求服务器...");
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        recyclerView.setBackgroundResource(R.color.ppx_view_white);

        setTitleText("充值排行榜");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Checked on every resume. The grade hint shows only when getOfficial() is exactly 1.
        mTvTxtVipGrade.setVisibility(UserManager.getOfficial() == 1?View.VISIBLE:View.GONE);
    }

    @Override
    public void onItemClick(int position, UserInfo itemInfo)
    {
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<UserInfo, ?> createAdapter()
    {
        return new RechargeRankingsListAdapter();
    }

    @Override
    public void logout()
    {
        finish();
    }
}
