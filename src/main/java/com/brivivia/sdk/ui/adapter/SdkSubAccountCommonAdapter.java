/*
 * Binds one row per game holding alternate accounts: icon, app name, an inner list of accounts and
 * an action button whose label and jump type depend on mode. The inner list is collapsed to the
 * first two accounts until the row's "more" area is tapped, and the expanded state is written back
 * to the OpAltAccountInfo so later binds keep it. Tapping the action button builds a JumpInfo,
 * dispatches it through JumpNavigator and then reports it to JumpHandler.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OpAltAccountInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.container.SdkSubAccountInerListView;

import app.core2.SdkState;

import app.core.JumpNavigator;
import app.sdk.AppContextHolder;

import stats.JumpHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 子账号公共适配器
 */
public class SdkSubAccountCommonAdapter extends BaseRecyclerAdapter<OpAltAccountInfo,
        SdkSubAccountCommonAdapter.AppViewHolder> {

    private ImageLoader imageLoader = new ImageLoader();
    /**
     * 0 selects the "前往出售" label and jump type 42; any other value selects "前往回收" and 63. It is
     * read again at click time, so setMode after binding also changes what a click sends.
     */
    private int mode;

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final OpAltAccountInfo info = getItem(position);
        imageLoader.loadImage(holder.getIconView(), ResourceIds.DrawableIds.ic_alt_account_icon_default,
                ResourceIds.DrawableIds.ic_alt_account_icon_default, info.getIcon());
        holder.getAppNameText().setText(info.getAppName());
        holder.getActionButton().setText(mode == 0 ? "前往出售" : "前往回收");
        final List accounts = info.getAltAccountList();
        // When the account list is null or empty, the inner list and the more area are not touched
        // in this bind.
        if (accounts != null && accounts.size() > 0) {
            // Copying the subList into a new ArrayList gives the inner list a separate list rather
            // than a view backed by accounts. Example: 5 accounts collapsed show the first 2 with
            // "more" visible; exactly 2 show both with "more" hidden.
            List data = accounts.size() > 2 ? accounts.subList(0, 2) : accounts;
            List datas = new ArrayList<>(data);
            // expandState 0 is the collapsed case; any other value shows the full list with "more"
            // hidden.
            if (info.getExpandState() == 0) {
                holder.getAccountList().setDatas(datas);
                holder.getMoreLayout().setVisibility(accounts.size() > 2 ? View.VISIBLE : View.GONE);
            } else {
                holder.getAccountList().setDatas(accounts);
                holder.getMoreLayout().setVisibility(View.GONE);
            }
            holder.getMoreLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Expanding updates the view directly and also sets expandState to 1 on the
                    // item, so a rebind after scrolling keeps the full list.
                    holder.getAccountList().setDatas(accounts);
                    info.setExpandState(1);
                    holder.getMoreLayout().setVisibility(View.GONE);
                }
            });
        }
        holder.getActionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.setType(mode == 0 ? 42 : 63);
                JumpNavigator.dispatchJump(jumpInfo);
                JumpHandler.onEvent(jumpInfo);
            }
        });
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(SdkState.getAppContext())
                .inflate(ResourceIds.LayoutIds.item_sub_account_common, parent, false));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout container;
        private ImageView iconView;
        private TextView appNameText;
        private Button actionButton;
        private SdkSubAccountInerListView accountList;
        private LinearLayout moreLayout;

        public AppViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(ResourceIds.IdRes2.layout_container);
            iconView = itemView.findViewById(ResourceIds.IdRes2.iv_game_icon);
            appNameText = itemView.findViewById(ResourceIds.IdRes2.tv_app_name);
            actionButton = itemView.findViewById(ResourceIds.IdRes2.btn_go);
            accountList = itemView.findViewById(ResourceIds.IdRes2.list_sub_account);
            moreLayout = itemView.findViewById(ResourceIds.IdRes2.layout_more);
        }

        public ImageView getIconView() {
            return iconView;
        }

        public TextView getAppNameText() {
            return appNameText;
        }

        public Button getActionButton() {
            return actionButton;
        }

        public SdkSubAccountInerListView getAccountList() {
            return accountList;
        }

        public LinearLayout getMoreLayout() {
            return moreLayout;
        }
    }
}
