/*
 * ButterKnife view binding for LotteryActivity. The constructor looks up each required view in the
 * source layout, casts it and assigns it to the activity's fields. It also routes clicks on the
 * sign-rule icon to onViewClicked through a debouncing listener. unbind nulls those fields,
 * removes the listener and may run only once; a second call throws IllegalStateException.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.lottery.LotteryPanelView;
import com.brivivia.android.ui2.syritia.widget.SyritiaUserImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LotteryActivity_ViewBinding implements Unbinder {
	public LotteryActivity target;

	public View signRuleView;

	@UiThread
	public LotteryActivity_ViewBinding(final LotteryActivity target, View source) {
		this.target = target;

		View view;
		target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", SyritiaUserImageView.class);
		target.mIvGradeCrown = Utils.findRequiredViewAsType(source, R.id.iv_grade_crown, "field 'mIvGradeCrown'", ImageView.class);
		target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
		target.mLotteryPanel = Utils.findRequiredViewAsType(source, R.id.lottery_panel, "field 'mLotteryPanel'",
				LotteryPanelView.class);
		// The sign-rule view is looked up once as a plain View. It fills mIvSignRule and is also
		// kept in signRuleView, so unbind can remove its listener.
		view = Utils.findRequiredView(source, R.id.iv_sign_rule,
				"field 'mIvSignRule' and method 'onViewClicked'");
		target.mIvSignRule = Utils.castView(view, R.id.iv_sign_rule, "field 'mIvSignRule'", ImageView.class);
		signRuleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mLayoutScrollview = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'mLayoutScrollview'", ScrollView.class);
		target.mTvLotteryRule = Utils.findRequiredViewAsType(source, R.id.tv_lottery_rule, "field 'mTvLotteryRule'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LotteryActivity target = this.target;
		// this.target is nulled before anything else, so any later unbind call fails at this
		// check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvHead = null;
		target.mIvGradeCrown = null;
		target.mTvScore = null;
		target.mLotteryPanel = null;
		target.mIvSignRule = null;
		target.mLayoutScrollview = null;
		target.mTvLotteryRule = null;

		signRuleView.setOnClickListener(null);
		signRuleView = null;
	}
}
