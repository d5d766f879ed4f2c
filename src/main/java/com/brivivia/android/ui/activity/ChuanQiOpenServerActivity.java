/*
 * Hosts an open-server schedule screen with three tab buttons, each backed by its own list
 * fragment in one shared container, switched by hiding and showing. onCreate builds and adds all
 * three fragments, then picks the starting tab from the intent extra key_tab_index, which carries
 * the type codes 0, 5 and 4 rather than list positions. Click handling keeps the buttons' selected
 * states in step and calls showFragment with the matching code. The newest-time bar is shown only
 * while the Today button is selected and a time text is present. Search clicks open the search
 * screen with the current keyword.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.ChuanQiOpenServerListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.config.AppConfig;

import java.util.ArrayList;

import app.page.BaseReceiverPresenter;

import app.core.JumpNavigator;

import app.helper.StatusBarHelper;

public class ChuanQiOpenServerActivity extends BaseTitleActivity
{
    @BindView(R.id.tv_newest_time)
    public TextView mTvNewestTime;

    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;

    @BindView(R.id.btn_today)
    public Button mBtnToday;

    @BindView(R.id.btn_future)
    public Button mBtnFuture;

    @BindView(R.id.btn_history)
    public Button mBtnHistory;

    @BindView(R.id.layout_newest_time)
    public View mLayoutNewestTime;

    /**
     * Keyword passed to the search screen; it stays empty until setKeyword is called, so search
     * clicks before that pass "".
     */
    public String keyword = "";

    /**
     * Holds the today, future and history fragments at positions 0, 1 and 2; showFragment relies
     * on this order to map the type codes 0, 5 and 4 onto them.
     */
    public ArrayList<ChuanQiOpenServerListFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId()
    {
        return R.layout.app_activity_chuanqi_open_service;
    }

    @Override
    public BaseReceiverPresenter createPresenter()
    {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarStyle(this, true);

        setTitleText("开服表");

        // Must run before showFragment, which reads positions 0 to 2 of the list and would throw
        // IndexOutOfBoundsException on an empty list.
        initFragments();
        // The extra carries a type code, not a list position: 5 selects the future fragment at
        // position 1, and a missing extra defaults to 0, the today tab.
        showFragment(getIntent().getIntExtra("key_tab_index", 0));

        mEtKeyword.setHint(AppConfig.hotSearchApp);

        // Only the Today button is marked selected here; updateNewestTime reads this selected
        // state to decide whether the bar may show.
        mBtnToday.setSelected(true);
    }

    public final void initFragments()
    {
        // Each fragment gets a type code, its button's label and the page source; the labels are
        // read from the bound buttons, so the views must already be bound.
        fragments.add(ChuanQiOpenServerListFragment.newInstance(0, mBtnToday.getText().toString(), getPageSource()));
        fragments.add(ChuanQiOpenServerListFragment.newInstance(5, mBtnFuture.getText().toString(), getPageSource()));
        fragments.add(ChuanQiOpenServerListFragment.newInstance(4, mBtnHistory.getText().toString(), getPageSource()));

        // All three fragments go into the same container in one transaction and start hidden,
        // leaving showFragment to pick the visible one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.layout_content_view, fragments.get(0));
        transaction.add(R.id.layout_content_view, fragments.get(1));
        transaction.add(R.id.layout_content_view, fragments.get(2));
        transaction.hide(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2));
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, with the risk that this transaction is not kept on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Stores the keyword for later search clicks and shows it as the input's hint, replacing the
     * hint set in onCreate.
     */
    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
        mEtKeyword.setHint(keyword);
    }

    /**
     Shows the fragment of a tab: 0 - today, 5 - upcoming, 4 - history.
     */
    public final void showFragment(int index)
    {
        // Returns early once the activity is finishing, so no transaction is started on a closing
        // screen.
        if (isFinishing())
        {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides all three fragments before one is chosen below.
        transaction.hide(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2));
        transaction.commitAllowingStateLoss();
        // An index other than 0, 5 or 4 matches no case, so no fragment is picked.
        switch (index)
        {
            case 0:
                transaction.show(fragments.get(0));
                break;
            case 5:
                transaction.show(fragments.get(1));
                break;
            case 4:
                transaction.show(fragments.get(2));
                break;
        }
    }

    /**
     * The time text is stored even when the bar stays hidden, so a later Today click can reveal
     * it. Example: with Future selected and "10:00" passed, the bar stays gone but the text is
     * set; tapping Today then finds a non-empty text and shows the bar.
     */
    public void updateNewestTime(final String newestTime)
    {
        if (TextUtils.isEmpty(newestTime))
        {
            mLayoutNewestTime.setVisibility(View.GONE);
        } else
        {
            if (mBtnToday.isSelected())
            {
                mLayoutNewestTime.setVisibility(View.VISIBLE);
            } else
            {
                mLayoutNewestTime.setVisibility(View.GONE);
            }

            mTvNewestTime.setText(newestTime);
        }
    }

    @OnClick
    public void onViewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_today:
            {
                // Shows the bar only if a non-empty time is already in the text view, as stored by
                // updateNewestTime.
                if (mTvNewestTime.getText().length() <= 0)
                {
                    mLayoutNewestTime.setVisibility(View.GONE);
                } else
                {
                    mLayoutNewestTime.setVisibility(View.VISIBLE);
                }
                mBtnToday.setSelected(true);
                mBtnFuture.setSelected(false);
                mBtnHistory.setSelected(false);

                showFragment(0);
            }
            break;

            case R.id.btn_future:
            {
                // The newest-time bar belongs only to the Today tab, so it is hidden on the future
                // and history tabs.
                mLayoutNewestTime.setVisibility(View.GONE);
                mBtnToday.setSelected(false);
                mBtnFuture.setSelected(true);
                mBtnHistory.setSelected(false);

                showFragment(5);
            }
            break;

            case R.id.btn_history:
            {
                mLayoutNewestTime.setVisibility(View.GONE);
                mBtnToday.setSelected(false);
                mBtnFuture.setSelected(false);
                mBtnHistory.setSelected(true);

                showFragment(4);
            }
            break;

            case R.id.layout_search:
            case R.id.et_keyword:
            {
                // Tapping the search area or the input passes the keyword with an empty second
                // argument, while the search text button below passes the keyword for both.
                JumpNavigator.openChuanqiSearch(keyword, "", getPageSource());
            }
            break;

            case R.id.tv_search:
            {
                JumpNavigator.openChuanqiSearch(keyword, keyword, getPageSource());
            }
            break;
        }
    }
}
