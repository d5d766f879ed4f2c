/*
 * A vertical LinearLayout that is the base for home feed cards. The constructor builds the card:
 * an optional white rounded CardView wrapping contentContainer (otherwise the view itself), an
 * optional title bar with a "more" button, then the subclass content view, and finally initView.
 * Because initView runs inside this constructor, subclass field initializers run after it and
 * would overwrite fields set there. setData stores the data, logs it as JSON, asks shouldBind,
 * binds title and content, then shows or hides the card based on isEmpty. Click reports fold the
 * item index into the content size.
 */
package com.brivivia.android.ui2.home.widget.cardview.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.android.databinding.AppCardviewNormalTitleBinding;
import com.brivivia.android.ui2.home.widget.cardview.QuickLinkCardView;

import app.helper.AppUtils;
import app.lifecycle.GeneralTracker;

import app.util2.JsonUtils;

import log.Logger;

import card.CardView2;

import model.CardData;

import java.util.Collection;
import java.util.UUID;

public abstract class BaseCardView<M> extends LinearLayout implements CardView2<M> {

    public static final String TAG = BaseCardView.class.getSimpleName();
    public CardData<M> cardData;
    public LinearLayout contentContainer;
    public AppCardviewNormalTitleBinding titleBinding;
    public String pageSource;
    public String pageTag;
    public CardView cardView;
    public boolean parentScrolling;
    /**
     * A random id per instance, generated when the view is created.
     */
    public final String cardViewId = UUID.randomUUID().toString();

    public BaseCardView(Context context) {
        this(context, null);
    }

    public BaseCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);

        // useCardStyle is called from the constructor, so an override must not depend on subclass
        // fields.
        if (useCardStyle()) {
            cardView = new CardView(context);
            cardView.setCardElevation(AppUtils.dpToPx(0)); // 阴影大小
            cardView.setRadius(AppUtils.dpToPx(16));       // 圆角
            cardView.setUseCompatPadding(false);           // 不使用兼容内边距
            cardView.setPreventCornerOverlap(false);        // 不阻止圆角重叠
            cardView.setCardBackgroundColor(Color.WHITE);
            addView(cardView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            contentContainer = new LinearLayout(context);
            contentContainer.setOrientation(LinearLayout.VERTICAL);
            cardView.addView(contentContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            contentContainer = this;
        }

        if (hasTitle()) {
            // inflateTitle sets titleBinding, which the "more" button setup just below relies on.
            contentContainer.addView(inflateTitle(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (hasMoreButton()) {
                titleBinding.moreLayout.setVisibility(VISIBLE);
                titleBinding.moreText.setText(getMoreBtnText());
                titleBinding.moreLayout.setOnClickListener(this::onMoreButtonClick);
            } else {
                titleBinding.moreLayout.setVisibility(GONE);
            }
        }

        // createContentView is called twice, once as a null test and once for the view that is
        // actually added.
        if (createContentView(context) != null) {
            contentContainer.addView(createContentView(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        initView();
    }

    public boolean useCardStyle() {
        return false;
    }

    public final View inflateTitle(Context context) {
        titleBinding = AppCardviewNormalTitleBinding.inflate(LayoutInflater.from(context));
        return titleBinding.getRoot();
    }

    @Nullable
    public String getCardDataTitle() {
        if (cardData != null) {
            String title = cardData.getTitle();
            // A null or empty title comes back as an empty string in every subclass branch.
            if (TextUtils.isEmpty(title)) {
                if (this instanceof BaseBannerCardView) {
                    title = "";
                } else if (this instanceof BaseListCardView) {
                    title = "";
                } else if (this instanceof QuickLinkCardView) {
                    title = "";
                } else {
                    title = "";
                }
            }
            return title;
        }
        return "";
    }

    public final void bindTitle(CardData<M> cardData) {
        if (cardData == null) {
            return;
        }
        if (titleBinding == null) {
            return;
        }
        String title = cardData.getTitle();
        if (title != null) {
            // Tabs are removed, and the title row is hidden when the card marks its title hidden
            // or the title ends up empty.
            title = title.replaceAll("\t", "");
        }
        titleBinding.titleText.setText(!TextUtils.isEmpty(title) ? title : "");
        if (!cardData.isTitleHidden() && !TextUtils.isEmpty(title)) {
            titleBinding.getRoot().setVisibility(VISIBLE);
        } else {
            titleBinding.getRoot().setVisibility(GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 首页所有卡片水平 12dp、顶部 12dp 间距
        if(useCardStyle()){
            // In card style only, margins are set on attach. The cast needs
            // LinearLayout.LayoutParams from the parent, and when no params are set yet, new
            // MATCH_PARENT × WRAP_CONTENT ones are used.
            LayoutParams lp = (LayoutParams) getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            int margin = AppUtils.dpToPx(12);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            lp.topMargin = margin;
            setLayoutParams(lp);
        }
    }

    @Override
    public void setData(CardData<M> cardData) {
        // The data is stored and logged even when shouldBind rejects it, so getData always returns
        // the latest value.
        this.cardData = cardData;
        String json = JsonUtils.toJson(cardData);
        Logger.log(TAG, json);

        if (!shouldBind(cardData)) {
            return;
        }
        if (this.cardData != null && titleBinding != null && hasTitle()) {
            bindTitle(cardData);
        }

        bindData(cardData);

        // Visibility is decided after bindData, from the same card data.
        if (isEmpty(cardData)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

    }

    public boolean shouldBind(CardData<M> cardData) {
        return true;
    }

    @Override
    public View getThisView() {
        return this;
    }

    @Override
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public String getPageSource() {
        return pageSource;
    }

    @Override
    public CardData<M> getData() {
        return cardData;
    }

    @Override
    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public String getPageTag() {
        return pageTag;
    }

    // 卡片样式
    public abstract boolean hasTitle();

    public boolean hasMoreButton() {
        return false;
    }

    public String getMoreBtnText() {
        return "";
    }

    public abstract View createContentView(Context context);

    public abstract void initView();

    public abstract boolean isEmpty(CardData<M> cardData);

    public abstract void bindData(CardData<M> cardData);

    // 点击事件
    private void onMoreButtonClick(View view) {
        onMoreClick();
    }

    public void onMoreClick() {
    }

    public void reportItemClick(int index, Object data) {
        if (data instanceof TopEntranceInfo) {
            TopEntranceInfo bean = (TopEntranceInfo) data;
            GeneralTracker.reportDistrictClick(getPageSource(), index, bean.getTitle());
        }
        CardData<M> cardViewBean = getData();
        if (cardViewBean != null) {
            M list = cardViewBean.getContent();
            // Only collection content is folded: index 7 with 3 items is reported as 1. An empty
            // collection leaves the index as is.
            if (list instanceof Collection) {
                Collection collection = (Collection) list;
                if (collection.size() > 0)
                    index = index % collection.size();
            }
        }
        GeneralTracker.reportCardViewItemClick(getPageSource(), getCardDataTitle(), index);
    }

    public boolean shouldInterceptScroll(ViewGroup rvParent, ViewGroup rv) {
        return false;
    }

    public void setParentScrollState(boolean parentScrolling) {
        this.parentScrolling = parentScrolling;
    }

    /**
     * Starts or stops the card's scrolling texts; cards with such texts override it.
     */
    public void setTextScroll(boolean scrolling) {
    }

    /**
     * Starts or stops the card's videos; cards with videos override it.
     */
    public void setVideoScroll(boolean playing) {
    }

    public String getCardViewId() {
        return cardViewId;
    }

    public String getPageNamePath() {
        // Page source and card title joined with no separator; the banner card uses this as a
        // jump's local source.
        return getPageSource() + "" + getCardDataTitle();
    }
}
