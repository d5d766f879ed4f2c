/*
 * Binds the nineteen views of a MyCommentListAdapter comment row to the AppViewHolder fields, and
 * later releases them. The constructor finds each view by id in the row's root. It fails if a view
 * is missing or is not of the requested class, so the layout and the field types must match.
 * unbind nulls every field and may be called only once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;
import com.brivivia.android.ui2.syritia.widget.SyritiaUserImageView;

import butterknife.internal.Utils;

public class MyCommentListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It becomes null once unbind has run, and that is how a repeated
     * unbind is detected.
     */
    public MyCommentListAdapter.AppViewHolder target;

    @UiThread
    public MyCommentListAdapter$AppViewHolder_ViewBinding(MyCommentListAdapter.AppViewHolder target, View source) {
        this.target = target;

        // Each lookup passes a field description, which is used in the error message when the view
        // is absent.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        // The avatar view must be an SyritiaUserImageView, because AvatarLoader draws the
        // head and frame into it.
        target.mIvUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'mIvUserhead'", SyritiaUserImageView.class);
        // The game header and the strategy header are separate layouts, and the adapter shows one
        // of them in each row.
        target.mLayoutHeadGame = Utils.findRequiredViewAsType(source, R.id.layout_head_game, "field 'mLayoutHeadGame'", LinearLayout.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mTvGameClassName = Utils.findRequiredViewAsType(source, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
        target.mLayoutHeadStrategy = Utils.findRequiredViewAsType(source, R.id.layout_head_strategy, "field 'mLayoutHeadStrategy'", LinearLayout.class);
        target.mTvStrategyTitle = Utils.findRequiredViewAsType(source, R.id.tv_strategy_title, "field 'mTvStrategyTitle'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
        // The content and photo grid fields use the app's ExpandTextView and NineGridlayout
        // classes, so the layout must declare exactly these types at these ids.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ExpandTextView.class);
        target.mViewNinePhoto = Utils.findRequiredViewAsType(source, R.id.view_nine_photo, "field 'mViewNinePhoto'", NineGridlayout.class);
        target.mTvShowAll = Utils.findRequiredViewAsType(source, R.id.tv_show_all, "field 'mTvShowAll'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        // The comment-count and praise-count areas are bound as layouts as well as by their inner
        // icon and text. The adapter toggles visibility on both layouts and listens for clicks on
        // the praise layout.
        target.mLayoutCommentNum = Utils.findRequiredViewAsType(source, R.id.layout_comment_num, "field 'mLayoutCommentNum'", LinearLayout.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
        target.mLayoutPraiseNum = Utils.findRequiredViewAsType(source, R.id.layout_praise_num, "field 'mLayoutPraiseNum'", LinearLayout.class);
        target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
        target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCommentListAdapter.AppViewHolder target = this.target;
        // Throws on a second call, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.mIvIcon = null;
        target.mIvUserhead = null;
        target.mLayoutHeadGame = null;
        target.mTvGameName = null;
        target.mTvGameClassName = null;
        target.mLayoutHeadStrategy = null;
        target.mTvStrategyTitle = null;
        target.mTvScore = null;
        target.mLayoutScore = null;
        target.mTvContent = null;
        target.mViewNinePhoto = null;
        target.mTvShowAll = null;
        target.mTvTime = null;
        target.mTvDelete = null;
        target.mLayoutCommentNum = null;
        target.mTvCommentNum = null;
        target.mLayoutPraiseNum = null;
        target.mIvPraise = null;
        target.mTvPraiseNum = null;
    }
}
