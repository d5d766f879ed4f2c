/*
 * Shows the result of a treasure-draw purchase from a SeizeTreasureBaseInfo passed in the intent:
 * product, issue, time, number of shares, the codes bought and the bonus points. There is no
 * presenter; the fields are filled once in onCreate. "Complete" closes the page, and "check
 * history" opens the record page and then closes this one.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.page.BaseReceiverPresenter;

import app.core.JumpNavigator;

/**
 * 夺宝购买的结果页
 */

public class TreasurePayResultActivity extends BaseTitleActivity {

    /**
     * Intent key under which the caller puts the Parcelable purchase info.
     */
    public static String EXTRA_INFO_KEY = "KEY_INFO";

    @BindView(R.id.tv_product_open_num)
    public TextView mTvProductOpenNum;           //商品期号
    @BindView(R.id.tv_product_id)
    public TextView mTvProductId;                //产品ID
    @BindView(R.id.tv_date)
    public TextView mTvDate;                     //购买时间
    @BindView(R.id.tv_buy_num)
    public TextView mTvBuyNum;                   //本次购买份数
    @BindView(R.id.tv_treasure_code_nums)
    public TextView mTvTreasureCodeNums;         //本次购买的夺宝码/幸运码
    @BindView(R.id.tv_integration)
    public TextView mTvIntegration;              //赠送积分

    @BindView(R.id.bt_complete)
    public AlphaButton mBtComplete;
    @BindView(R.id.bt_check_history)
    public AlphaButton mBtCheckHistory;

    public SeizeTreasureBaseInfo info;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_treasure_pay_result;
    }

    /**
     * This page loads nothing, so it has no presenter.
     */
    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


         // Without the extra, info is null and every text keeps its layout default.
         info = getIntent().getParcelableExtra(EXTRA_INFO_KEY);
        if (info != null) {
            mTvProductId.setText(info.getProductName());
            mTvProductOpenNum.setText(String.valueOf(info.getOpenIssue()));
            mTvDate.setText(info.getBuyTime());
            mTvBuyNum.setText(String.valueOf(info.getBuyCount()));
            StringBuilder stringBuilder = new StringBuilder();
            // Codes are joined with "、" and no trailing separator: {12, 34, 56} gives "12、34、56",
            // and an empty array gives empty text.
            int buyCodes[] = info.getBuyCodes();
            for (int x = 0; x < buyCodes.length; x++){
                if (x < buyCodes.length - 1){
                    stringBuilder.append( buyCodes[x] + "、");
                }else{
                    stringBuilder.append( buyCodes[x]);
                }
            }
            mTvTreasureCodeNums.setText(stringBuilder.toString());
           mTvIntegration.setText(info.getScore() + "积分");
        }

    }


    @OnClick({R.id.bt_complete, R.id.bt_check_history})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.bt_complete:  //完成
                finish();
                break;
            case R.id.bt_check_history: //查看记录
                // The page closes after opening the record page, so going back skips this result.
                JumpNavigator.openMyTreasureRecord();
                finish();
                break;
            default:
                break;
        }
    }





}
