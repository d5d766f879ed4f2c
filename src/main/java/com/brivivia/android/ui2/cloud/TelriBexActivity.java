/*
 * Hosts a titled screen whose content is the inflated game-web layout binding. It supplies no
 * presenter, and onCreate calls initView after the base setup.
 */
package com.brivivia.android.ui2.cloud;

import android.os.Bundle;
import android.view.View;

import app.page.BaseReceiverPresenter;

import com.brivivia.android.databinding.AppActivityGameWebActivityBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

public class TelriBexActivity extends BaseTitleActivity {

    /**
     * Set in createContentView and null before it runs.
     */
    public AppActivityGameWebActivityBinding gameWebBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public View createContentView() {
        gameWebBinding = AppActivityGameWebActivityBinding.inflate(getLayoutInflater());
        return gameWebBinding.getRoot();
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    public final void initView() {

    }
}
