/*
 * Binds the children of an inflated fragment layout to the fragment's fields and wires five
 * layouts to the fragment's click handler, then undoes both in unbind. The constructor takes the
 * root view, looks up each child by resource id as the class the field expects, and writes it
 * straight into the fragment. For the five clickable layouts it also keeps the found view in its
 * own field and sets a listener that forwards to onViewClicked. The fragment reference lives in
 * target from construction until unbind, which nulls every field the constructor set, detaches the
 * five listeners and drops its own references. unbind succeeds once per instance; a second call
 * throws.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.HomeModuleIndicator;
import com.brivivia.android.ui.widget.HomeModuleTab;
import com.brivivia.android.ui.widget.container.HomeAmwayHView;
import com.brivivia.android.ui.widget.container.HomeClassAppListView;
import com.brivivia.android.ui.widget.container.HomeClassView;
import com.brivivia.android.ui.widget.container.HomeCommonGameHView;
import com.brivivia.android.ui.widget.container.HomeNewGameHView;
import com.brivivia.android.ui.widget.container.HomeNewServerHView;
import com.brivivia.android.ui.widget.container.HomePageGameHView;
import com.brivivia.android.ui.widget.container.HomeRankGameHView;
import com.brivivia.android.ui.widget.container.HomeSaleRoleHView;
import com.brivivia.android.ui.widget.container.HomeTopicBannerHView;
import com.brivivia.android.ui.widget.container.HomeTopicGameHView;
import com.brivivia.android.ui.widget.container.HomeVideoGameHView;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import binding.DebouncingClickListener;
import binding.ViewUtils;

/**
 * As an Unbinder, one instance covers one fragment view: every binding is made in the constructor
 * and released in unbind, with no other methods in between.
 */
public class HomeMainBtHotFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as proof that it already
     * ran, so this field doubles as a once-only guard.
     */
    public HomeMainBtHotFragment target;
    /**
     * Each view that got a click listener is also kept in a field of this binding, because unbind
     * must call setOnClickListener(null) on it after the fragment's own fields are nulled. Two of
     * these views, all new and all rank, have no fragment field at all.
     */
    public View viewLayoutAllNewServer;
    public View viewLayoutAllH5;
    public View viewLayoutAllSaleRole;
    public View viewLayoutAllNew;
    public View viewLayoutAllRank;

    /**
     * The UiThread annotation marks this for the main thread, since it touches views and sets
     * listeners. The fragment parameter is final because each anonymous listener below captures
     * it.
     */
    @UiThread
    public HomeMainBtHotFragment_ViewBinding(final HomeMainBtHotFragment homeMainBtHotFragment, View view) {
        this.target = homeMainBtHotFragment;
        // Each findRequiredViewAsType call searches the same root view for the given id and
        // returns the match as the given class. The string names the fragment field being filled,
        // matching the assignment on the same line.
        homeMainBtHotFragment.mViewScroll = ViewUtils.findRequiredViewAsType(view, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        homeMainBtHotFragment.mRvNewUserBestQuality = ViewUtils.findRequiredViewAsType(view, R.id.rv_newuser_best_quality, "field 'mRvNewUserBestQuality'", RecyclerView.class);
        homeMainBtHotFragment.mViewCollectionHot = ViewUtils.findRequiredViewAsType(view, R.id.view_collection_hot, "field 'mViewCollectionHot'", HomePageGameHView.class);
        homeMainBtHotFragment.mViewCollectionNew = ViewUtils.findRequiredViewAsType(view, R.id.view_collection_new, "field 'mViewCollectionNew'", HomeNewGameHView.class);
        homeMainBtHotFragment.mViewCollectionRec = ViewUtils.findRequiredViewAsType(view, R.id.view_collection_rec, "field 'mViewCollectionRec'", HomePageGameHView.class);
        homeMainBtHotFragment.mViewCollectionRank = ViewUtils.findRequiredViewAsType(view, R.id.view_collection_rank, "field 'mViewCollectionRank'", HomeRankGameHView.class);
        homeMainBtHotFragment.mModuleTabRank = ViewUtils.findRequiredViewAsType(view, R.id.module_tab_rank, "field 'mModuleTabRank'", HomeModuleTab.class);
        homeMainBtHotFragment.mViewCollectionNewServer = ViewUtils.findRequiredViewAsType(view, R.id.view_collection_new_server, "field 'mViewCollectionNewServer'", HomeNewServerHView.class);
        homeMainBtHotFragment.mLayoutTitleNew = ViewUtils.findRequiredViewAsType(view, R.id.layout_title_new, "field 'mLayoutTitleNew'", LinearLayout.class);
        homeMainBtHotFragment.mLayoutTitleRank = ViewUtils.findRequiredViewAsType(view, R.id.layout_title_rank, "field 'mLayoutTitleRank'", LinearLayout.class);
        homeMainBtHotFragment.mViewCollectionVideo = ViewUtils.findRequiredViewAsType(view, R.id.view_collection_video, "field 'mViewCollectionVideo'", HomeVideoGameHView.class);
        homeMainBtHotFragment.mLayoutTitleVideo = ViewUtils.findRequiredViewAsType(view, R.id.layout_title_video, "field 'mLayoutTitleVideo'", LinearLayout.class);
        homeMainBtHotFragment.mTvTitleNew = ViewUtils.findRequiredViewAsType(view, R.id.tv_title_new, "field 'mTvTitleNew'", TextView.class);
        homeMainBtHotFragment.mTvTitleVideo = ViewUtils.findRequiredViewAsType(view, R.id.tv_title_video, "field 'mTvTitleVideo'", TextView.class);
        homeMainBtHotFragment.mTvTitleRec = ViewUtils.findRequiredViewAsType(view, R.id.tv_title_rec, "field 'mTvTitleRec'", TextView.class);
        homeMainBtHotFragment.mLayoutTitleRec = ViewUtils.findRequiredViewAsType(view, R.id.layout_title_rec, "field 'mLayoutTitleRec'", LinearLayout.class);
        // For a layout that is both a field and a click target, the view is looked up once as a
        // plain View. It is then cast to LinearLayout for the fragment field, while the uncast
        // reference goes into this binding's own field and receives the listener. The string names
        // both the field and the handler.
        View allNewServer = ViewUtils.findRequiredView(view, R.id.layout_all_new_server, "field 'mLayoutAllNewServer' and method 'onViewClicked'");
        homeMainBtHotFragment.mLayoutAllNewServer = ViewUtils.castView(allNewServer, R.id.layout_all_new_server, "field 'mLayoutAllNewServer'", LinearLayout.class);
        this.viewLayoutAllNewServer = allNewServer;
        // doClick is the method this DebouncingClickListener subclass overrides. It passes the
        // view it receives to onViewClicked, the one handler shared by all five click targets, so
        // the fragment has to tell the targets apart from that view.
        allNewServer.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                homeMainBtHotFragment.onViewClicked(v);
            }
        });
        homeMainBtHotFragment.mLayoutTitleNewServer = ViewUtils.findRequiredViewAsType(view, R.id.layout_title_new_server, "field 'mLayoutTitleNewServer'", LinearLayout.class);
        homeMainBtHotFragment.mTvTitleAmway = ViewUtils.findRequiredViewAsType(view, R.id.tv_title_amway, "field 'mTvTitleAmway'", TextView.class);
        homeMainBtHotFragment.mLayoutTitleAmway = ViewUtils.findRequiredViewAsType(view, R.id.layout_title_amway, "field 'mLayoutTitleAmway'", LinearLayout.class);
        homeMainBtHotFragment.mViewCollectionAmway = ViewUtils.findRequiredViewAsType(view, R.id.view_collection_amway, "field 'mViewCollectionAmway'", HomeAmwayHView.class);
        homeMainBtHotFragment.mLayoutTitleClassic = ViewUtils.findRequiredViewAsType(view, R.id.layout_title_classic, "field 'mLayoutTitleClassic'", LinearLayout.class);
        homeMainBtHotFragment.mViewCollectionClassic = ViewUtils.findRequiredViewAsType(view, R.id.view_collection_classic, "field 'mViewCollectionClassic'", HomePageGameHView.class);
        homeMainBtHotFragment.mTvTitleClassic = ViewUtils.findRequiredViewAsType(view, R.id.tv_title_classic, "field 'mTvTitleClassic'", TextView.class);
        homeMainBtHotFragment.mModuleTabH5 = ViewUtils.findRequiredViewAsType(view, R.id.module_tab_h5, "field 'mModuleTabH5'", HomeModuleTab.class);
        // Same pattern as the new-server layout: one lookup, one cast for the fragment field, and
        // one stored View so unbind can remove the listener.
        View allH5 = ViewUtils.findRequiredView(view, R.id.layout_all_h5, "field 'mLayoutAllH5' and method 'onViewClicked'");
        homeMainBtHotFragment.mLayoutAllH5 = ViewUtils.castView(allH5, R.id.layout_all_h5, "field 'mLayoutAllH5'", LinearLayout.class);
        this.viewLayoutAllH5 = allH5;
        allH5.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                homeMainBtHotFragment.onViewClicked(v);
            }
        });
        homeMainBtHotFragment.mLayoutTitleH5 = ViewUtils.findRequiredViewAsType(view, R.id.layout_title_h5, "field 'mLayoutTitleH5'", LinearLayout.class);
        homeMainBtHotFragment.mViewCollectionH5 = ViewUtils.findRequiredViewAsType(view, R.id.view_collection_h5, "field 'mViewCollectionH5'", HomeCommonGameHView.class);
        homeMainBtHotFragment.mIvBanner1 = ViewUtils.findRequiredViewAsType(view, R.id.iv_banner1, "field 'mIvBanner1'", RoundedImageView.class);
        homeMainBtHotFragment.mLayoutBanner1 = ViewUtils.findRequiredViewAsType(view, R.id.layout_banner1, "field 'mLayoutBanner1'", AutoFitLayout.class);
        homeMainBtHotFragment.mIvBanner2 = ViewUtils.findRequiredViewAsType(view, R.id.iv_banner2, "field 'mIvBanner2'", RoundedImageView.class);
        homeMainBtHotFragment.mLayoutBanner2 = ViewUtils.findRequiredViewAsType(view, R.id.layout_banner2, "field 'mLayoutBanner2'", AutoFitLayout.class);
        homeMainBtHotFragment.mLayoutTitleClass = ViewUtils.findRequiredViewAsType(view, R.id.layout_title_class, "field 'mLayoutTitleClass'", LinearLayout.class);
        homeMainBtHotFragment.mCollectionSpecialClass = ViewUtils.findRequiredViewAsType(view, R.id.collection_special_class, "field 'mCollectionSpecialClass'", HomeClassView.class);
        homeMainBtHotFragment.mTvTitleSaleRole = ViewUtils.findRequiredViewAsType(view, R.id.tv_title_sale_role, "field 'mTvTitleSaleRole'", TextView.class);
        // Third of the five clickable layouts; its listener is removed in unbind through
        // viewLayoutAllSaleRole, not through the fragment field.
        View allSaleRole = ViewUtils.findRequiredView(view, R.id.layout_all_sale_role, "field 'mLayoutAllSaleRole' and method 'onViewClicked'");
        homeMainBtHotFragment.mLayoutAllSaleRole = ViewUtils.castView(allSaleRole, R.id.layout_all_sale_role, "field 'mLayoutAllSaleRole'", LinearLayout.class);
        this.viewLayoutAllSaleRole = allSaleRole;
        allSaleRole.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                homeMainBtHotFragment.onViewClicked(v);
            }
        });
        homeMainBtHotFragment.mLayoutTitleSaleRole = ViewUtils.findRequiredViewAsType(view, R.id.layout_title_sale_role, "field 'mLayoutTitleSaleRole'", LinearLayout.class);
        homeMainBtHotFragment.mViewCollectionSaleRole = ViewUtils.findRequiredViewAsType(view, R.id.view_collection_sale_role, "field 'mViewCollectionSaleRole'", HomeSaleRoleHView.class);
        homeMainBtHotFragment.mTvTitleTopicGame = ViewUtils.findRequiredViewAsType(view, R.id.tv_title_topic_game, "field 'mTvTitleTopicGame'", TextView.class);
        homeMainBtHotFragment.mLayoutTitleTopicGame = ViewUtils.findRequiredViewAsType(view, R.id.layout_title_topic_game, "field 'mLayoutTitleTopicGame'", LinearLayout.class);
        homeMainBtHotFragment.mViewCollectionTopicGame = ViewUtils.findRequiredViewAsType(view, R.id.view_collection_topic_game, "field 'mViewCollectionTopicGame'", HomeTopicGameHView.class);
        homeMainBtHotFragment.mViewCollectionTopicBanner = ViewUtils.findRequiredViewAsType(view, R.id.view_collection_topic_banner, "field 'mViewCollectionTopicBanner'", HomeTopicBannerHView.class);
        homeMainBtHotFragment.mViewCollectionClassAppList = ViewUtils.findRequiredViewAsType(view, R.id.view_collection_class_app_list, "field 'mViewCollectionClassAppList'", HomeClassAppListView.class);
        homeMainBtHotFragment.mTvH5EmptyTips = ViewUtils.findRequiredViewAsType(view, R.id.tv_h5_empty_tips, "field 'mTvH5EmptyTips'", TextView.class);
        homeMainBtHotFragment.mTvBottomTips = ViewUtils.findRequiredViewAsType(view, R.id.tv_bottom_tips, "field 'mTvBottomTips'", TextView.class);
        homeMainBtHotFragment.mViewIndicatorHot = ViewUtils.findRequiredViewAsType(view, R.id.view_indicator_hot, "field 'mViewIndicatorHot'", HomeModuleIndicator.class);
        homeMainBtHotFragment.mViewIndicatorRec = ViewUtils.findRequiredViewAsType(view, R.id.view_indicator_rec, "field 'mViewIndicatorRec'", HomeModuleIndicator.class);
        homeMainBtHotFragment.mViewIndicatorClassic = ViewUtils.findRequiredViewAsType(view, R.id.view_indicator_classic, "field 'mViewIndicatorClassic'", HomeModuleIndicator.class);
        // Unlike the three layouts above, this one has only a handler and no fragment field. There
        // is no castView step, the string mentions just the method, and the binding's own field is
        // the only reference kept.
        View allNew = ViewUtils.findRequiredView(view, R.id.layout_all_new, "method 'onViewClicked'");
        this.viewLayoutAllNew = allNew;
        allNew.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                homeMainBtHotFragment.onViewClicked(v);
            }
        });
        // Last click target. It follows the same handler-only pattern as layout_all_new.
        View allRank = ViewUtils.findRequiredView(view, R.id.layout_all_rank, "method 'onViewClicked'");
        this.viewLayoutAllRank = allRank;
        allRank.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                homeMainBtHotFragment.onViewClicked(v);
            }
        });
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version. Without that
     * call the fragment keeps its view references and the listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local before the check, so the rest of the method can still reach
        // the fragment after the field is cleared.
        HomeMainBtHotFragment homeMainBtHotFragment = this.target;
        // A null target means unbind has already run. A second call throws here, and on that path
        // none of the fields below are touched.
        if (homeMainBtHotFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else means any later unbind call fails the check above.
        this.target = null;
        // Nulls every fragment field the constructor set, including the three click layouts that
        // were cast to LinearLayout. After this, those fields read as null until a new binding is
        // built.
        homeMainBtHotFragment.mViewScroll = null;
        homeMainBtHotFragment.mRvNewUserBestQuality = null;
        homeMainBtHotFragment.mViewCollectionHot = null;
        homeMainBtHotFragment.mViewCollectionNew = null;
        homeMainBtHotFragment.mViewCollectionRec = null;
        homeMainBtHotFragment.mViewCollectionRank = null;
        homeMainBtHotFragment.mModuleTabRank = null;
        homeMainBtHotFragment.mViewCollectionNewServer = null;
        homeMainBtHotFragment.mLayoutTitleNew = null;
        homeMainBtHotFragment.mLayoutTitleRank = null;
        homeMainBtHotFragment.mViewCollectionVideo = null;
        homeMainBtHotFragment.mLayoutTitleVideo = null;
        homeMainBtHotFragment.mTvTitleNew = null;
        homeMainBtHotFragment.mTvTitleVideo = null;
        homeMainBtHotFragment.mTvTitleRec = null;
        homeMainBtHotFragment.mLayoutTitleRec = null;
        homeMainBtHotFragment.mLayoutAllNewServer = null;
        homeMainBtHotFragment.mLayoutTitleNewServer = null;
        homeMainBtHotFragment.mTvTitleAmway = null;
        homeMainBtHotFragment.mLayoutTitleAmway = null;
        homeMainBtHotFragment.mViewCollectionAmway = null;
        homeMainBtHotFragment.mLayoutTitleClassic = null;
        homeMainBtHotFragment.mViewCollectionClassic = null;
        homeMainBtHotFragment.mTvTitleClassic = null;
        homeMainBtHotFragment.mModuleTabH5 = null;
        homeMainBtHotFragment.mLayoutAllH5 = null;
        homeMainBtHotFragment.mLayoutTitleH5 = null;
        homeMainBtHotFragment.mViewCollectionH5 = null;
        homeMainBtHotFragment.mIvBanner1 = null;
        homeMainBtHotFragment.mLayoutBanner1 = null;
        homeMainBtHotFragment.mIvBanner2 = null;
        homeMainBtHotFragment.mLayoutBanner2 = null;
        homeMainBtHotFragment.mLayoutTitleClass = null;
        homeMainBtHotFragment.mCollectionSpecialClass = null;
        homeMainBtHotFragment.mTvTitleSaleRole = null;
        homeMainBtHotFragment.mLayoutAllSaleRole = null;
        homeMainBtHotFragment.mLayoutTitleSaleRole = null;
        homeMainBtHotFragment.mViewCollectionSaleRole = null;
        homeMainBtHotFragment.mTvTitleTopicGame = null;
        homeMainBtHotFragment.mLayoutTitleTopicGame = null;
        homeMainBtHotFragment.mViewCollectionTopicGame = null;
        homeMainBtHotFragment.mViewCollectionTopicBanner = null;
        homeMainBtHotFragment.mViewCollectionClassAppList = null;
        homeMainBtHotFragment.mTvH5EmptyTips = null;
        homeMainBtHotFragment.mTvBottomTips = null;
        homeMainBtHotFragment.mViewIndicatorHot = null;
        homeMainBtHotFragment.mViewIndicatorRec = null;
        homeMainBtHotFragment.mViewIndicatorClassic = null;
        // Listeners are detached through the views this binding stored, because the fragment's
        // fields are already null by now; this drops each listener's captured fragment reference
        // from its view. These five fields are non-null here, since the constructor set them and
        // only this method clears them, behind the target check.
        this.viewLayoutAllNewServer.setOnClickListener(null);
        this.viewLayoutAllNewServer = null;
        this.viewLayoutAllH5.setOnClickListener(null);
        this.viewLayoutAllH5 = null;
        this.viewLayoutAllSaleRole.setOnClickListener(null);
        this.viewLayoutAllSaleRole = null;
        // The all new and all rank views have no fragment field, so this is the only place their
        // listeners are removed and their references released.
        this.viewLayoutAllNew.setOnClickListener(null);
        this.viewLayoutAllNew = null;
        this.viewLayoutAllRank.setOnClickListener(null);
        this.viewLayoutAllRank = null;
    }
}
