/*
 * Builds a debug screen titled DEBUG from a view-binding layout. The scrollable content is shown
 * and the cover is hidden. DebugInfoHelper fills in the debug info and config text, and a set of
 * option rows is hidden.
 */
package com.brivivia.android.ui2.debug;

import android.os.Bundle;
import android.view.View;

import devtools.DebugInfoHelper;

import com.brivivia.android.databinding.AppActivityDebugBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.page.BaseReceiverPresenter;

public class CustomerDebugActivity extends BaseTitleActivity {

    public AppActivityDebugBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityDebugBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public final void initView() {
        setTitleText("DEBUG");
        binding.contentScrollView.setVisibility(View.VISIBLE);
        binding.coverLayout.setVisibility(View.GONE);
        DebugInfoHelper.bindDebugInfo(binding);
        DebugInfoHelper.bindConfigText(binding.someConfigTextView);
        // These six option rows are set to GONE here whatever the layout declares.
        binding.clearUserInfoLayout.setVisibility(View.GONE);
        binding.appEnvLayout.setVisibility(View.GONE);
        binding.mailiangRestoreStyleLayout.setVisibility(View.GONE);
        binding.openAccountLayout.setVisibility(View.GONE);
        binding.phoneRegLayout.setVisibility(View.GONE);
        binding.realDownloadProgressLayout.setVisibility(View.GONE);
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }
}
