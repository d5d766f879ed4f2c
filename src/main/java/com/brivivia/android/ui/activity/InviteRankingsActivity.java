/*
 * Shows the invite leaderboard, with a button that toggles whether the user's name is shown and a
 * title-bar menu for choosing the sort order. The presenter reports the current name setting
 * through showRank. That value is stored in sortType, which drives the button label. Tapping the
 * button asks the presenter to flip the setting and shows a waiting label until showRank or
 * onSetRankNameFailed restores it. Picking a sort option reorders the adapter's current list
 * through the presenter and redraws it.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;

import app.helper.AppUtils;
import app.menu.SortMenuAdapter;
import app.presenter2.InviteRankPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.InviteRankInfo;
import com.brivivia.android.ui.adapter.InviteRankingsListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteRankingsActivity extends BaseListActivity<InviteRankPresenter, InviteRankInfo>
        implements InviteRankPresenter.InviteRankView, View.OnClickListener {

    @Override
    public void logout() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_invite_rankings;
    }

    /**
     * These three views are assigned by InviteRankingsActivity_ViewBinding.
     */
    @BindView(R.id.btn_show_name)
    public Button mBtnShowName;
    @BindView(R.id.iv_title_right)
    public ImageView mIvTitleRight;
    @BindView(R.id.tv_get_go_coin)
    public TextView mTvGetGoCoin;

    public InviteRankingsListAdapter rankAdapter;
    
    /**
     * When this is 1 the button offers to hide the name; any other value makes it offer to show
     * the name.
     */
    public int sortType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
        setTitleText("邀请排行榜");
        mIvTitleRight.setVisibility(View.VISIBLE);
        mIvTitleRight.setImageResource(R.drawable.app_ic_invite_rank);
        mTvGetGoCoin.setText("获得" + PackageUtils.formatText(getString(R.string.ppx_go_coin)));
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<InviteRankInfo, ?> createAdapter() {
        // The adapter is also kept in a field, because the sort menu sorts and redraws its data
        // list.
        return this.rankAdapter = new InviteRankingsListAdapter();
    }

    @Override
    public InviteRankPresenter createPresenter() {
        return new InviteRankPresenter(this);
    }

    @Override
    public void onItemClick(int position, InviteRankInfo entity) {

    }

    @Override
    public void showRank(int type) {
        // Callbacks that arrive after the screen starts finishing are ignored.
        if (isFinishing()) {
            return;
        }
        // Hides the button but still refreshes its label from the new type.
        mBtnShowName.setVisibility(View.GONE);
        this.sortType = type;
        updateShowNameButton();
    }

    @Override
    public void onSetRankNameFailed() {
        if (isFinishing()) {
            return;
        }
        // Replaces the "正在请求服务器..." waiting text with the label for the unchanged sortType.
        updateShowNameButton();
    }

    public final void updateShowNameButton() {
        if (sortType == 1) {
            mBtnShowName.setText("低调隐藏名字");
        } else {
            mBtnShowName.setText("高调展示名字");
        }
    }

    public ListPopupWindow popupWindow;
    public SortMenuAdapter popupAdapter;

    /**
     * The popup and its adapter are built only on the first call; later calls reuse them, so their
     * data and listener arguments are ignored. show is skipped while the popup is already visible.
     */
    public final void showSortPopup(List<String> data, View anchorView, AdapterView.OnItemClickListener itemClickListener) {
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(this);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.app_bg_popup_menu));
            // The popup is 157 dp wide, with offsets of 3 dp vertically and 10 dp horizontally
            // from the anchor.
            popupWindow.setWidth(AppUtils.dpToPx(157));
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupAdapter = new SortMenuAdapter(this, data);
            popupWindow.setAdapter(popupAdapter);
            popupWindow.setOnItemClickListener(itemClickListener);
            popupWindow.setModal(true);
            popupWindow.setAnchorView(anchorView);
            popupWindow.setVerticalOffset(AppUtils.dpToPx(3));
            popupWindow.setHorizontalOffset(AppUtils.dpToPx(10));
        }
        if (!popupWindow.isShowing()) {
            popupWindow.show();
        }
    }

    public final void showSortMenu() {
        List<String> data = new ArrayList<>();
        data.add("按" + PackageUtils.formatText(getString(R.string.ppx_go_coin)) + "从大到小排序");
        data.add("按人数从大到小排序");
        showSortPopup(data, mIvTitleRight, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Position 0 selects rank type 0 and the coin sort; any other position selects
                // type 1 and the count sort.
                popupAdapter.setSelectedPosition(position);
                popupAdapter.notifyDataSetChanged();
                presenter.setRankType(position == 0 ? 0 : 1);
                if (position == 0) {
                    // The adapter's own list is sorted in place, so notifyDataSetChanged is enough
                    // to show the new order.
                    presenter.sortByCoin(rankAdapter.getDataList());
                } else {
                    presenter.sortByCount(rankAdapter.getDataList());
                }
                rankAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.btn_show_name, R.id.iv_title_right})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_show_name) {
            // Asks for the opposite setting: sortType 1 sends 2, and any other value sends 1. The
            // label then shows a waiting message until the presenter answers.
            presenter.setShowNameType(sortType == 1 ? 2 : 1);
            mBtnShowName.setText("正在请求服务器...");
        } else if (id == R.id.iv_title_right) {
            showSortMenu();
        }
    }
}
