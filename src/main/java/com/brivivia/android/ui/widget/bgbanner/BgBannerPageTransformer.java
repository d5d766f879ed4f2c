/*
 * Page transition for the banner pager: 0 is the centred page, −1 one page to the left, 1 one page
 * to the right. Within one page of the centre, the page frame cancels the pager's slide and stays
 * still. Meanwhile the blurred mask fades, the image slides and shrinks, and the body slides
 * faster and shrinks more. Pages further out are pushed away by their own offset.
 */
package com.brivivia.android.ui.widget.bgbanner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;

public class BgBannerPageTransformer implements ViewPager.PageTransformer {

    /**
     * Makes the body travel 1.28 times as far as the image. At position 0.5 on a 1000 px page, the
     * image moves 500 px and the body 640 px.
     */
    public static float bodyParallaxFactor = 1.28f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();

        final View bg_mask = page.findViewById(R.id.bg_mask);
        final View iv_banner = page.findViewById(R.id.iv_banner);
        final View banner_body = page.findViewById(R.id.banner_body);

        // Centre pivots make the scale calls shrink toward the middle rather than a corner.
        iv_banner.setPivotX(iv_banner.getWidth() / 2f);
        iv_banner.setPivotY(iv_banner.getHeight() / 2f);

        banner_body.setPivotX(banner_body.getWidth() / 2f);
        banner_body.setPivotY(banner_body.getHeight() / 2f);

        // Off-screen pages hide their mask and move by whole page widths, so they don't cover the
        // visible pages.
        if (position <= -1) {

            bg_mask.setAlpha(0);
            page.setTranslationX(pageWidth * position);
            iv_banner.setTranslationX( (pageWidth *  position));
            banner_body.setTranslationX( (pageWidth *  position));

        } else if (position <= 0) {

            bg_mask.setAlpha(1 + position);
            // Negating the pager's offset keeps the frame, and so the mask, in place. At position
            // −0.5: alpha 0.5, image scale 0.95, body scale 0.8.
            page.setTranslationX(-pageWidth * position);
            iv_banner.setTranslationX( pageWidth *  position);
            banner_body.setTranslationX( (pageWidth *  position * bodyParallaxFactor));

            float scaleX = 0.9f + ((1 + position) * 0.1f);
            float scaleY = 0.9f + ((1 + position) * 0.1f);
            iv_banner.setScaleX(scaleX);
            iv_banner.setScaleY(scaleY);

            float bodyScaleXY = 0.6f + ((1 + position) * 0.4f);
            banner_body.setScaleX(bodyScaleXY);
            banner_body.setScaleY(bodyScaleXY);

        } else if (position < 1) {

            // Mirrors the left-hand case. At position 0.25: alpha 0.75, image scale 0.975, body
            // scale 0.9.
            bg_mask.setAlpha(1 - position);
            page.setTranslationX(-pageWidth * position);
            iv_banner.setTranslationX( pageWidth *  position);
            banner_body.setTranslationX( (pageWidth * position * bodyParallaxFactor));

            float scaleX = 0.9f + ((1 - position) * 0.1f);
            float scaleY = 0.9f + ((1 - position) * 0.1f);
            iv_banner.setScaleX(scaleX);
            iv_banner.setScaleY(scaleY);

            float bodyScaleXY = 0.6f + ((1 - position) * 0.4f);
            banner_body.setScaleX(bodyScaleXY);
            banner_body.setScaleY(bodyScaleXY);

        } else {
            bg_mask.setAlpha(0);
            page.setTranslationX(pageWidth * position);
            iv_banner.setTranslationX( (pageWidth *  position));
            banner_body.setTranslationX( (pageWidth *  position));
        }
    }
}
