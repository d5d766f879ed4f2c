/*
 * Fragment with an optional presenter, created in onCreate after readArguments and therefore
 * before onCreateView. The presenter can use the arguments then, but no bound views exist yet.
 * Lifecycle callbacks are forwarded after super, and every forward checks for null. onDestroy
 * releases it after onDestroyView has already unbound the views.
 */
package com.brivivia.framework.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.page.BaseReceiverPresenter;

/**
 * Fragment with a presenter: created by createPresenter in onCreate after the arguments are read,
 * told of the lifecycle, released in onDestroy. createPresenter may return null.
 */
public abstract class BaseMvpFragment<P extends BaseReceiverPresenter> extends BaseFragment {

    public P presenter;

    public abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made after readArguments, so the parsed arguments are available to createPresenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart comes after onCreateView, so the view is bound by the time the presenter starts.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // By now the views are unbound, so the release must not touch them; the field is not
            // cleared.
            presenter.release();
        }
        super.onDestroy();
    }
}
