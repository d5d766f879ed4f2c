/*
 * Shows one full-screen picture with a close button. A tap on the picture logs a click event and
 * opens the gifted game's detail page with this pop-up as the source. Any tap on either view
 * dismisses the dialog.
 */
package popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;
import stats.JumpHandler;

/**
 * The channel gift pop-up: the gift picture of the channel the app came from; a tap opens the
 * gifted game's detail page.
 */
public class ChannelGiftDialog extends Dialog implements View.OnClickListener {

    public String imageUrl;
    public String appId;

    public ChannelGiftDialog(Activity activity, String imageUrl, String appId) {
        super(activity, R.style.FloatDialogTheme);
        this.imageUrl = imageUrl;
        this.appId = appId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_promotion_hd);
        // Touches outside the window do not dismiss it, so only the picture or the close button
        // ends it.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // The window needs a live decor to size. The null check guards against a dialog
            // without a window.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // This pop-up has no "don't remind" option, so the shared layout's row for it is hidden.
        findViewById(R.id.layout_no_remind).setVisibility(View.GONE);
        ImageView imageView = findViewById(R.id.iv_image);
        Glide.with(getContext()).load(imageUrl).into(imageView);
        imageView.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both the picture and the close button run this listener. Only the picture leads to the
        // game, and both fall through to dismiss().
        if (v.getId() == R.id.iv_image) {
            JumpHandler.onEvent("渠道礼包弹窗-点击");
            JumpNavigator.openGameDetailWithSource(appId, "", "渠道礼包弹窗");
        }
        dismiss();
    }
}
