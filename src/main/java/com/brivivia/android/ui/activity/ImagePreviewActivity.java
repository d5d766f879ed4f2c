/*
 * Builds the screen in code rather than from a layout: a black FrameLayout holding a full-size
 * ViewPager and a counter centred at the bottom. getIntentData fills images and currentItem.
 * onCreate pages over images with one ImageView per page, loaded through imageUrl. The page
 * listener keeps the counter in step with swipes.
 */
package com.brivivia.android.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The images of IMAGE_INFOS on the whole screen, one a page from CURRENT_ITEM, with "n/m" at the
 * bottom; a tap on an image closes the page.
 */
public class ImagePreviewActivity extends BaseActivity {

    public ArrayList<ImageInfo> images;
    public int currentItem;
    public ViewPager viewPager;
    public TextView indexView;

    @Override
    public void getIntentData() {
        // A missing extra leaves an empty list rather than null, so getCount, the clamp in
        // onCreate and showIndex can all call images.size() without a null check.
        images = getIntent().getParcelableArrayListExtra("IMAGE_INFOS");
        if (images == null) {
            images = new ArrayList<>();
        }
        currentItem = getIntent().getIntExtra("CURRENT_ITEM", 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indexView = new TextView(this);
        indexView.setTextColor(Color.WHITE);
        // Converts 16dp to pixels and truncates the result; for example, a density of 2.625 gives
        // 42 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        indexView.setPadding(padding, padding, padding, padding);
        root.addView(indexView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so the match is an
                // identity check.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                // A null ImageInfo, or one with no URLs, leaves the ImageView empty, because no
                // load starts for an empty URL.
                String url = imageUrl(images.get(position));
                if (!TextUtils.isEmpty(url)) {
                    // Glide.with(activity) ties the request to the activity's lifecycle, so loads
                    // stop when the activity is destroyed.
                    Glide.with(ImagePreviewActivity.this).load(url).into(imageView);
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Clamps the start index into the list. With 3 images, a CURRENT_ITEM of 7 gives 2 and
        // shows 3/3, and a negative value gives 0. An empty list gives max(0, -1) = 0.
        int start = Math.max(0, Math.min(currentItem, images.size() - 1));
        viewPager.setCurrentItem(start, false);
        // Called directly because setCurrentItem does not fire onPageSelected when the page is
        // already current, as it is for index 0.
        showIndex(start);
    }

    public void showIndex(int position) {
        // One image or none shows no counter. Otherwise position is zero-based, so the second of
        // five images reads 2/5.
        indexView.setText(images.size() > 1 ? (position + 1) + "/" + images.size() : "");
    }

    /**
     * The largest form the image has: the big image, then the gif, then the thumbnail.
     */
    public static String imageUrl(ImageInfo info) {
        if (info == null) {
            return null;
        }
        if (!TextUtils.isEmpty(info.getBigImageUrl())) {
            return info.getBigImageUrl();
        }
        return !TextUtils.isEmpty(info.getGifUrl()) ? info.getGifUrl() : info.getThumbImageUrl();
    }
}
