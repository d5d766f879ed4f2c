/*
 * Runs a keyword search for sale apps and hands the picked app back to whichever screen is
 * listening for the result broadcast. The typed keyword reaches the presenter through setKeyword,
 * and the list container stays hidden until the first refresh delivers data. The presenter is
 * built with searchForKey and overbalanceType, so those fields hold whatever getIntentData has set
 * by the time createPresenter runs. Tapping a row broadcasts the app id, app name and
 * searchForKey, then closes the screen.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.SaleAppInfo;
import com.brivivia.android.ui.adapter.SearchSaleAppAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;

import util.BroadcastHelper;

import holder.BaseEmptyHolder;

import report.ActionReporter;

import app.net.model.PageResult;

import java.lang.ref.SoftReference;

import app.presenter2.SaleAppListPresenter;

public class SearchSaleAppActivity extends BaseListActivity<SaleAppListPresenter, SaleAppInfo> implements SaleAppListPresenter.SaleAppListView,
        View.OnClickListener {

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

    /**
     * Search mode taken from the intent, defaulting to 1; it is passed to the presenter and echoed
     * back in the result broadcast.
     */
    public int searchForKey;
    /**
     * Taken from the intent with a default of 0 and used only as a presenter constructor argument.
     */
    public int overbalanceType;

    @Override
    @Nullable
    public BaseRecyclerAdapter<SaleAppInfo, ?> createAdapter() {
        return new SearchSaleAppAdapter();
    }

    @Override
    public void onRefreshData(PageResult<SaleAppInfo> data, boolean isLastPage) {
        // The base class fills the list first, then the container is revealed; initView hid it so
        // nothing shows before the first result page.
        super.onRefreshData(data, isLastPage);
        mLayoutList.setVisibility(View.VISIBLE);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // Supplies the nested holder, which disables pull-to-refresh and load-more for this
        // screen.
        return new NoSaleAppListHolder(this);
    }


    public static class NoSaleAppListHolder extends BaseEmptyHolder<SaleAppInfo> {
        /**
         * Held softly so the holder keeps no strong path to the activity; if the reference has
         * been cleared, createEmptyView falls back to the base empty view.
         */
        public final SoftReference<SearchSaleAppActivity> activityRef;

        public NoSaleAppListHolder(SearchSaleAppActivity activity) {
            // Reads recyclerView and listCallback from the activity, so both must already be set
            // when createListConfig calls this constructor.
            super(activity.recyclerView, activity.listCallback);
            setRefreshEnabled(false);
            setLoadMoreEnabled(false);
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            SearchSaleAppActivity act = activityRef.get();
            if (act == null) {
                return super.createEmptyView();
            }
            return LayoutInflater.from(act).inflate(R.layout.app_view_no_sale_app, null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_float_search_app;
    }

    @Override
    public SaleAppListPresenter createPresenter() {
        return new SaleAppListPresenter(this, searchForKey, overbalanceType);
    }

    @Override
    @OnClick({R.id.btn_back, R.id.tv_search, R.id.iv_delete})
    public void onClick(View v) {
        // Handles taps from both the ButterKnife binding and the listener interface, branching on
        // the view id.
        int id = v.getId();
        if (id == R.id.btn_back) {
            hideSoftInput(this);
            onBackPressed();
        } else if (id == R.id.tv_search) {
            search();
        } else if (id == R.id.iv_delete) {
            // Clearing the text triggers the watcher, which then hides this delete icon.
            mEtKeyword.setText("");
        }

    }

    @Override
    public void getIntentData() {
        // Reset to 1 first so a missing intent or missing extra both leave the default in place.
        searchForKey = 1;
        if (getIntent() != null) {
            searchForKey = getIntent().getIntExtra("search_for_key", searchForKey);
            overbalanceType = getIntent().getIntExtra("overbalance_type_key", 0);

        }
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
                // The delete icon is shown only while the field has text: typing "a" shows it, and
                // erasing back to "" hides it.
                mIvDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key does the same as tapping tv_search; returning false
                // leaves the event unconsumed so default editor handling still runs.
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
        // Only a zero-length keyword is rejected; a single space passes the check and is sent to
        // the presenter.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入游戏关键字");
            return;
        }
        // The presenter is left to run the query, and results arrive through onRefreshData.
        presenter.setKeyword(keyword);
    }

    @Override
    public void onItemClick(int position, SaleAppInfo item) {
        Intent intent = new Intent(Actions.SEARCH_SALE_APP_SUCCESS);
        intent.putExtra("appid", item.getAppId());
        intent.putExtra("appname", item.getAppName());
        intent.putExtra("search_for_key", searchForKey);
        // Any registered receiver for SEARCH_SALE_APP_SUCCESS gets the chosen app's id and name
        // plus the search mode.
        BroadcastHelper.send(intent);
        ActionReporter.report("ACTION_USE_GOODS_SEARCH", "" + item.getAppId());
        // The screen closes right after the broadcast and report, so each search yields at most
        // one pick.
        finish();
    }
}
