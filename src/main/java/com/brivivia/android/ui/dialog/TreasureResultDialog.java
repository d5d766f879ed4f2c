/*
 * Shows the outcome of a treasure draw: a win or lose headline and icon, the winner's avatar and
 * name, the issue number and the winning numbers. The info constructor chains to the themed one,
 * whose setContentView override inflates the layout and binds the views. This means the fields are
 * ready when updateResultView fills them. The views are unbound when the dialog leaves its window.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.bumptech.glide.Glide;

import app.page.BaseReceiverPresenter;

import app.dialog2.PresenterDialog;

public class TreasureResultDialog extends PresenterDialog {

    /**
     * Returned by the bind in setContentView and used in onDetachedFromWindow to release the
     * bindings.
     */
    public Unbinder unbinder;

    @BindView(R.id.iv_draw_icon)
    public ImageView mIvDrawIcon;
    @BindView(R.id.iv_winner_avatar)
    public ImageView mIvWinnerAvatar;
    @BindView(R.id.tv_draw_result)
    public TextView mTvDrawResult;
    @BindView(R.id.tv_draw_result_desc)
    public TextView mTvDrawResultDesc;
    @BindView(R.id.tv_winner)
    public TextView mTvWinner;
    @BindView(R.id.tv_product_id)
    public TextView mTvProductId;
    @BindView(R.id.tv_winning_numbers)
    public TextView mTvWinningNumbers;
    @BindView(R.id.tv_close)
    public TextView mTvClose;

    public SeizeTreasureBaseInfo treasureInfo;

    public TreasureResultDialog(Activity activity, SeizeTreasureBaseInfo treasureInfo) {
        // The themed constructor runs first, so the views exist before updateResultView reads
        // treasureInfo.
        this(activity, R.style.PpxAppTheme_Dialog);
        this.treasureInfo = treasureInfo;
        updateResultView();
    }

    public TreasureResultDialog(Activity activity, int theme) {
        super(activity, theme);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_treasure_result_with_product_id);

        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Wrap content in both directions and centred, so the layout sets the window's size.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        layoutParams.gravity = Gravity.CENTER;

        this.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflated here rather than by id so the same root view can be handed to ButterKnife.
        View view = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(view);
        unbinder = ButterKnife.bind(this, view);
    }

    @OnClick(R.id.tv_close)
    public void onClick() {
        dismiss();
    }

    public final void updateResultView() {
        // Null info leaves the layout's defaults in place.
        if (treasureInfo == null) {
            return;
        }
        // Status 2 shows the winning texts and icon and status 3 the losing ones; any other status
        // keeps the layout defaults for headline, description and icon.
        if (treasureInfo.getStatus() == 2) {
            mTvDrawResult.setText("哇哦，中奖啦！");
            mTvDrawResultDesc.setText("去\"消息中心\"查看该中奖消息");
            mIvDrawIcon.setImageResource(R.drawable.app_img_treasure_winner);
        } else if (treasureInfo.getStatus() == 3) {
            mTvDrawResult.setText("哎呀，没有中奖");
            mTvDrawResultDesc.setText("再接再厉，大奖还在等着你");
            mIvDrawIcon.setImageResource(R.drawable.app_img_treasure_lose);
        }
        UserInfo info = treasureInfo.getUser();
        // Without a user, the avatar and winner name are left untouched; the avatar shows a
        // placeholder while loading.
        if (info != null) {
            Glide.with(getContext())
                    .load(info.getUserHeadUrl())
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(mIvWinnerAvatar);
            mTvWinner.setText(info.getUserName());
        }
        // The issue is suffixed with 期; for example, issue 12 shows as 12期.
        mTvProductId.setText(treasureInfo.getOpenIssue() + "期");
        mTvWinningNumbers.setText(treasureInfo.getWinningNum());
    }

    /**
     * No presenter is created for this dialog.
     */
    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }
}
