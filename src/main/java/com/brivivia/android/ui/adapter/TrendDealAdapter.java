/*
 * Lists completed trades: each row shows a cropped banner image, the title, the trade time, the
 * price prefixed with ¥, the app name and the class name of a GoodsInfo. The banner goes through
 * CropSizeTransformation. That transformation scales a picture that is wider than tall to a fixed
 * height, and any other picture to a fixed width, keeping its proportions.
 */
package com.brivivia.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import app.util2.PriceFormatter;
import app.helper.AppUtils;
import image.ImageOptions;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import app.core2.SdkState;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import util.ImageSaver;

import java.security.MessageDigest;

/**
 * 动态 -- 交易信息
 */
public class TrendDealAdapter extends BaseRecyclerAdapter<GoodsInfo, TrendDealAdapter.AppViewHolder> {

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(SdkState.getAppContext()).inflate(R.layout.app_item_trend_deal, parent, false);
        return new AppViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsInfo itemData = getItem(position);
        // Glide is bound to the application context, so the load follows the application's
        // lifecycle rather than the hosting screen's. The targets given to the transformation are
        // 138 by 78 dp, converted to pixels.
        Glide.with(BaseApplication.getAppContext())
                .load(itemData.getImgUrl())
                .transform(new TrendDealAdapter.CropSizeTransformation(BaseApplication.getAppContext(), AppUtils.dpToPx(138.0F), AppUtils.dpToPx(78.0F)))
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.ivBanner);

        holder.tvTitle.setText(itemData.getGoodsTitle());
        // goodsTime is in seconds and is multiplied by 1000 to give a millisecond timestamp; for
        // example, 90 becomes 90000. It is then shown as year-month-day hour:minute.
        holder.tvTime.setText("成交时间：" + AppUtils.formatTimestamp(itemData.getGoodsTime() * 1000L, "yyyy-MM-dd HH:mm"));
        // The money is turned into a Double before PriceFormatter formats it, then prefixed with
        // ¥.
        holder.tvMoney.setText("¥" + PriceFormatter.format(Double.valueOf(itemData.getGoodsMoney())));
        holder.tvAppName.setText(itemData.getAppName());
        holder.tvClassName.setText(itemData.getClassName());
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_banner)
        public ImageView ivBanner;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_money)
        public TextView tvMoney;
        @BindView(R.id.tv_app_name)
        public TextView tvAppName;
        @BindView(R.id.tv_class_name)
        public TextView tvClassName;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 按目标宽或高等比缩放图片
     */
    public static class CropSizeTransformation extends BitmapTransformation {

        /**
         * Target sizes in pixels: only targetHeight is used for sources wider than tall, and only
         * targetWidth for the rest.
         */
        public int targetWidth;
        public int targetHeight;

        public CropSizeTransformation(Context context, int targetWidth, int targetHeight) {
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int sourceWidth = toTransform.getWidth();//原始宽度
            int sourceHeight = toTransform.getHeight();//原始高度
            Bitmap bitmap;
            if (sourceWidth > sourceHeight) {//图片宽度大于高度
                float widthHeightRatio = (float) sourceWidth / sourceHeight;//计算宽高比
                bitmap = ImageSaver.scaleBitmap(toTransform, (int) (widthHeightRatio * targetHeight), targetHeight);
            } else {
                // Integer arithmetic truncates the height: a 200x301 source gives 138*301/200 =
                // 41538/200 = 207, not 207.69.
                bitmap = ImageSaver.scaleBitmap(toTransform, targetWidth, targetWidth * sourceHeight / sourceWidth);
            }
            return bitmap;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }


}
