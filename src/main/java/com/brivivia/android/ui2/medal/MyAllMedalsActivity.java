/*
 * Hosts MyAllMedalListFragment in R.id.layout_frame and passes it the medal total from the
 * launching intent, which is 0 when the extra is absent.
 */
package com.brivivia.android.ui2.medal;

import android.content.Intent;
import android.os.Bundle;

import app.helper.StatusBarHelper;
import app.page.BaseReceiverPresenter;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

public class MyAllMedalsActivity extends BaseTitleActivity {

    private static final String INTENT_KEY_MEDAL_TOTAL = "KEY_MEDAL_TOTAL";
    public int medalTotal;

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            medalTotal = intent.getIntExtra(INTENT_KEY_MEDAL_TOTAL, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_my_all_medal;
    }

    /**
     * No presenter here; the hosted fragment creates its own.
     */
    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarStyle(this, false);

        MyAllMedalListFragment fragment = MyAllMedalListFragment.newInstance(medalTotal);
        // commitAllowingStateLoss does not throw if the activity state was already saved, though
        // the transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_frame, fragment)
                .commitAllowingStateLoss();
    }
}
