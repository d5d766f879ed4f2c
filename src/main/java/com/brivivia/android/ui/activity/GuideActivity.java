/*
 * Shows a three-page image guide in a ViewPager with a dot indicator and a go button that opens
 * the main screen. The page count 3 appears in three places: the adapter's getCount, the indicator
 * loop and the last-page check for the go button, so they must change together. Each page change
 * rebuilds the dots and toggles the go button. Leaving through finish sets the static guideShown
 * flag.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import m1.IntentRouter;

import m5.StatusBarUtil;

import q1.ViewUtils;

public class GuideActivity extends BaseActivity
{
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.layout_indicator)
    public LinearLayout mLayoutIndicator;

    @BindView(R.id.btn_go)
    public AlphaButton mBtnGo;

    /**
     * Padding on every side of each indicator dot, converted from 5dp to pixels once when the
     * activity object is constructed.
     */
    public int indicatorPadding = ViewUtils.dp2px(5f);

    /**
     * Static, so it lasts for the whole process; it starts as true and finish sets it to true
     * again.
     */
    public static boolean guideShown = true;

    @Override
    public int getLayoutId()
    {
        return R.layout.app_activity_guide;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Fixed orientation is not set on Android 8.0
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        StatusBarUtil.setStatusBarMode(true, this);

        GuidePagerAdapter adapter = new GuidePagerAdapter(this);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // The go button is only shown on the last page
                mBtnGo.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                refreshIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        // Draws the dots for the starting page, since otherwise they are only rebuilt on page
        // changes.
        refreshIndicator(0);
    }

    @OnClick(R.id.btn_go)
    public void onViewClicked(View view)
    {
        if (view.getId() == R.id.btn_go)
        {
            // Opens the main screen with 1 and no extra, then closes the guide so that going back
            // does not return to it.
            IntentRouter.openMain(1, null);
            finish();
        }
    }

    @Override
    public void finish()
    {
        // Every exit through finish, including the go button, marks the guide as shown.
        super.finish();
        guideShown = true;
    }

    public final void refreshIndicator(int position)
    {
        // Rebuilds all dots from scratch on each call, so the layout ends with exactly three and
        // only the one at position selected. Example: position 1 gives unselected, selected,
        // unselected.
        mLayoutIndicator.removeAllViews();

        ImageView iv;
        for (int i = 0; i < 3; i++)
        {
            iv = new ImageView(this);

            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            iv.setPadding(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);

            if (i == position)
            {
                iv.setImageResource(R.drawable.app_shape_guide_indicator_selected);
            } else
            {
                iv.setImageResource(R.drawable.app_shape_guide_indicator_unselected);
            }

            mLayoutIndicator.addView(iv);
        }
    }

    /**
     * Pages are plain ImageViews created in instantiateItem; the view itself is returned as the
     * page key, which is why isViewFromObject compares by identity.
     */
    public class GuidePagerAdapter extends PagerAdapter
    {
        private Activity mActivity;

        public GuidePagerAdapter(Activity mActivity)
        {
            this.mActivity = mActivity;
        }

        @Override
        public int getCount()
        {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup group, int position)
        {
            // Stays 0 only for a position outside 0 to 2, which a getCount of 3 does not produce.
            int resId = 0;
            switch (position)
            {
                case 0:
                    // The first page uses a separate image in compliance mode; pages 1 and 2 are
                    // the same either way.
                    resId = !ViewUtils.isComplianceMode() ? R.drawable.app_img_guide_1 : R.drawable.app_img_guide_1_hegui;
                    break;
                case 1:
                    resId = R.drawable.app_img_guide_2;
                    break;
                case 2:
                    resId = R.drawable.app_img_guide_3;
                    break;
            }

            ImageView iv = new ImageView(mActivity);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(resId);

            // The image is added to the pager's container before being returned as the page's key.
            group.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {

        }
    }
}
