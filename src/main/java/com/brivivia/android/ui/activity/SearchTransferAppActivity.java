/*
 * Searches for transferable games and opens the transfer detail page for a tapped result. The
 * typed keyword goes to the presenter together with the fixed filter "transfer", and the list
 * container stays hidden until the first refresh arrives. A tap from a logged-out user opens login
 * and stores the detail launch as a pending action instead of running it immediately.
 */
package com.brivivia.android.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.TransferGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;
import app.core.PendingActionHolder;

import app.net.model.PageResult;

import app.telbedex.AppSearchPresenter;

import holder.BaseEmptyHolder;

import app.user.UserManager;

public class SearchTransferAppActivity extends BaseListActivity<AppSearchPresenter, AppInfo> implements View.OnClickListener, AppSearchPresenter.AppSearchView {

    @BindView(R.id.btn_back)
    public ImageButton mBtnBack;

    @BindView(R.id.tv_search)
    public TextView mTvSearch;

    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;

    @BindView(R.id.layout_list)
    public View mLayoutList;

    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new TransferGameListAdapter();
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> data, boolean isLastPage) {
        super.onRefreshData(data, isLastPage);
        // Calls super first so the rows are in place before the container, hidden in initView,
        // becomes visible.
        mLayoutList.setVisibility(View.VISIBLE);
    }

    @Override
    public AppSearchPresenter createPresenter() {
        return new AppSearchPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_float_search_app;
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        NoTransferAppListHolder config = new NoTransferAppListHolder(recyclerView, listCallback);
        config.setRefreshEnabled(false);
        config.setLoadMoreEnabled(false);
        return super.createListConfig();
    }


    public static class NoTransferAppListHolder extends BaseEmptyHolder<AppInfo> {

        public NoTransferAppListHolder(RecyclerView view, ListContract.ListCallback<AppInfo> callback) {
            super(view, callback);
        }

        @Override
        public View createEmptyView() {
            // Inflates the shared no-result layout using the holder's own context, with no parent
            // view.
            return LayoutInflater.from(getContext()).inflate(R.layout.app_view_no_sale_app, null);
        }
    }


    @Override
    @OnClick({R.id.btn_back, R.id.tv_search, R.id.iv_delete})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            hideSoftInput(this);
            onBackPressed();
        } else if (id == R.id.tv_search) {
            search();
        } else if (id == R.id.iv_delete) {
            mEtKeyword.setText("");
        }
    }

    /**
     * Total count updates are received but deliberately produce no UI change.
     */
    @Override
    public void onTotalCountChanged(int totalCount) {
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // Logged-out users are sent to login, and the launch for this item is saved as a lambda on
        // the holder singleton instead of running now.
        if (!UserManager.isLoggedIn()) {
            JumpNavigator.openLogin();
            ToastUtil.show("请先登录");

            PendingActionHolder.getInstance().setPendingAction(() -> {
                launchAppDetail(item);
            });
            return;
        }
        launchAppDetail(item);
    }

    /**
     * Static and using only the item's id and name, so the stored pending action does not depend
     * on this activity's fields.
     */
    public static void launchAppDetail(AppInfo item) {
        JumpNavigator.openTransferGameDetail(item.getAppId(), item.getAppName());
    }

    @Override
    public void initView() {
        super.initView();
        mLayoutList.setVisibility(View.GONE);
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon tracks whether the field has text; an empty field hides it.
                mIvDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key triggers the same search as the button, and returning
                // false does not consume the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });

    }

    public final void search() {
        hideSoftInput(getBaseContext());
        String keyword = mEtKeyword.getText().toString();
        // A zero-length keyword stops here with a toast, and nothing is sent to the presenter.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入游戏关键字");
            return;
        }
        // The keyword is always paired with the "transfer" filter, so this screen only asks for
        // transfer results.
        presenter.setSearchFilter(keyword, "transfer");
    }
}
