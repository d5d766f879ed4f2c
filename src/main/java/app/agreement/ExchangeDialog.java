/*
 * Shows one goods entry in a title-less dialog and lets the user exchange it. Goods can arrive
 * before or after the views exist: setGoods stores them but binds only once onCreate has found the
 * views, and onCreate binds again at its end, so either order fills the card. reset redraws just
 * the countdown and the button from the stored goods and the exchangeEnabled flag. Both
 * setExchangeEnabled and bindGoods go through reset.
 */
package app.agreement;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IntegralGoodsInfo;
import com.bumptech.glide.Glide;

/**
 * The points-mall goods card: picture, name, cost, description, the time left to exchange it and
 * the user's points; its exchange button hands the goods to the listener.
 */
public class ExchangeDialog extends Dialog {

    public interface ExchangeListener {
        void onGoodsClick(int position, IntegralGoodsInfo goodsInfo);
    }

    public final ExchangeListener listener;
    public IntegralGoodsInfo goodsInfo;
    public int position;
    /**
     * Shown as text in the card; the dialog itself never compares it with the goods' cost.
     */
    public long myIntegral;
    /**
     * Combined with the goods' time left in reset; it defaults to true, so the button depends on
     * time alone until setExchangeEnabled(false).
     */
    public boolean exchangeEnabled = true;

    public ImageView iconView;
    public TextView titleView;
    public TextView costView;
    public TextView descView;
    public TextView remarkView;
    public TextView countdownView;
    public TextView myIntegralView;
    public TextView exchangeButton;

    public ExchangeDialog(Context context, ExchangeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_integral_exchange);
        iconView = findViewById(R.id.iv_icon);
        titleView = findViewById(R.id.tv_title);
        costView = findViewById(R.id.tv_cost);
        descView = findViewById(R.id.tv_desc);
        remarkView = findViewById(R.id.tv_remark);
        countdownView = findViewById(R.id.tv_countdown);
        myIntegralView = findViewById(R.id.tv_my_integral);
        exchangeButton = findViewById(R.id.btn_exchange);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog is dismissed first; with no goods bound, the tap only closes it.
                if (listener != null && goodsInfo != null) {
                    listener.onGoodsClick(position, goodsInfo);
                }
            }
        });
        bindGoods();
    }

    public void setGoods(int position, IntegralGoodsInfo goodsInfo, long myIntegral) {
        this.position = position;
        this.goodsInfo = goodsInfo;
        this.myIntegral = myIntegral;
        bindGoods();
    }

    public void setExchangeEnabled(boolean enabled) {
        this.exchangeEnabled = enabled;
        reset();
    }

    /**
     * Shows the goods' time left and the button's state again (called on each countdown tick).
     */
    public void reset() {
        // Before onCreate or before goods are set this does nothing, and the next bindGoods
        // repeats it.
        if (exchangeButton == null || goodsInfo == null) {
            return;
        }
        long seconds = goodsInfo.getEndTime();
        countdownView.setVisibility(seconds > 0 ? View.VISIBLE : View.GONE);
        if (seconds > 0) {
            countdownView.setText("剩余兑换时间：" + formatSeconds(seconds));
        }
        // Zero seconds hides the countdown yet keeps the button enabled, since 0 > -1. A value of
        // -1 or less disables the button and shows the goods' status text, or the fixed fallback
        // when that text is empty.
        boolean enabled = exchangeEnabled && seconds > -1;
        exchangeButton.setEnabled(enabled);
        exchangeButton.setText(enabled ? "立即兑换" : (TextUtils.isEmpty(goodsInfo.getStatusTxt()) ? "已结束" : goodsInfo.getStatusTxt()));
    }

    public final void bindGoods() {
        if (titleView == null || goodsInfo == null) {
            return;
        }
        Glide.with(getContext()).load(goodsInfo.getImgurl()).into(iconView);
        titleView.setText(goodsInfo.getTitle());
        costView.setText(goodsInfo.getCost() + "积分");
        descView.setText(goodsInfo.getDescList());
        remarkView.setText(goodsInfo.getRemark());
        myIntegralView.setText("我的积分：" + myIntegral);
        reset();
    }

    /**
     * Seconds as "d天hh:mm:ss" (days only when there are any).
     */
    public static String formatSeconds(long seconds) {
        // For example, 90061 seconds gives 1 day with 3661 seconds left, shown as 1天01:01:01; 3661
        // alone gives 01:01:01.
        long days = seconds / 86400;
        String time = String.format("%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }
}
