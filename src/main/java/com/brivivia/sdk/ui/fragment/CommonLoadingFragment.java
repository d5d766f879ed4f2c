/*
 * A loading page whose message the host sets: onViewCreated finds the loading layout and message
 * view, and showLoading makes the layout visible with the given text.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.utils.ResourceIds.IdRes2;
import com.brivivia.sdk.common.utils.ResourceIds.LayoutIds;

public class CommonLoadingFragment extends BaseFragment {
    public View loadingView;
    public TextView messageText;

    public static CommonLoadingFragment newInstance() {
        return new CommonLoadingFragment();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.commonLoadingFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(IdRes2.loadingLayout);
        messageText = view.findViewById(IdRes2.loadingMessage);
    }

    /**
     * Must be called after onViewCreated, because both view fields are null until then.
     */
    public void showLoading(String content) {
        loadingView.setVisibility(View.VISIBLE);
        messageText.setText(content);
    }
}
