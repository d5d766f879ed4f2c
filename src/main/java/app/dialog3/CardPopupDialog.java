/*
 * A non-cancelable card dialog that slides an image card in from the right over a fading mask,
 * lets the user close it or follow a jump, and reports each action as an event through
 * JumpHandler. Callers configure it with setUrls, and optionally setJumpInfo, before show.
 * onCreate then builds the views, loads imageUrl into the jump button and starts the entry
 * animation. Both buttons run the exit animation, whose end calls dismiss, and dismiss reports one
 * more event when the no-show-again box is checked.
 */
package app.dialog3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.dialog2.WindowDialog;
import stats.JumpHandler;
import app.core.JumpNavigator;
import app.sdk.AppContextHolder;
import app.util2.SdkSettings;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;

public class CardPopupDialog extends WindowDialog implements View.OnClickListener {

    private ImageView closeButton;
    private ImageView jumpButton;
    private FrameLayout cardLayout = null;
    private FrameLayout maskLayout = null;
    private CheckBox noShowAgainCheck;
    private String jumpUrl;
    private String imageUrl;
    private String source;

    /**
     * Public and can be replaced through setJumpInfo; if it is still null when the jump button is
     * tapped, onClick fills in a default.
     */
    public JumpInfo jumpInfo;

    public CardPopupDialog(@NonNull Context context, String source) {
        super(context, ResourceIds.StyleRes2.dialog_theme);
        this.source = source;
    }

    private void initView() {
        // The back key and outside taps do not close it, so closing normally goes through the
        // close or jump button and its exit animation.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(ResourceIds.LayoutIds.card_popup_dialog);
        this.closeButton = findViewById(ResourceIds.IdRes2.iv_card_close);
        this.jumpButton = findViewById(ResourceIds.IdRes2.iv_card_jump);
        this.cardLayout = findViewById(ResourceIds.IdRes2.layout_card);
        this.maskLayout = findViewById(ResourceIds.IdRes2.layout_card_mask);
        this.noShowAgainCheck = findViewById(ResourceIds.IdRes2.cb_no_show_again);
        this.closeButton.setOnClickListener(this);
        this.jumpButton.setOnClickListener(this);
        this.noShowAgainCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The setting is saved on every toggle, not only at dismiss, so unchecking the box
                // again reverts it.
                SdkSettings.getAppInstance().setRalnoRioNoReminderThreeDay(isChecked);
            }
        });
        // imageUrl must be set through setUrls before the dialog is created, because this runs
        // once in onCreate. The card placeholder drawable is passed for both drawable arguments.
        new ImageLoader().loadImage(this.jumpButton, ResourceIds.DrawableIds.card_placeholder, ResourceIds.DrawableIds.card_placeholder, this.imageUrl);

        showEnterAnimation();
    }

    public CardPopupDialog setUrls(String jumpUrl, String imageUrl) {
        this.jumpUrl = jumpUrl;
        this.imageUrl = imageUrl;
        return this;
    }

    @Override
    public void dismiss() {
        // Reports the opt-out event once per dismiss, at close time, rather than on each toggle.
        if (this.noShowAgainCheck.isChecked()) {
            JumpHandler.onEvent("3天不再弹出");
        }
        super.dismiss();
    }

    public void showEnterAnimation() {
        // The card starts 1000 px to the right (translationX is in pixels) and slides to its
        // laid-out position over 400 ms, while the mask fades from transparent to opaque.
        // AccelerateInterpolator makes both start slowly and speed up.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(this.cardLayout, "translationX", 1000.0f, 0.0f);
        slideAnimator.setDuration(400);
        slideAnimator.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(this.maskLayout, "alpha", 0.0f, 1.0f);
        fadeAnimator.setDuration(400);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        // play(...).with(...) runs both animators together.
        animatorSet.play(slideAnimator).with(fadeAnimator);
        animatorSet.start();
    }

    private void hideWithAnimation() {
        // Reverses the entry animation: the card slides 1000 px to the right and the mask fades
        // out, both over 400 ms.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(this.cardLayout, "translationX", 0.0f, 1000.0f);
        slideAnimator.setDuration(400);
        slideAnimator.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(this.maskLayout, "alpha", 1.0f, 0.0f);
        fadeAnimator.setDuration(400);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideAnimator).with(fadeAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Dismisses only after the animation ends so the exit can be seen; calling dismiss
                // directly would skip it.
                CardPopupDialog.this.dismiss();
            }
        });
        animatorSet.start();
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the clicked view is told apart by id.
        if (view.getId() == this.closeButton.getId()) {
            hideWithAnimation();
            JumpHandler.onEvent("点击关闭");
        } else if (view.getId() == this.jumpButton.getId()) {
            // Default jump used when none was supplied: openBox 1 and type 97.
            if (this.jumpInfo == null) {
                this.jumpInfo = new JumpInfo();
                this.jumpInfo.setOpenBox(1);
                this.jumpInfo.setType(97);
            }
            // The source label is overwritten on every jump, including on a caller-supplied
            // JumpInfo, which is changed in place.
            this.jumpInfo.setLocalToAppSource("SDK超级省钱卡弹窗");
            JumpNavigator.dispatchJump(this.jumpInfo);
            // The jump is sent before the exit animation starts, so navigation does not wait for
            // the dialog to close.
            hideWithAnimation();
            JumpHandler.onEvent("点击跳转");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initView calls setContentView and findViewById, so it must run here, after
        // super.onCreate has set up the window.
        initView();
    }

    @Override
    public void show() {
        super.show();
        // The display event is reported only after super.show() has returned.
        JumpHandler.onEvent("界面显示");
    }

    public CardPopupDialog setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
        return this;
    }
}
