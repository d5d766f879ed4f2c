/*
 * Base view for a user's nickname with an optional title image. Each subclass supplies only a
 * layout resource, and the constructor inflates it and looks up tv_user_name and iv_user_title, so
 * every such layout needs both ids. Callers set the nickname, title URL and highlight flag, then
 * call bindData to push them into the views. The plain setters only store values.
 */
package com.brivivia.android.ui2.syritia.widget;

import android.annotation.SuppressLint;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;

import image.ImageOptions;

import context.AppContext;

public abstract class BaseSyritiaUserNameTitleView extends LinearLayout {

    /**
     * 用户昵称
     */
    public String nickName;
    /**
     * 个性化图标
     */
    public String titleUrl;

    public TextView nameView;

    public ImageView titleView;

    public boolean highlightName;

    /**
     * Read once when the view is built; it is the colour bindData applies unless setTextColor has
     * changed it.
     */
    public int textColor = AppContext.getContext().getResources().getColor(R.color.ppx_text_title);

    public BaseSyritiaUserNameTitleView(Context context) {
        this(context, null);
    }

    public BaseSyritiaUserNameTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSyritiaUserNameTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("MissingInflatedId")
    public final void initView(Context context) {
        // getLayoutRes is called during the superclass constructor, so an override cannot rely on
        // subclass fields. Inflating with a null root drops the layout root's own params, and
        // addView supplies wrap-content width and match-parent height instead.
        View view = LayoutInflater.from(context).inflate(getLayoutRes(), null);
        nameView = view.findViewById(R.id.tv_user_name);
        titleView = view.findViewById(R.id.iv_user_title);
        addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public abstract int getLayoutRes();

    public void bindData() {
        nameView.setText(nickName);
        // A null or empty URL hides the image completely, so a rebind after a title is removed
        // clears the old picture.
        if (!TextUtils.isEmpty(this.titleUrl)) {
            titleView.setVisibility(VISIBLE);
            Glide.with(BaseApplication.getAppContext())
                    .load(titleUrl)
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(titleView);
        }else {
            titleView.setVisibility(GONE);
        }
        // Reapplying the stored colour here lets a highlight flag set earlier take effect.
        setTextColor(textColor);
    }

    public void applyTextShadow() {
        if (nameView != null) {
            // Shadow radius 3 with a 4px downward offset and no horizontal offset.
            nameView.setShadowLayer(3, 0, 4, Color.parseColor("#4d000000"));
        }
    }


    public void setUserNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    /**
     * Changes nothing on screen until setTextColor or bindData runs.
     */
    public void setIsHighLightNameColor(boolean highlight) {
        this.highlightName = highlight;

    }

    /**
     * The given colour is always stored. When highlighting is on, the highlight colour is shown
     * instead, and turning highlighting off then calling bindData brings the stored colour back.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        if(nameView!=null){
            if (highlightName) {
                nameView.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_highlight));
            } else {
                nameView.setTextColor(textColor);
            }
        }
    }
}
