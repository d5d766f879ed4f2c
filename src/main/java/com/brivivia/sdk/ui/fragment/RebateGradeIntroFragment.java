package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.presenter.TokenFetchPresenter;

/**
 * 等级说明
 */
public class RebateGradeIntroFragment extends BaseMvpFragment<TokenFetchPresenter> implements TokenFetchPresenter.TokenFetchView {

    public TextView contentView;

    public ScrollView scrollView;


    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.fragment_rebate_grade_intro;
    }

    @Override
    public TokenFetchPresenter createPresenter() {
        return new TokenFetchPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scrollView = view.findViewById(ResourceIds.IdRes2.scroll_view);
        contentView = view.findViewById(ResourceIds.IdRes2.tv_content);
        // The fetch starts only after contentView is bound, so onRebateTextLoaded can write to it.
        presenter.loadRebateText();
    }

    @Override
    public void onRebateTextLoaded(String text) {
        // A null or empty text leaves the content unchanged. Any other value is rendered as HTML,
        // not plain text.
        if (!TextUtils.isEmpty(text)) {
            contentView.setText(Html.fromHtml(text));
        }
    }
}
