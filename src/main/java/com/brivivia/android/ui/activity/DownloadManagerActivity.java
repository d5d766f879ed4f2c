/*
 * Lists download files and keeps their rows up to date. The list reloads from the presenter on
 * every resume and whenever refreshPresenter is called, and the adapter is given the presenter
 * directly. Progress ticks update a single visible row in place, found by the file key used as its
 * view tag, while other download changes rebind the whole list.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadHelper;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.android.ui.adapter.DownloadListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.base.list.ListContract;

import app.presenter2.DownloadFileListPresenter;

import holder.BaseEmptyHolder;

/**
 * Desc: 下载管理页
 */
public class DownloadManagerActivity extends BaseListActivity<DownloadFileListPresenter, DownloadFile>
        implements DownloadFileListPresenter.DownloadFileListView {

    /**
     * Supplies the empty text for the list and reaches the inherited recycler and callback through
     * the static accessors at the end of the class.
     */
    public static class DownloadEmptyViewProvider extends BaseEmptyHolder<DownloadFile> {
        public DownloadEmptyViewProvider(DownloadManagerActivity activity) {
            super(DownloadManagerActivity.getRecyclerView(activity), DownloadManagerActivity.getListHelper(activity));

            setEmptyText("暂无下载内容");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的下载");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the page comes back to the front, not only when it is first created.
        if(presenter!=null){
            presenter.refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public DownloadFileListPresenter createPresenter() {
        return new DownloadFileListPresenter(this);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<DownloadFile, ?> createAdapter() {
        return new DownloadListAdapter(presenter);
    }


    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new DownloadEmptyViewProvider(this);
    }

    @Override
    public void onItemClick(int position, DownloadFile data) {

    }

    @Override
    public void updateProgressItem(DownloadFile downloadFile, int status) {
        // Only status 3 updates a row; every other status is ignored here.
        if (status == 3) {
            String tag = downloadFile.getKey();
            View view = recyclerView.findViewWithTag(tag);
            // A null view means no row with this file's key is on screen, so the update is dropped
            // and the next rebind shows current values.
            if (view != null) {
                ProgressBar progressBar = view.findViewById(R.id.app_downloading_progressbar);
                TextView sizeText = view.findViewById(R.id.app_tv_file_size);
                TextView speedText = view.findViewById(R.id.app_tv_speed);

                // Progress, size and speed text all come from DownloadHelper for the same file,
                // and the speed label is made visible along with them.
                int progress = DownloadHelper.getProgressPercent(downloadFile);
                progressBar.setProgress(progress);
                sizeText.setText(DownloadHelper.getSizeText(downloadFile));
                speedText.setVisibility(View.VISIBLE);
                speedText.setText(DownloadHelper.getSpeedText(downloadFile));
            }
        }
    }

    @Override
    public void refreshPresenter() {
        if (presenter != null) {
            presenter.refreshData();
        }
    }

    @Override
    public void onDownloadChanged(DownloadFile downloadFile, int state) {
        if (adapter != null) {
            // Rebinds every row, not only the row of the file that changed.
            adapter.notifyDataSetChanged();
        }

    }

    public static RecyclerView getRecyclerView(DownloadManagerActivity activity) {
        return activity.recyclerView;
    }

    public static ListContract.ListCallback getListHelper(DownloadManagerActivity activity) {
        return activity.listCallback;
    }
}
