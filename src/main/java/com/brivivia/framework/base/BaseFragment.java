package com.brivivia.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingRegistry;
import app.page.PageTracker;

/**
 * Fragment base: reads its arguments (readArguments) in onCreate, makes its view from
 * createContentView or getLayoutId and binds @BindView fields on it.
 */
public class BaseFragment extends BaseLifeCycleFragment {

    public View rootView;
    public Object viewBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageTracker.restoreFromBundle(getArguments(), this);
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createContentView();
        if (view == null && getLayoutId() != 0) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        rootView = view;
        viewBinding = BindingRegistry.bindView(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        BindingRegistry.unbind(viewBinding);
        viewBinding = null;
        super.onDestroyView();
    }

    /**
     * Reads getArguments(); runs in onCreate before the presenter and the view are made.
     */
    public void readArguments() {
    }

    public int getLayoutId() {
        return 0;
    }

    /**
     * A ready view (a view binding's root); null to inflate getLayoutId.
     */
    public View createContentView() {
        return null;
    }
}
