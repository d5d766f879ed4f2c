/*
 * Default home card tab: its presenter loads cards of type 0 through HomeCardViewFragmentDL. It
 * names the result event as the fixed prefix plus the empty key.
 */
package com.brivivia.android.ui2.home;

import androidx.annotation.NonNull;

import com.brivivia.android.ui2.home.loader.HomeCardViewFragmentDL;

import app.home2.CardPresenter;

/**
 * 首页 - 综合
 */
public class CommonCardViewFragment extends BaseCardViewFragment<CardPresenter> {
	public final int cardType = 0;				// 卡片类型

	public final String cardKey = "";						// 卡片key

	@Override
    public CardPresenter createPresenter() {
        return new CardPresenter(this) {

			@Override
			public void requestRefresh() {
				// 卡片类型
				HomeCardViewFragmentDL.loadCards(cardType, "BUS_REFRESH_HOME_CARD_RESULT_PRE" + getKey());
			}


			@NonNull
			@Override
			public String getKey() {
				return cardKey;
			}
		};
    }

	@Override
	public String getEmptyMessage() {
		return "界面搭建中，敬请期待";
	}
}
