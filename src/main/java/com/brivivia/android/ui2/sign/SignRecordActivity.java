/*
 * Lists the user's sign-in records under a header that shows total signed days and coins earned.
 * BaseListActivity provides the list handling: createAdapter supplies the row adapter and
 * createListConfig a SignRecordHeaderHelper. The helper's createHeaderView inflates the header and
 * stores its four text views in the activity through the static setters. setSummary writes the
 * totals into those views only when they exist and the text is non-empty.
 */
package com.brivivia.android.ui2.sign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppEnvUtils;

import com.brivivia.android.R;
import com.brivivia.android.ui2.sign.adapter.SignRecordAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;

import holder.BaseEmptyHolder;

import java.lang.ref.SoftReference;

import entity.SignRecordItem;

import presenter.SignRecordPresenter;

public class SignRecordActivity extends BaseListActivity<SignRecordPresenter, SignRecordItem> implements SignRecordPresenter.SignRecordView {

    public TextView signedDaysView;
    public TextView gotCoinsView;

    /**
     * These static accessors let the nested helper read the activity's list fields and fill its
     * header fields.
     */
    public static RecyclerView getRecyclerView(SignRecordActivity activity) {
        return activity.recyclerView;
    }

    public static ListContract.ListCallback getListLoader(SignRecordActivity activity) {
        return activity.listCallback;
    }
    public static TextView setSignedDaysView(SignRecordActivity activity, TextView signedDaysView) {
        activity.signedDaysView = signedDaysView;
        return signedDaysView;
    }
    public static TextView setGotCoinsView(SignRecordActivity activity, TextView gotCoinsView) {
        activity.gotCoinsView = gotCoinsView;
        return gotCoinsView;
    }

    public static TextView setSignedDaysDescView(SignRecordActivity activity, TextView signedDaysDescView) {
        activity.signedDaysDescView = signedDaysDescView;
        return signedDaysDescView;
    }

    public static TextView setGotCoinsDescView(SignRecordActivity activity, TextView gotCoinsDescView) {
        activity.gotCoinsDescView = gotCoinsDescView;
        return gotCoinsDescView;
    }
    public TextView signedDaysDescView;
    public TextView gotCoinsDescView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("签到记录");
        swipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.ppx_view_white));

        // The label changes only in voucher mode and only if the header already exists at this
        // point; otherwise it keeps the layout's text.
        if (gotCoinsDescView != null && AppEnvUtils.isVoucherMode()) {
            gotCoinsDescView.setText("累计获得点券");
        }
        if (presenter != null) {
            // Loading starts here once the base class has set up the list.
            presenter.refresh();
        }
    }
    @Override
    public void setSummary(String signedDays, String gotScore) {
        // Null or empty values leave the previous text in place.
        if (signedDaysView != null && !TextUtils.isEmpty(signedDays)) {
            signedDaysView.setText(signedDays);
        }
        if (gotCoinsView != null && !TextUtils.isEmpty(gotScore)) {
            gotCoinsView.setText(gotScore);
        }
    }
    @Override
    public void onItemClick(int position, SignRecordItem item) {
    }


    @Nullable
    @Override
    public BaseRecyclerAdapter<SignRecordItem, ?> createAdapter() {
        return new SignRecordAdapter();
    }
    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new SignRecordHeaderHelper(this);
    }

    @Override
    public SignRecordPresenter createPresenter() {
        return new SignRecordPresenter(this);
    }


    // Supplies the summary header shown above the record list
    public static class SignRecordHeaderHelper extends BaseEmptyHolder<SignRecordItem> {

        /**
         * A soft reference, so the helper does not keep the activity reachable; it may be cleared,
         * which createHeaderView checks.
         */
        public final SoftReference<SignRecordActivity> activityRef;

        public SignRecordHeaderHelper(SignRecordActivity activity) {
            // Builds on the activity's recycler view and list callback, so both must exist when
            // createListConfig is called.
            super(SignRecordActivity.getRecyclerView(activity), getListLoader(activity));
            setFooterText("全部加载完毕");
            // No empty placeholder is shown, so the header still appears when there are no
            // records.
            setEmptyViewEnabled(false);
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            SignRecordActivity activity = activityRef.get();
            // Once the activity has been collected, it falls back to the base header.
            if (activity == null) {
                return super.createHeaderView();
            }
            View headerView = View.inflate(activity, R.layout.app_view_header_sign_record, null);
            // Passes the header's views back to the activity so setSummary and onCreate can fill
            // them.
            setSignedDaysView(activity, headerView.findViewById(R.id.tv_signed_days));
            setGotCoinsView(activity, headerView.findViewById(R.id.tv_got_coins));
            setSignedDaysDescView(activity, headerView.findViewById(R.id.tv_signed_days_desc));
            setGotCoinsDescView(activity, headerView.findViewById(R.id.tv_got_coins_desc));

            return headerView;
        }
    }
}
