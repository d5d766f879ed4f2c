/*
 * Shows a banner page with a title and an action button, and forwards a tap on either one to a
 * jump target. onCreate calls init to bind the views, then hands the launching intent to
 * JumpDialogPresenter. The presenter answers with showJumpDialog to fill the page, or with
 * showJumpError to show a message and close. The JumpInfo kept from showJumpDialog is tagged with
 * source labels on click and then passed to JumpNavigator.dispatchJump.
 */
package com.brivivia.sdk.ui.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import app.core.JumpNavigator;
import app.sdk.AppContextHolder;
import app.presenter.JumpDialogPresenter;
import stats.JumpHandler;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

public class ModuleGuideActivity extends BaseSideTitleActivity<JumpDialogPresenter>
        implements JumpDialogPresenter.JumpDialogView, View.OnClickListener {

    public ImageLoader imageLoader;
    public AlphaImageView bannerImage;
    public AlphaButton actionButton;
    public JumpInfo jumpInfo;

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_module_guide;
    }

    @Override
    public JumpDialogPresenter createPresenter() {
        return new JumpDialogPresenter(this);
    }

    @Override
    public boolean isActive() {
        // Lets showJumpDialog and onClick ignore results and taps once the activity is finishing.
        return !isFinishing();
    }

    @Override
    public void showJumpDialog(String title, String imgUrl, String btnTxt, JumpInfo jumpInfo) {
        if (isActive()) {
            setTitleText(title);
            // The loader is created on first use and reused afterwards. The placeholder drawable
            // serves as both the loading image and the error image.
            if (imageLoader == null) {
                imageLoader = new ImageLoader();
            }
            imageLoader.loadImage(bannerImage,
                    ResourceIds.DrawableIds.img_placeholder,
                    ResourceIds.DrawableIds.img_placeholder,
                    imgUrl);
            actionButton.setText(btnTxt);
            actionButton.setBackground(createButtonBackground());
            this.jumpInfo = jumpInfo;
            // Listeners are attached only after jumpInfo is stored, so taps have no effect until
            // the presenter has filled the page.
            bannerImage.setOnClickListener(this);
            actionButton.setOnClickListener(this);
        }
    }

    // 仅下方两角为圆角的按钮背景
    public GradientDrawable createButtonBackground() {
        GradientDrawable shape = new GradientDrawable();
        int cornerRadius = PackageUtils.dpToPx(4f);
        // The array holds x/y radius pairs for top-left, top-right, bottom-right and bottom-left.
        // The four leading zeros keep the top corners square, and the 4dp value rounds only the
        // bottom two.
        shape.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        shape.setColor(getResources().getColor(ResourceIds.ColorIds.btn_background));
        return shape;
    }

    @Override
    public void showJumpError(String errMsg) {
        showToast(errMsg);
        finish();
    }


    public final void init() {
        setSideTitleVisible(false);
        bannerImage = findViewById(ResourceIds.IdRes2.iv_banner);
        actionButton = findViewById(ResourceIds.IdRes2.btn_action);
    }

    @Override
    public void onClick(View v) {
       if (v == bannerImage || v == actionButton) {
           if (!isActive()) {
               return;
           }
           JumpHandler.onEvent("盒子福利");
           // Type 97 gets an extra app-source label before the page source is set. A null jumpInfo
           // skips both steps and is still passed to dispatchJump.
           if (jumpInfo != null && jumpInfo.getType() == 97) {
               jumpInfo.setLocalToAppSource("sdk首页-盒子福利");
           }
           if (jumpInfo != null) {
               jumpInfo.setLocalSource(getPageSource());
           }
           JumpNavigator.dispatchJump(jumpInfo);
       }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before handleIntent, so the views that showJumpDialog writes to are already
        // bound if the presenter answers at once.
        init();
        presenter.handleIntent(getIntent());

    }
}
