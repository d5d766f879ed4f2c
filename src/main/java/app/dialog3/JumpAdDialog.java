/*
 * An ad dialog showing one image that slides in from the right over a mask that fades in. Callers
 * set the stat key, image URL and JumpInfo with the chained setters; imageUrl must be set before
 * the first show, because onCreate loads it, while statKey and jumpInfo are read at show and click
 * time. Tapping the image records a stat event, dispatches the jump and slides the dialog out; the
 * close button only slides it out. The dialog dismisses itself when the exit animation ends, and
 * back presses and outside taps do not close it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.dialog2.WindowDialog;
import app.core.JumpNavigator;
import app.sdk.AppContextHolder;
import stats.JumpHandler;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;

public class JumpAdDialog extends WindowDialog implements View.OnClickListener {
    public ImageView closeButton;
    public ImageView actionButton;
    public JumpInfo jumpInfo;
    public String imageUrl;
    public String statKey;
    /**
     * Both layouts stay null until initViews runs, so the animations work only after onCreate.
     */
    public FrameLayout contentLayout = null;
    public FrameLayout maskLayout = null;

    public JumpAdDialog(@NonNull Context context) {
        super(context, ResourceIds.StyleRes2.adDialogTheme);
    }

    public final void initViews() {
        // 点击外部无效
        setCanceledOnTouchOutside(false);
        // 点返回无效
        setCancelable(false);
        setContentView(ResourceIds.LayoutIds.jumpAdDialog);
        closeButton = findViewById(ResourceIds.IdRes2.closeButton);
        actionButton = findViewById(ResourceIds.IdRes2.adImage);
        contentLayout = findViewById(ResourceIds.IdRes2.adContentLayout);
        maskLayout = findViewById(ResourceIds.IdRes2.adMaskLayout);
        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        new ImageLoader().loadImage(actionButton, ResourceIds.DrawableIds.imagePlaceholder, ResourceIds.DrawableIds.imagePlaceholder, imageUrl);
        // The enter animation starts as soon as the views are bound during onCreate.
        playEnterAnimation();

    }

    public JumpAdDialog setImageData(String statKey, String imageUrl) {
        this.statKey = statKey;
        this.imageUrl = imageUrl;
        return this;
    }

    public void playEnterAnimation() {
        // The content moves from 1000 px to the right back to 0 while the mask alpha goes from 0
        // to 1; both last 400 ms with acceleration and run together.
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, "translationX", new float[]{1000.0f, 0.0f});
        animator.setDuration(400);
        animator.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator alpha = ObjectAnimator.ofFloat(maskLayout, "alpha", new float[]{0.0f, 1.0f});
        alpha.setDuration(400);
        alpha.setInterpolator(new AccelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.play(animator).with(alpha);
        set.start();
    }

    public final void playExitAnimation() {
        // Mirror of the enter animation: the content moves from 0 to 1000 px and the alpha goes
        // from 1 to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, "translationX", new float[]{0.0f, 1000.0f});
        animator.setDuration(400);
        animator.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator alpha = ObjectAnimator.ofFloat(maskLayout, "alpha", new float[]{1.0f, 0.0f});
        alpha.setDuration(400);
        alpha.setInterpolator(new AccelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.play(animator).with(alpha);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Dismiss waits until the animation ends so the slide-out is visible.
                dismiss();
            }
        });
        set.start();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id; clicks from any other view are ignored.
        if (v.getId() == closeButton.getId()) {
            playExitAnimation();
        } else if (v.getId() == actionButton.getId()) {
            // The stat event is sent before the jump, and the exit animation runs after it.
            JumpHandler.onEvent(statKey);
            JumpNavigator.dispatchJump(jumpInfo);
            playExitAnimation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void show() {
        super.show();
        // The same statKey is sent here and again on an image tap, so one display followed by a
        // tap records two events.
        JumpHandler.onEvent(statKey);
    }

    public JumpAdDialog setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
        return this;
    }
}
