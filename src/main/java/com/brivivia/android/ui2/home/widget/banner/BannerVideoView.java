/*
 * Hosts a TextureVideoView and a screen icon inflated from a layout, and pauses or stops playback
 * when the surrounding screen is hidden. When a BaseLifeCycleFragment is set, its visibility
 * callbacks drive playback. When none is set, an application-wide activity callback, registered
 * only while the view is attached, reacts to the view's own activity being paused or resumed.
 * Stopping playback also shows the video surface and hides the icon.
 */
package com.brivivia.android.ui2.home.widget.banner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TextureVideoView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.entity.ImageInfo;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * 头部广告视频控件
 */
public class BannerVideoView extends RelativeLayout implements BaseLifeCycleFragment.VisibilityListener {
    /**
     * Holds the view weakly because the Application keeps registered callbacks. It acts only when
     * no fragment is set and the view's context is the very activity being reported, so other
     * activities are ignored.
     */
    public static class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
        public final WeakReference<BannerVideoView> viewRef;

        public ActivityLifecycleListener(BannerVideoView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            final BannerVideoView view = viewRef.get();
            if(view == null){
                return;
            }
            if(view.lifeCycleFragment == null && view.getContext() == activity){
                view.stopOnHidden();
            }
        }
        @Override
        public void onActivityResumed(Activity activity) {
            final BannerVideoView view = viewRef.get();
            if(view == null){
                return;
            }
            if(view.lifeCycleFragment == null && view.getContext() == activity){
                // A resume pauses playback rather than starting it, while a pause stops playback
                // and shows the surface.
                view.pauseOnHidden();
            }
        }
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override
        public void onActivityStarted(Activity activity) {}
        @Override
        public void onActivityStopped(Activity activity) {}
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override
        public void onActivityDestroyed(Activity activity) {}
    }
    /**
     * Created together with the view and reused on every attach, so on detach the same instance
     * can be unregistered.
     */
    public ActivityLifecycleListener lifecycleListener = new ActivityLifecycleListener(this);
    public TextureVideoView videoView;
    public ImageInfo imageInfo;
    public ImageView screenIcon;
    public Application mApp;
    public BaseLifeCycleFragment lifeCycleFragment;
    public String uniqueId=UUID.randomUUID().toString();

    /**
     * Moves this visibility listener from the previous fragment to the new one. Passing null
     * unhooks it and returns control to the activity callbacks.
     */
    public void setCurrBaseLifeCycleFragment(BaseLifeCycleFragment lifeCycleFragment) {
        if(this.lifeCycleFragment != null){
            this.lifeCycleFragment.removeVisibilityListener(this);
            this.lifeCycleFragment = null;
        }
        this.lifeCycleFragment = lifeCycleFragment;
        if(this.lifeCycleFragment != null){
            this.lifeCycleFragment.addVisibilityListener(this);
        }
    }

    public BannerVideoView(Context context) {
        super(context);
        initView();
    }
    public final void initView() {
        // Inflates with this view as the root, so the layout's children become this view's
        // children and the two lookups below find them.
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.app_view_banner_video_player, this);
        videoView = findViewById(R.id.video_view);
        screenIcon = findViewById(R.id.iv_screen_icon);
    }

    public BannerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * When isShowSurface is true, this also makes the video view visible and hides the icon.
     */
    public void stopPlayback(boolean isShowSurface) {
        videoView.stopPlayback();
        if(isShowSurface){
            showVideoSurface();
        }
    }
    public void pausePlayback() {
        if(videoView!=null) {
            videoView.pause();
            videoView.clearFocus();
        }
    }
    public void resetPlayback(){
        stopPlayback(true);
    }
    public final void stopOnHidden(){
        stopPlayback(true);
    }
    public final void pauseOnHidden(){
        pausePlayback();
    }
    public final void showVideoSurface() {
        videoView.clearFocus();
        videoView.setVisibility(View.VISIBLE);
        screenIcon.setVisibility(View.GONE);

    }
    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        pauseOnHidden();
    }
    @Override
    public void onInvisible() {
        stopOnHidden();
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }
    @Override
    public void onAttachedToWindow() {
        // Fetches the Application once and keeps it. Registration happens on every attach and is
        // undone in onDetachedFromWindow.
        if (mApp == null) {
            mApp = (Application) BaseApplication.getAppContext();
        }
        mApp.registerActivityLifecycleCallbacks(lifecycleListener);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        if (mApp != null) {
            mApp.unregisterActivityLifecycleCallbacks(lifecycleListener);
        }
        super.onDetachedFromWindow();
        // Clears the fragment link on detach, so after a reattach the activity callbacks control
        // playback until a fragment is set again.
        if(this.lifeCycleFragment != null){
            this.lifeCycleFragment.removeVisibilityListener(this);
            this.lifeCycleFragment = null;
        }
    }

}
