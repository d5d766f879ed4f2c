/*
 * Builds on the visibility-aware fragment. onCreate restores page info from the arguments and then
 * calls readArguments. onCreateView takes createContentView or else inflates getLayoutId, keeps
 * the root and binds fields on it. onDestroyView unbinds, so bindings never outlive the view even
 * though the fragment itself may survive and create a new view later.
 */
package com.brivivia.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingRegistry;
import app.page.PageTracker;
import util.ToastUtil;

/**
 * Fragment base: reads its arguments (readArguments) in onCreate, makes its view from
 * createContentView or getLayoutId and binds @BindView fields on it.
 */
public class BaseFragment extends BaseLifeCycleFragment {

    /**
     * The last view returned from onCreateView; hideSoftInput depends on it.
     */
    public View rootView;
    public Object viewBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before readArguments, so subclasses can read the page info there.
        PageTracker.restoreFromBundle(getArguments(), this);
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createContentView();
        // Inflated with attachToRoot false because the fragment manager adds the view itself. When
        // neither source gives a view, the fragment has none.
        if (view == null && getLayoutId() != 0) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        rootView = view;
        // Bound each time a view is made, since one fragment can create several views over its
        // life.
        viewBinding = BindingRegistry.bindView(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Released here rather than in onDestroy because the view is gone while the fragment may
        // stay.
        BindingRegistry.unbind(viewBinding);
        viewBinding = null;
        super.onDestroyView();
    }

    public void showToast(String text) {
        ToastUtil.show(text);
    }

    /**
     * Hides the soft keyboard shown for this fragment's views.
     */
    public void hideSoftInput(Context context) {
        // Without a context argument it uses requireContext, which throws when the fragment is not
        // attached.
        InputMethodManager imm = (InputMethodManager) (context != null ? context : requireContext())
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = rootView != null ? rootView.findFocus() : null;
        // Does nothing without a root view; uses the focused descendant's token, or the root's
        // when none has focus.
        if (imm != null && rootView != null) {
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : rootView.getWindowToken(), 0);
        }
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
