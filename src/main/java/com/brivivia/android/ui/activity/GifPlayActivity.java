/*
 * Shows one GIF full screen from the ImageInfo in the imageInfo extra, and closes on a tap or when
 * that extra is missing. onCreate may first request landscape for a wide GIF, then sizes the
 * ImageView to fit the screen and calls loadGif. loadGif shows a disk copy named by the MD5 of the
 * GIF URL when one exists. Otherwise it downloads the GIF through Glide on a background task,
 * copies it to that path, and displays it on the main thread after a short delay, or shows a toast
 * and closes on failure.
 */
package com.brivivia.android.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import util.FileUtils;
import util.SignUtils;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.LoadingView;
import com.bumptech.glide.Glide;

import app.helper.AppUtils;
import app.helper.ImageCacheConfig;

import app.sdk.AsyncHelper;

import java.io.File;
import java.util.concurrent.ExecutionException;

//gif图播放
public class GifPlayActivity extends BaseActivity {

    @BindView(R.id.loading_view)
    public LoadingView mLoadingView;
    @BindView(R.id.iv_gif)
    public ImageView mIvGif;
    public ImageInfo imageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_gif_play;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imageInfo = getIntent().getParcelableExtra("imageInfo");

        // The tap-to-close listener is set before the null check.
        mIvGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (imageInfo == null) {
            finish();
            return;
        }
        //横版gif在竖屏时切换为横屏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // A GIF that is wider than tall, seen in portrait, requests landscape and returns
            // without loading in this pass.
            if (imageInfo.getGifH() < imageInfo.getGifW()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                return;
            }
        }
        mLoadingView.setVisibility(View.VISIBLE);
        int[] size = AppUtils.getScreenSize();
        int height = imageInfo.getGifH();
        int width = imageInfo.getGifW();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvGif.getLayoutParams();
        // Compares aspect ratios by cross-multiplying, with size[0] used as the width and size[1]
        // as the height. For a 400×200 GIF on {1080,1920}, 200×1080 < 400×1920, so the view is
        // 1080 wide and 1080×200/400 = 540 tall. Otherwise the height fills the screen and the
        // width is scaled, rounding down by integer division.
        if (height * size[0] < width * size[1]) {
            params.width = size[0];
            params.height = size[0] * height / width;
        } else {
            imageInfo.setHeight(size[1]);
            imageInfo.setWidth(size[1] * width / height);
            params.width = size[1] * width / height;
            params.height = size[1];
        }
        loadGif();
    }

    public final void loadGif() {
        // The cache file name is the MD5 of the GIF URL, so the same URL always maps to the same
        // file.
        final File file = new File(ImageCacheConfig.imageDiskCacheDir + SignUtils.md5(imageInfo.getGifUrl()) + ".gif");
        if (file.exists()) {
            mLoadingView.setVisibility(View.GONE);
            Glide.with(this).load(file).into(mIvGif);
            return;
        }
        AsyncHelper.runAsync(new AsyncHelper.Task<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    String gifUrl = ImageCacheConfig.imageDiskCacheDir + SignUtils.md5(imageInfo.getGifUrl()) + ".gif";
                    // Integer.MIN_VALUE is Glide's original-size value. get() blocks until the
                    // download finishes, which is acceptable here because this runs in the
                    // background task.
                    File f = Glide.with(GifPlayActivity.this)
                            .download(imageInfo.getGifUrl())
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    File file = new File(gifUrl);
                    // Any old file at the target path is deleted first, so the copy always writes
                    // a fresh file.
                    if (file.exists()) {
                        FileUtils.delete(gifUrl);
                    }
                    if (f != null && !file.exists()) {
                        FileUtils.copyFile(f.getPath(), gifUrl);
                    }
                    return true;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        }, new AsyncHelper.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // The activity may have finished during the download, so the result is dropped
                // then.
                if (!SdkUtil.isAlive(GifPlayActivity.this)) {
                    return;
                }
                if (result) {
                    // Shows the file after 200 ms, checking again that the activity is alive and
                    // that the file exists.
                    mIvGif.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingView.setVisibility(View.GONE);
                            File file = new File(ImageCacheConfig.imageDiskCacheDir + SignUtils.md5(imageInfo.getGifUrl()) + ".gif");
                            if (SdkUtil.isAlive(GifPlayActivity.this) && file.exists()) {
                                Glide.with(GifPlayActivity.this).load(file).into(mIvGif);
                            }
                        }
                    }, 200);
                } else {
                    // On any failure, the toast is shown and the screen closes.
                    showToast("加载gif图片失败，请重试");
                    finish();
                }
            }
        });
    }
}
