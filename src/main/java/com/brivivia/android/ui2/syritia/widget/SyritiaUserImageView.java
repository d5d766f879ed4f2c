/*
 * Shows a round user avatar inside an optional frame image, shrinking the avatar with equal
 * margins so the frame shows around it. Callers set the two URLs, and optionally the ratio and
 * list image size, then call loadImages. Margins are recomputed on every layout pass from the real
 * width, and also at load time. Before the view is measured, a positive listImgSize is used as the
 * width instead.
 */
package com.brivivia.android.ui2.syritia.widget;

import android.annotation.SuppressLint;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import image.ImageOptions;

public class SyritiaUserImageView extends LinearLayout {

    /**
     * 用户头像（圆形）
     */
    public String userImgUrl;
    /**
     * 头像个性化背景框（圆形）
     */
    public String userSyritiaImgUrl;

    public final boolean clipEnabled;
    public ImageView syritiaView;
    public RoundedImageView headView;
    /**
     * The fraction of the view's width given to the avatar; the rest is split evenly into margins.
     */
    public float ratio = 0.85f;
    /**
     * -1 means unset. Only positive values are used as the fallback width.
     */
    public int listImgSize = -1;

    public SyritiaUserImageView(Context context) {
        this(context, null);
    }

    public SyritiaUserImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SyritiaUserImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clipEnabled = false;
        initView(context);
    }

    @SuppressLint("MissingInflatedId")
    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_layout_syritia_user_img, null);
        syritiaView = view.findViewById(R.id.app_iv_syritia);
        headView = view.findViewById(R.id.app_iv_userhead);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setListImgSize(int listImageSize) {
        this.listImgSize = listImageSize;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void loadImages() {
         // The placeholder and error drawable are both the default head, so an avatar that is
         // loading or has failed still shows an image.
         Glide.with(ThisApplication.getInstance())
                .asBitmap()
                .load(this.userImgUrl)
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_ic_head_default)
                 .error(R.drawable.app_ic_head_default)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(this.headView);

        // A null or empty frame URL hides the frame view, so a rebind without a frame clears the
        // old one.
        if (!TextUtils.isEmpty(this.userSyritiaImgUrl)) {
            syritiaView.setVisibility(VISIBLE);
            Glide.with(BaseApplication.getAppContext())
                    .load(userSyritiaImgUrl)
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(syritiaView);
        } else {
            syritiaView.setVisibility(GONE);
        }
        // Before the first measure, the width is 0 and margins would collapse the avatar. For that
        // case listImgSize stands in for the width, and without it the margins wait for onLayout.
        if (getMeasuredWidth() > 0) {
            updateMargins(getWidth());
        } else {
            if (listImgSize > 0) {
                updateMargins(listImgSize);
            }
        }
    }

    public final void updateMargins(int w) {
        try {
            // Example: w = 100 and ratio = 0.85 give size 85 and margins (int)(0.5 × 15) = 7 on
            // each side.
            final int size = (int) (w * ratio);
            final int margins = (int) (0.5f * (w - size));
            if (headView != null) {
                // The cast expects headView's parent in the inflated layout to be a
                // RelativeLayout. Any exception, including a failed cast or null params, is
                // swallowed, leaving the margins unchanged.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headView.getLayoutParams();

                // Params are reset only when a margin differs. setLayoutParams requests another
                // layout, which calls onLayout and comes back here, so without this check the
                // layout would loop.
                if (layoutParams.topMargin != margins ||
                        layoutParams.bottomMargin != margins ||
                        layoutParams.leftMargin != margins ||
                        layoutParams.rightMargin != margins) {
                    layoutParams.topMargin = margins;
                    layoutParams.bottomMargin = margins;
                    layoutParams.leftMargin = margins;
                    layoutParams.rightMargin = margins;

                    headView.setLayoutParams(layoutParams);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // r - l is the width just assigned, so margins follow every size change.
        updateMargins(r - l);
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public void setUserSyritiaImgUrl(String userSyritiaImgUrl) {
        this.userSyritiaImgUrl = userSyritiaImgUrl;
    }
}
