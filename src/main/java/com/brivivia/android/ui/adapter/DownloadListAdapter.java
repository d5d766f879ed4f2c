/*
 * Shows download records in a list, one row per DownloadFile, with an icon, name, size, progress,
 * speed or completion text, an action button and a delete button. Each bind looks the record up
 * again in DownloadFileManager by its key, so the row reflects that manager's copy rather than the
 * list item itself. The delete button opens a confirmation dialog on the top activity; confirming
 * removes the download through DownloadHelper and reports the cancellation to DownloadTracker.
 * Rows are keyed by the download key through getItemKey.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.framework.download.core.DownloadFile;
import com.bumptech.glide.Glide;

import app.dialog.MessageDialog;
import app.download.DownloadHelper;
import app.lifecycle.DownloadTracker;
import app.presenter2.DownloadFileListPresenter;
import stack.ActivityStack;
import app.task.DownloadFileManager;
import image.ImageOptions;

public class DownloadListAdapter extends BaseRecyclerAdapter<DownloadFile, DownloadListAdapter.AppViewHolder> {
    public final DownloadFileListPresenter presenter;
    /**
     * Set from the parent on every onCreateViewHolder, so it holds the context of the most
     * recently created row.
     */
    public Context context;

    public DownloadListAdapter(DownloadFileListPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        DownloadFile data = getItem(position);
        // The list item must be non-null here, since its key is read before any check. If the
        // manager has no record for that key, the row keeps whatever it showed before.
        data = DownloadFileManager.get(data.getKey());
        if (data != null) {
            holder.itemView.setTag(data.getKey());

            String appIcon = data.getExt6();
            Glide.with(holder.itemView.getContext()).load(appIcon).diskCacheStrategy(ImageOptions.DEFAULT).placeholder(R.drawable.app_img_default_icon).centerCrop().into(holder.mIvIcon);

            holder.mTvGameName.setText(data.getDisplayName());
            holder.mTvFileSize.setText(DownloadHelper.getSizeText(data));
            holder.mBtnMagic.setTag(data);
            holder.mBtnMagic.refreshState();
            // A final copy is needed because data is reassigned above and so cannot be captured by
            // the listeners below.
            final DownloadFile df = data;
            // The listener is replaced on each bind, so a recycled row always deletes the file it
            // currently shows.
            holder.mIbDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageDialog messageDialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), "是否删除该游戏？");
                    messageDialog.setCancelText("取消");
                    messageDialog.setConfirmButton("确认",new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DownloadHelper.onDownloadRemoved(df, true);
                            DownloadTracker.reportDownloadCancel(DownloadHelper.toAppInfo(df));
                        }
                    });
                    messageDialog.show();

                }
            });

            int progress = DownloadHelper.getProgressPercent(data);
            // Read after refreshState, once the button's tag holds this row's file. State 4 shows
            // the speed text and 5 hides it. State 8 shows the fixed completion text and forces
            // the bar to 100; any other state hides the text.
            int state = holder.mBtnMagic.getState();
            if (state == 4 || state == 5) {
                if (state == 5) {
                    holder.mTvSpeed.setVisibility(View.GONE);
                } else {
                    holder.mTvSpeed.setVisibility(View.VISIBLE);
                    holder.mTvSpeed.setText(DownloadHelper.getSpeedText(data));
                }
            } else {
                if (state == 8) {
                    holder.mTvSpeed.setVisibility(View.VISIBLE);
                    holder.mTvSpeed.setText("下载完成");
                    progress = 100;
                } else {
                    holder.mTvSpeed.setVisibility(View.GONE);
                }
            }
            holder.mPbProgress.setProgress(progress);
        }
    }


    @Override
    public String getItemKey(DownloadFile data) {
        return data.getKey();
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.app_tv_name)
        public TextView mTvGameName;
        @BindView(R.id.app_downloading_progressbar)
        public ProgressBar mPbProgress;
        @BindView(R.id.app_tv_file_size)
        public TextView mTvFileSize;
        @BindView(R.id.app_tv_speed)
        public TextView mTvSpeed;
        @BindView(R.id.app_btn_magic)
        public MagicButton mBtnMagic;
        @BindView(R.id.app_ib_delete)
        public ImageButton mIbDelete;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
