/*
 * Shows the goods listed for trade under one game, with a sort bar that opens a popup of three
 * sort orders. createPresenter reads the app id from the arguments and keeps the presenter in a
 * field, so setSortType can pass each new order on to it. onViewCreated binds the sort bar and
 * inflates the popup content once. toggleSortPopup either builds a new PopupWindow around that
 * content or dismisses the open one, and a non-null sortPopup field marks the popup as open.
 * TradeStateHelper supplies the empty and error views, and count changes hide the sort bar when
 * the list is empty and update the host activity's tab count.
 */
package com.brivivia.android.ui.fragment;

import loading.LoadingHelper;

import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.android.ui2.gamedetail.GameDetailActivity;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListController;

import java.lang.ref.SoftReference;

import liststate.SimpleStateHelper;

import router.IntentRouter;

import stats.EventTracker;

import util.ViewUtils;

import presenter.TradePresenter;

public class GameTradeListFragment extends BaseListFragment<TradePresenter,
        GoodsInfo> implements TradePresenter.TradeView, View.OnClickListener {

    /**
     * Read from the arguments in createPresenter, not in a readArguments override.
     */
    public String appId;
    /**
     * Same instance the base class receives from createPresenter; it is null until then, which
     * setSortType checks.
     */
    public TradePresenter presenter;
    public TextView tvNew;
    public TextView tvPriceDesc;
    public TextView tvPriceAsc;
    public LinearLayout sortLayout;
    public TextView tvSortType;
    public ImageView ivSortType;

    /**
     * Popup content inflated once in onViewCreated and reused by every PopupWindow that
     * toggleSortPopup creates.
     */
    public View sortPopupView;
    /**
     * Non-null while a popup is open: it is set when a popup is created and cleared in that
     * popup's dismiss listener.
     */
    public PopupWindow sortPopup = null;

    /**
     * Current sort order code. The default 3 matches the tvNew option, 1 matches tvPriceDesc and 2
     * matches tvPriceAsc.
     */
    public int sortType = 3;

    public static GameTradeListFragment newInstance(String appId, String nameTab, String
            fromAction) {
        GameTradeListFragment fragment = new GameTradeListFragment();
        Bundle bundle = fragment.createArguments(nameTab, fromAction);
        bundle.putString("appId", appId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public TradePresenter createPresenter() {
        // getArguments() is assumed non-null, as newInstance always sets it.
        appId = getArguments().getString("appId");
        presenter = new TradePresenter(this, appId);
        return presenter;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new MarketListAdapter();
    }

    @Override
    public void onItemClick(int position, GoodsInfo goodsInfo) {
        // Items without a URL or a title are ignored. The id and the title are turned into strings
        // by concatenation for the tracking call.
        if (goodsInfo != null && !TextUtils.isEmpty(goodsInfo.getUrl()) && !TextUtils.isEmpty
                (goodsInfo.getTitle())) {
            IntentRouter.openGoodsDetail(goodsInfo.getUrl(), getPageSource());
            EventTracker.trackWithExtra("ACTION_CLICK_GAME_DETAIL_TRADE_ITEM",
                    "" + goodsInfo.getId(), "" + goodsInfo.getTitle());
        }
    }

    /**
     * Stores the order, restyles the labels if the views are bound, and then hands the order to
     * the presenter if it exists. For example, 1 sets the bar label to the descending-price text
     * and gives the link colour to tvPriceDesc only. A code other than 1, 2 or 3 leaves the labels
     * unchanged but is still stored and forwarded.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
        // tvSortType is null before onViewCreated; the popup text views are bound in the same
        // step, so this one check covers all four.
        if (tvSortType != null) {
            switch (sortType) {
                case 3:
                    tvSortType.setText("最新发布");
                    tvNew.setTextColor(getResources().getColor(R.color.ppx_text_link));
                    tvPriceDesc.setTextColor(getResources().getColor(R.color
                            .ppx_text_title));
                    tvPriceAsc.setTextColor(getResources().getColor(R.color.ppx_text_title));
                    break;
                case 1:
                    tvSortType.setText("价格降序");
                    tvNew.setTextColor(getResources().getColor(R.color.ppx_text_title));
                    tvPriceDesc.setTextColor(getResources().getColor(R.color
                            .ppx_text_link));
                    tvPriceAsc.setTextColor(getResources().getColor(R.color.ppx_text_title));
                    break;
                case 2:
                    tvSortType.setText("价格升序");
                    tvNew.setTextColor(getResources().getColor(R.color.ppx_text_title));
                    tvPriceDesc.setTextColor(getResources().getColor(R.color
                            .ppx_text_title));
                    tvPriceAsc.setTextColor(getResources().getColor(R.color.ppx_text_link));
                    break;
            }
        }
        if (presenter != null) {
            presenter.updateSortType(this.sortType);
        }
    }

    public final void toggleSortPopup() {
        // An open popup is dismissed instead, and its dismiss listener then restores the down
        // arrow and clears the field.
        if (sortPopup != null) {
            sortPopup.dismiss();
            return;
        }

        ivSortType.setImageResource(R.drawable.app_ic_market_search_type_arrow_up);
        // Passing true makes the popup focusable, so it takes touches and key events until it is
        // dismissed.
        sortPopup = new PopupWindow(sortPopupView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        // API 21/22: set an explicit transparent background on the popup
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
            sortPopup.setTouchable(true);
            PaintDrawable bgColorDrawable = new PaintDrawable(Color.parseColor(
                    "#00000000"));
            sortPopup.setBackgroundDrawable(bgColorDrawable);
        }
        // Runs however the popup closes, including the outside taps enabled below, so the arrow
        // and the field are reset on every dismissal.
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivSortType.setImageResource(R.drawable.app_ic_market_search_type_arrow_down);
                sortPopup = null;
            }
        });
        sortPopup.setOutsideTouchable(true);
        sortPopup.setTouchable(true);
        // Anchored under the sort bar and shifted 6 dp to the left.
        sortPopup.showAsDropDown(sortLayout, -ViewUtils.dp(6.0f), 0);
    }

    @Override
    public void onCountChanged(int count) {
        // The sort bar is shown only when the list has at least one item.
        if (count <= 0) {
            sortLayout.setVisibility(View.GONE);
        } else {
            sortLayout.setVisibility(View.VISIBLE);
        }
        // Only a GameDetailActivity host gets the count, and the call passes 2 as its first
        // argument.
        if (getActivity() instanceof GameDetailActivity) {
            ((GameDetailActivity)
                    getActivity()).updateTabCount(2,
                    count);
        }
    }

    @Override
    public void onClick(View v) {
        // Each option click sets its order and then calls toggleSortPopup, which closes the open
        // popup; a click on the sort bar only opens or closes the popup.
        switch (v.getId()){
            case R.id.tv_new:
                setSortType(3);
                toggleSortPopup();
                break;
            case R.id.tv_price_asc:
                setSortType(2);
                toggleSortPopup();
                break;
            case R.id.tv_price_desc:
                setSortType(1);
                toggleSortPopup();
                break;
            case R.id.layout_sort_type:
                toggleSortPopup();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inflated with no parent because it becomes the popup's content view rather than part of
        // this fragment's layout.
        sortPopupView = LayoutInflater.from(getContext()).inflate(R.layout
                .app_view_game_market_sort_type_list, null);
        sortLayout = view.findViewById(R.id.layout_sort_type);
        tvSortType = view.findViewById(R.id.tv_sort_type);
        ivSortType = view.findViewById(R.id.iv_sort_type);

        tvNew = sortPopupView.findViewById(R.id.tv_new);
        tvPriceAsc = sortPopupView.findViewById(R.id.tv_price_asc);
        tvPriceDesc = sortPopupView.findViewById(R.id.tv_price_desc);

        // The fragment itself handles every click and tells them apart by view id in onClick.
        tvNew.setOnClickListener(this);
        tvPriceAsc.setOnClickListener(this);
        tvPriceDesc.setOnClickListener(this);

        sortLayout.setOnClickListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_trade_list;
    }

    @Override
    public ListController.StateViewProvider createStateHelper() {
        return new TradeStateHelper(this);
    }

    /**
     * State views for the trade list. The helper holds the fragment through a SoftReference and
     * falls back to the base views once that reference is cleared.
     */
    public static class TradeStateHelper extends SimpleStateHelper<GoodsInfo> {

        public final SoftReference<GameTradeListFragment> fragmentRef;

        public TradeStateHelper(GameTradeListFragment fragment) {
            super(fragment.recyclerView, fragment.adapterWrapper);
            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            GameTradeListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createEmptyView();
            }
            // The empty view shows only a message, with no action.
            View helper = LoadingHelper.Builder.create(1)
                    .attachTo(fragment.recyclerView).setMargin(ViewUtils.dp(30.0f)).setMessage("该游戏暂无角色出售")
                    .build();
            return helper;
        }

        @Override
        public View createErrorView() {
            return LoadingHelper.Builder.create(2)
                    .setMessage(getErrorMessage()).setMargin(ViewUtils.dp(30.0f))
                    .setOnActionClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GameTradeListFragment fragment = fragmentRef.get();
                            if (fragment == null) {
                                return;
                            }
                            // Retry reloads the list through the fragment's list controller.
                            fragment.listController.reload();
                        }
                    })
                    .build();
        }
    }

    public boolean isSortPopupShowing() {
        // True only when a popup exists and is still on screen.
        return sortPopup != null && sortPopup.isShowing();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The app id is read from the arguments rather than from the field, since this hint
            // can arrive before createPresenter fills appId.
            EventTracker.onPageVisible("OPEN_GAME_DETAIL_WELFARE", getArguments().getString
                    ("appId"));
        }
        // An open sort popup is closed on any visibility change, whether the page is being shown
        // or hidden.
        if (isSortPopupShowing()) {
            toggleSortPopup();
        }
    }
}
