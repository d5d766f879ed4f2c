/*
 * Shows the market screen by adding a new HomeMarketFragment into the root_view container of the
 * layout that getLayoutId returns, once for each onCreate call.
 */
package com.brivivia.android.ui2.market;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.HomeMarketFragment;
import com.brivivia.framework.base.BaseActivity;

public class MarketMainActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        
        HomeMarketFragment marketFragment = HomeMarketFragment.newInstance();
        transaction.add(R.id.root_view, marketFragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, but the
        // transaction is lost if that saved state is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_market_main;
    }
}
