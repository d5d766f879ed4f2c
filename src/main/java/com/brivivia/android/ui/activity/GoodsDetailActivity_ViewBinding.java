/*
 * Looks up every view of GoodsDetailActivity in a source view and stores each one in the matching
 * activity field. Taps on five of those views go to the activity's single onClick through
 * debounced listeners. The constructor that takes only the activity uses the window's decor view
 * as the source, so the content view must already be set. unbind clears every field and listener,
 * and a binding can be unbound only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;

/**
 * Binds GoodsDetailActivity's views and sends clicks on the game icon, more, modify, operate and
 * submit views to its onClick.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
    public GoodsDetailActivity target;
    public View[] clickViews;

    /**
     * The decor view covers the whole window, so the ids are searched in whatever setContentView
     * installed. If this runs before the content view is set, the required lookups below fail.
     */
    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;
        target.mIvGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mIvGameIcon'", ImageView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_game_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        // mBtnMagic must be a MagicButton and mViewNinePhoto a NineGridlayout, so these ids need
        // those custom widgets in the layout; a plain Button or layout would fail the type check.
        target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        target.mTvGameClassName = Utils.findRequiredViewAsType(source, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvAltName = Utils.findRequiredViewAsType(source, R.id.tv_alt_name, "field 'mTvAltName'", TextView.class);
        target.mTvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'mTvServerName'", TextView.class);
        target.mTvSecondPwdTxt = Utils.findRequiredViewAsType(source, R.id.tv_second_pwd_txt, "field 'mTvSecondPwdTxt'", TextView.class);
        target.mTvSecondPwdTip = Utils.findRequiredViewAsType(source, R.id.tv_second_pwd_tip, "field 'mTvSecondPwdTip'", TextView.class);
        target.mLayoutSecondPwd = Utils.findRequiredViewAsType(source, R.id.layout_second_pwd, "field 'mLayoutSecondPwd'", LinearLayout.class);
        target.mTvVerifyDesc = Utils.findRequiredViewAsType(source, R.id.tv_verify_desc, "field 'mTvVerifyDesc'", TextView.class);
        target.mTvVerifySuccess = Utils.findRequiredViewAsType(source, R.id.tv_verify_success, "field 'mTvVerifySuccess'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mViewNinePhoto = Utils.findRequiredViewAsType(source, R.id.view_nine_photo, "field 'mViewNinePhoto'", NineGridlayout.class);
        target.mRecyclerViewRelative = Utils.findRequiredViewAsType(source, R.id.recycler_view_relative, "field 'mRecyclerViewRelative'", RecyclerView.class);
        target.mLayoutRelativeTrade = Utils.findRequiredViewAsType(source, R.id.layout_relative_trade, "field 'mLayoutRelativeTrade'", LinearLayout.class);
        target.mLayoutSubmit = Utils.findRequiredViewAsType(source, R.id.layout_submit, "field 'mLayoutSubmit'", LinearLayout.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        target.mLayoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'mLayoutStatus'", RelativeLayout.class);
        target.mTvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'mTvModify'", TextView.class);
        target.mTvStatusTips = Utils.findRequiredViewAsType(source, R.id.tv_status_tips, "field 'mTvStatusTips'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
        target.mTvYhGuoShenDesc = Utils.findRequiredViewAsType(source, R.id.tv_yh_guoshen_desc, "field 'mTvYhGuoShenDesc'", TextView.class);
        target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollview'", NestedScrollView.class);
        // All five click ids are also bound as fields above, so each of these views is fetched
        // twice. The order of this array is the order of clickViews. Since one onClick serves all
        // five, it has to tell the views apart by their ids.
        int[] clickIds = {R.id.iv_game_icon, R.id.iv_more, R.id.tv_modify, R.id.tv_operate, R.id.tv_submit};
        clickViews = new View[clickIds.length];
        for (int i = 0; i < clickIds.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onClick'");
            // The debouncing listener lets one tap through and ignores further debounced taps
            // until it enables clicks again on the next main-thread pass. A quick double tap on
            // submit or operate therefore reaches onClick only once.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // target is cleared on the first call, so a second unbind lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The click listeners captured the activity directly, so they keep calling onClick after
        // this line until they are removed below.
        this.target = null;
        // Nulling each field lets the activity drop its views. Any activity code that runs after
        // unbind must expect these fields to be null.
        target.mIvGameIcon = null;
        target.mTvGameName = null;
        target.mTvSuffixTag = null;
        target.mIvMore = null;
        target.mBtnMagic = null;
        target.mTvGameClassName = null;
        target.mTvFileSize = null;
        target.mTvPrice = null;
        target.mTvAltName = null;
        target.mTvServerName = null;
        target.mTvSecondPwdTxt = null;
        target.mTvSecondPwdTip = null;
        target.mLayoutSecondPwd = null;
        target.mTvVerifyDesc = null;
        target.mTvVerifySuccess = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mViewNinePhoto = null;
        target.mRecyclerViewRelative = null;
        target.mLayoutRelativeTrade = null;
        target.mLayoutSubmit = null;
        target.mTvSubmit = null;
        target.mLayoutStatus = null;
        target.mTvModify = null;
        target.mTvStatusTips = null;
        target.mTvTime = null;
        target.mTvStatus = null;
        target.mTvOperate = null;
        target.mTvYhGuoShenDesc = null;
        target.mNestedScrollview = null;
        // Listeners are detached before the array is dropped. clickViews is null afterwards, so
        // this loop would throw on a second pass, but the target check above stops a second pass
        // from getting this far.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
