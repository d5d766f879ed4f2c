/*
 * Shows searched chat messages as date header rows and image or video thumbnail rows, and opens a
 * full-screen viewer when a thumbnail is tapped. getItemViewType gives each IMMessageInfo a view
 * type, onCreateViewHolder inflates a date or photo layout for that type, and onBindViewHolder
 * fills it from the same item. Items with element type -10000 are headers, and every other item is
 * a thumbnail. openImageVideoScan is static, so it can be called without an adapter.
 */
package com.brivivia.android.ui2.im_group.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemSearchImageDateBinding;
import com.brivivia.android.databinding.AppItemSearchImagePhotoBinding;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ImageVideoScanActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 搜索图片
 */

public class SearchImageVideoMsgAdapter extends BaseRecyclerAdapter<IMMessageInfo, RecyclerView.ViewHolder> {

    /**
     * Formats header dates as year-month-day. The item timestamp goes straight into Date, which
     * reads it as milliseconds since the epoch.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Thumbnail row that keeps its binding so the bind code can reach the image, the video info
     * layout and the duration text.
     */
    public class PhotoHolder extends RecyclerView.ViewHolder {
        private final AppItemSearchImagePhotoBinding binding;

        public PhotoHolder(AppItemSearchImagePhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Header row that shows one date in tvDate.
     */
    public class DateHolder extends RecyclerView.ViewHolder {
        private final AppItemSearchImageDateBinding binding;

        public DateHolder(AppItemSearchImageDateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public String searchKeyword;

    public SearchImageVideoMsgAdapter(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    @Override
    public int getItemViewType(int position) {
        IMMessageInfo data = getDataList().get(position);
        // -10000 marks a date header item
        if (data != null && data.getElemType() == -10000) {
            return -10000;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IMMessageInfo data = getItem(position);
        if (holder instanceof DateHolder) {
            DateHolder dateHolder = (DateHolder) holder;
            dateHolder.binding.tvDate.setText(dateFormat.format(new Date(data.getTimestamp())));
        } else if (holder instanceof PhotoHolder) {
            PhotoHolder photoHolder = (PhotoHolder) holder;
            // The image URL comes first. The video snapshot path is used only when that URL is
            // null or empty, so a video message with no image content shows its snapshot.
            String url = "";
            IMMessageInfo.IMImageMsgInfo imageInfo = data.getImageMsgContent();
            if (imageInfo != null) {
                url = imageInfo.getImgUrl();
            }
            IMMessageInfo.IMVideoMsgInfo videoInfo = data.getVideoMsgContent();
            if (TextUtils.isEmpty(url)) {
                if (videoInfo != null) {
                    url = videoInfo.getSnapshotPath();
                }
            }
            // Loads through the application context, so the request is not tied to an Activity.
            // The same default icon shows while loading and on failure, and centerCrop fills the
            // view by cropping what overflows.
            Glide.with(BaseApplication.getAppContext())
                    .asBitmap()
                    .load(url)
                    .placeholder(R.drawable.ppx_img_default_icon)
                    .error(R.drawable.ppx_img_default_icon)
                    .centerCrop()
                    .into(photoHolder.binding.ivImage);
            // 5: video message, show its duration
            if (data.getElemType() == 5 && videoInfo != null) {
                photoHolder.binding.layoutVideoInfo.setVisibility(View.VISIBLE);
                int duration = videoInfo.getDuration();
                String durationText = DateTimeUtil.formatSecondsTo00(duration);
                photoHolder.binding.tvDuration.setText(durationText);
            } else {
                // Hiding is needed because holders are recycled: a row last bound to a video would
                // otherwise keep its duration overlay.
                photoHolder.binding.layoutVideoInfo.setVisibility(View.GONE);
            }
            // Set on every bind so the lambda captures the current item rather than the one the
            // recycled holder showed before.
            photoHolder.binding.ivImage.setOnClickListener(v -> {
                openImageVideoScan(data, v);
            });
        }
    }

    public static void openImageVideoScan(IMMessageInfo data, View view) {
        // The SDK message must be a V2TIMMessage, or this cast throws ClassCastException.
        V2TIMMessage imMessage = (V2TIMMessage) data.getSdkMessage();
        TUIMessageBean bean = null;
        // 3: image message, 5: video message
        if (data.getElemType() == 3) {
            bean = new ImageMessageBean();
        } else if (data.getElemType() == 5) {
            bean = new VideoMessageBean();
        } else {
            // Any other element type returns without starting the viewer.
            return;
        }
        bean.setV2TIMMessage(imMessage);
        // The context comes from ServiceInitializer rather than an Activity, and starting an
        // Activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(ServiceInitializer.getAppContext(), ImageVideoScanActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The wrapped message and a false forward_mode flag are passed as extras for
        // ImageVideoScanActivity.
        intent.putExtra("open_message_scan", bean);
        intent.putExtra("forward_mode", false);
        ServiceInitializer.getAppContext().startActivity(intent);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -10000) {
            return new DateHolder(AppItemSearchImageDateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new PhotoHolder(AppItemSearchImagePhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

}
