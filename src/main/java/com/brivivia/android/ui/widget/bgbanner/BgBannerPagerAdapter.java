/*
 * PagerAdapter that maps an effectively unbounded page index onto the banner list modulo its size
 * and recycles page views through a deque. Glide loads each page's main image as a bitmap. That
 * bitmap is shrunk and blurred with RenderScript for the background mask, and the blurred result
 * is cached by image URL. Clicks report the raw pager position and the entry to the listener.
 */
package com.brivivia.android.ui.widget.bgbanner;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BgBannerPagerAdapter extends PagerAdapter {

    /**
     * destroyItem puts views here, and instantiateItem takes from here before building a new one.
     */
    private ArrayDeque<BgBannerView> mArrayDeque = new ArrayDeque<>();

    private List<BannerInfo> mBannerInfoList = new ArrayList<>();

    /**
     * Keyed by image URL, so each distinct URL is blurred at most once per adapter.
     */
    public Map<String, Bitmap> mBgblurMap = new HashMap<>();

    private RenderScript mRenderscript;

    private BgBanner.OnItemClickListener2 mOnItemClickListener;

    public BgBannerPagerAdapter() {
        // One RenderScript context per adapter, built from the application context and used by
        // blurBitmap.
        mRenderscript = RenderScript.create(BaseApplication.getAppContext());
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        BgBannerView view;
        if (mArrayDeque.size() == 0) {
            view = new BgBannerView(container.getContext());
        } else {
            view = mArrayDeque.poll();
        }

        container.addView(view);

        final ImageView bg_mask = (ImageView) view.findViewById(R.id.bg_mask);
        final ImageView iv_banner = (ImageView) view.findViewById(R.id.iv_banner);
        final ImageView banner_body = (ImageView) view.findViewById(R.id.banner_body);

        //释放图片占用的内存
        bg_mask.setImageBitmap(null);
        // Clearing also stops a recycled view from briefly showing its previous banner until the
        // new loads finish.
        iv_banner.setImageBitmap(null);
        banner_body.setImageBitmap(null);

        if (mBannerInfoList.size() > 0) {
            // Position 301 with 3 entries gives entry 1. With an empty list the page stays blank
            // and gets no click listener.
            final int pos = position % mBannerInfoList.size();
            final BannerInfo bannerInfo = mBannerInfoList.get(pos);

            // Loading into a CustomTarget gives one decoded bitmap for both the mask and the main
            // image. The start, clear and failure callbacks do nothing, so a failed load leaves
            // both views empty.
            Glide.with(container.getContext())
                    .asBitmap()
                    .load(bannerInfo.getImageUrl())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            bg_mask.setImageBitmap(getBlurBitmap(bannerInfo.getImageUrl(), bitmap));
                            iv_banner.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        }
                    });
            // The body image is optional. A null or empty URL leaves that view cleared.
            if (!TextUtils.isEmpty(bannerInfo.getBodyImageUrl())) {
                Glide.with(container.getContext()).load(bannerInfo.getBodyImageUrl()).into(banner_body);
            }

            view.setOnClickListener((View v) -> {
                if (mOnItemClickListener != null) {
                    // Passes the raw pager index (for example 301), not pos. A caller that needs
                    // the list index must take it modulo the list size.
                    mOnItemClickListener.onItemClick(position, bannerInfo);
                }
            });
        }
        return view;
    }

    private Bitmap getBlurBitmap(String key, Bitmap bitmap) {
        // On a hit the stored bitmap is returned without blurring. On a miss the blurred result is
        // stored under the URL.
        if (mBgblurMap != null && mBgblurMap.get(key) != null) {
            return mBgblurMap.get(key);
        } else {
            Bitmap blurBitmap = blurBitmap(bitmap);
            mBgblurMap.put(key, blurBitmap);
            return blurBitmap;
        }
    }

    public Bitmap blurBitmap(Bitmap bitmap){
        // Shrinking to a tenth (1080×600 becomes 108×60) cuts the blur work and widens the visible
        // blur once the view scales it back up. Both sides must be at least 10 px, or the scaled
        // size is zero. The result goes into this new small bitmap, and the loaded bitmap is not
        // changed.
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 10, bitmap.getHeight() / 10, false);
        //创建要输出bitmap的Allocation
        //这里用原bitmap创建的Allocation是非输出的，只提供数据
        Allocation input = Allocation.createFromBitmap(mRenderscript, bitmap);
        // The output has the same type and size as the shrunken input.
        Allocation output = Allocation.createTyped(mRenderscript, input.getType());

        //创建处理器
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(mRenderscript, Element.U8_4(mRenderscript));
        //设置高斯模糊的半径
        scriptIntrinsicBlur.setRadius(25f);
        //给处理器设置一个输入的Allocation
        scriptIntrinsicBlur.setInput(input);

        //通过这个处理器进行处理，并将结果放进ALlocation中
        scriptIntrinsicBlur.forEach(output);
        //将处理得到的数据放回缩小后的bitmap中
        output.copyTo(bitmap);
        return bitmap;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        final BgBannerView view = (BgBannerView) object;
        // Queued for reuse before it is removed from the container.
        mArrayDeque.offer(view);

        final ImageView bg_mask = (ImageView) view.findViewById(R.id.bg_mask);
        if (bg_mask.getAnimation() != null) {
            bg_mask.clearAnimation();
        }
        //解绑绑定的监听器
        view.setOnClickListener(null);

        container.removeView(view);
    }

    public void setBannerInfoList(List<BannerInfo> list) {
        mBannerInfoList.clear();
        mBannerInfoList.addAll(list);
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE makes paging practically endless in both directions from the start
        // index. One entry gives a single fixed page.
        return mBannerInfoList.size() > 1? Integer.MAX_VALUE : 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its own view.
        return view == object;
    }

    public void setOnItemClickListener(BgBanner.OnItemClickListener2 listener) {
        mOnItemClickListener = listener;
    }
}
