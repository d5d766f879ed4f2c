/*
 * Lists goods for sale for one game, with a sort bar that opens a popup of three choices. Sort
 * code 3 is newest first, 2 is price ascending and 1 is price descending. setSortType updates the
 * bar's label, the option colors and the presenter. onSortChanged, called by the presenter, shows
 * or hides the bar and updates a tab badge on the host. sortPopup is non-null only while a popup
 * exists; its dismiss listener clears it and restores the arrow. TradeListViewFactory supplies the
 * empty view and an error view whose tap reloads the list.
 */
package com.brivivia.android.ui2.gamedetail;

import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core.JumpNavigator;

import app.helper.AppUtils;

import holder.BaseEmptyHolder;

import report.ActionReporter;

import app.sdk.LoadingHelper;

import java.lang.ref.SoftReference;

import app.presenter2.GoodsListPresenter;

public class GameTradeListFragment extends BaseListFragment<GoodsListPresenter, GoodsInfo> implements GoodsListPresenter.GoodsListView, View.OnClickListener {

    public LinearLayout sortLayout;
    public TextView sortTypeView;
    public ImageView sortArrowView;
    public TextView newSortView;
    public TextView priceDescView;
    public TextView priceAscView;
    /**
     * Kept here, assigned in createPresenter, so setSortType can forward the sort code.
     */
    public GoodsListPresenter presenter;
    public String appId;
    /**
     * Starts at 3, the newest-first choice.
     */
    public int sortType = 3;

    /**
     * Non-null only between toggleSortPopup creating a popup and that popup's dismiss listener.
     */
    public PopupWindow sortPopup = null;
    public View sortPopupContent;

    public static GameTradeListFragment newInstance(String appId, String pageName, String pageSource) {
        GameTradeListFragment fragment = new GameTradeListFragment();
        Bundle bundle = fragment.initArguments(pageName, pageSource);
        bundle.putString("appId", appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public GoodsListPresenter createPresenter() {
        // appId is set here, so it is only available once the presenter has been created.
        appId = getArguments().getString("appId");
        presenter = new GoodsListPresenter(this, appId);
        return presenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ActionReporter.report("OPEN_GAME_DETAIL_WELFARE", getArguments().getString("appId"));
        }
        if (isSortPopupShowing()) {
            toggleSortPopup();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_trade_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //状态栏高度
        int statusBarHeight = SdkUtil.getStatusBarHeight(getContext());
        view.findViewById(R.id.view_status).getLayoutParams().height = PackageUtils.dpToPx(44.0F) + statusBarHeight;
        // The popup content is inflated once and reused for each new PopupWindow, so the option
        // views and their listeners stay the same.
        this.sortPopupContent = LayoutInflater.from(this.getContext()).inflate(R.layout.app_view_game_market_sort_type_list, null);
        this.sortLayout = view.findViewById(R.id.layout_sort_type);
        this.sortTypeView = view.findViewById(R.id.tv_sort_type);
        this.sortArrowView = view.findViewById(R.id.iv_sort_type);
        this.newSortView = this.sortPopupContent.findViewById(R.id.tv_new);
        this.priceAscView = this.sortPopupContent.findViewById(R.id.tv_price_asc);
        this.priceDescView = this.sortPopupContent.findViewById(R.id.tv_price_desc);
        this.newSortView.setOnClickListener(this);
        this.priceAscView.setOnClickListener(this);
        this.priceDescView.setOnClickListener(this);
        this.sortLayout.setOnClickListener(this);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new MarketListAdapter();
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new TradeListViewFactory(this);
    }

    @Override
    public void onItemClick(int position, GoodsInfo goods) {
        // Opens the detail only when both the goods id and the app id are non-empty.
        if (goods != null && !TextUtils.isEmpty(goods.getGoodsId()) && !TextUtils.isEmpty(goods.getAppId())) {
            JumpNavigator.openGoodsDetail(goods.getGoodsId(), getPageSource());
            ActionReporter.report("ACTION_CLICK_GAME_DETAIL_TRADE_ITEM", "" + goods.getAltId(), "" + goods.getAppId());
        }
    }

    /**
     * The label and colors change only after onViewCreated has found the views. The presenter
     * still gets the code either way. For example, setSortType(2) sets the price-ascending label
     * and colors that option with the link color. A code outside 1 to 3 leaves the UI unchanged
     * but is still passed on.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
        if(this.sortTypeView != null) {
            switch(sortType) {
                case 1:
                    this.sortTypeView.setText("价格降序");
                    this.newSortView.setTextColor(this.getResources().getColor(R.color.ppx_text_title));
                    this.priceDescView.setTextColor(this.getResources().getColor(R.color.ppx_text_link));
                    this.priceAscView.setTextColor(this.getResources().getColor(R.color.ppx_text_title));
                    break;
                case 2:
                    this.sortTypeView.setText("价格升序");
                    this.newSortView.setTextColor(this.getResources().getColor(R.color.ppx_text_title));
                    this.priceDescView.setTextColor(this.getResources().getColor(R.color.ppx_text_title));
                    this.priceAscView.setTextColor(this.getResources().getColor(R.color.ppx_text_link));
                    break;
                case 3:
                    this.sortTypeView.setText("最新发布");
                    this.newSortView.setTextColor(this.getResources().getColor(R.color.ppx_text_link));
                    this.priceDescView.setTextColor(this.getResources().getColor(R.color.ppx_text_title));
                    this.priceAscView.setTextColor(this.getResources().getColor(R.color.ppx_text_title));
            }
        }
        if(this.presenter != null) {
            this.presenter.setSortType(this.sortType);
        }
    }

    /**
     * Hides the sort bar when the list's sort type is 0 or less (8 is View.GONE, 0 is
     * View.VISIBLE). When the host is GameDetailActivity, the sort type is also pushed to tab 3's
     * badge.
     */
    @Override
    public void onSortChanged(int sortType) {
        if(sortType <= 0) {
            this.sortLayout.setVisibility(View.GONE);
        } else {
            this.sortLayout.setVisibility(View.VISIBLE);
        }

        FragmentActivity activity = this.getActivity();
        if(activity instanceof GameDetailActivity) {
            ((GameDetailActivity)activity).updateTabBadge(((GameDetailActivity) activity).mapTabToPosition(3), sortType);
        }

    }

    @Override
    public void onClick(View v) {
        // Each option applies its sort code and then calls toggleSortPopup, which dismisses the
        // popup that is open.
        switch(v.getId()) {
            case R.id.layout_sort_type:
                this.toggleSortPopup();
                break;
            case R.id.tv_new:
                this.setSortType(3);
                this.toggleSortPopup();
                break;
            case R.id.tv_price_asc:
                this.setSortType(2);
                this.toggleSortPopup();
                break;
            case R.id.tv_price_desc:
                this.setSortType(1);
                this.toggleSortPopup();
                break;
            default:
        }
    }

    /**
     * With a popup present, dismissing it fires the listener that resets the arrow and clears
     * sortPopup. Otherwise a new focusable popup is built, the arrow points up, and the popup
     * opens.
     */
    public final void toggleSortPopup() {
        if (this.sortPopup != null) {
            this.sortPopup.dismiss();
        } else {
            this.sortArrowView.setImageResource(R.drawable.app_ic_market_search_type_arrow_up);
            this.sortPopup = new PopupWindow(this.sortPopupContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Sets a transparent background on API 21 and 22 only.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                this.sortPopup.setTouchable(true);
                this.sortPopup.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
            }
            this.sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    GameTradeListFragment.this.sortArrowView.setImageResource(R.drawable.app_ic_market_search_type_arrow_down);
                    GameTradeListFragment.this.sortPopup = null;
                }
            });
            this.sortPopup.setOutsideTouchable(true);
            this.sortPopup.setTouchable(true);
            // Drops down under the sort bar, shifted 6dp to the left.
            this.sortPopup.showAsDropDown(this.sortLayout, -AppUtils.dpToPx(6.0F), 0);
        }
    }

    public boolean isSortPopupShowing() {
        return this.sortPopup != null && this.sortPopup.isShowing();
    }

    public static class TradeListViewFactory extends BaseEmptyHolder<GoodsInfo> {

        /**
         * A SoftReference, so each callback falls back or returns early once the fragment is gone.
         */
        public final SoftReference<GameTradeListFragment> fragmentRef;

        public TradeListViewFactory(GameTradeListFragment fragment) {
            super(fragment.recyclerView, fragment.listCallback);
            this.fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            GameTradeListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createEmptyView();
            }
            return LoadingHelper.EmptyViewBuilder.create(1)
                    .setRecyclerView(fragment.recyclerView)
                    .setMarginTop(AppUtils.dpToPx(30.0F))
                    .setTip("该游戏暂无角色出售")
                    .build();
        }

        @Override
        public View createErrorView() {
            return LoadingHelper.EmptyViewBuilder.create(2)
                    .setTip(getErrorMessage())
                    .setMarginTop(AppUtils.dpToPx(30.0F))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GameTradeListFragment fragment = fragmentRef.get();
                            if (fragment == null) {
                                return;
                            }
                            fragment.listController.load();
                        }
                    })
                    .build();
        }
    }
}
