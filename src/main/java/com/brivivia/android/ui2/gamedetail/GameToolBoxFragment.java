/*
 * Shows a game's tool-box entries in a vertical list, below a spacer as tall as the status bar
 * plus 44dp. newInstance puts the app id and the list into the fragment's arguments, and
 * readArguments reads them back. initView then loads the list into a new adapter, and
 * updateToolBoxList can later replace the adapter's contents. No presenter is created.
 */
package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppFragmentGameToolboxListBinding;
import com.brivivia.android.ui2.gamedetail.adapter.GameToolBoxListAdapter;
import com.brivivia.android.ui2.gamedetail.bean.ToolBoxInfo;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.page.BaseReceiverPresenter;

import java.util.ArrayList;

/**
 * @Desc 游戏功能fragment
 */
public class GameToolBoxFragment extends BaseMvpFragment {
    public AppFragmentGameToolboxListBinding binding;
    public String appId;//游戏ID
    public ArrayList<ToolBoxInfo> toolBoxList;
    public GameToolBoxListAdapter toolBoxAdapter;

    public static GameToolBoxFragment newInstance(String appId, String pageName, String pageSource, ArrayList<ToolBoxInfo> toolBoxList) {
        GameToolBoxFragment fragment = new GameToolBoxFragment();
        // initArguments returns the Bundle, so the extras are added to it before it is set as the
        // arguments.
        Bundle bundle = fragment.initArguments(pageName, pageSource);
        bundle.putString("appId", appId);
        bundle.putParcelableArrayList("toolBoxList", toolBoxList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView() {
        binding = AppFragmentGameToolboxListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // Returns no presenter.
        return null;
    }

    @Override
    public void readArguments() {
        super.readArguments();
        // Assumes the arguments set by newInstance are present.
        appId = getArguments().getString("appId");
        toolBoxList = getArguments().getParcelableArrayList("toolBoxList");
    }

    /**
     * The new list is stored even when null or empty, but then the adapter keeps its old items.
     * Before the view exists the adapter is null, so initView picks up the stored list instead.
     */
    public void updateToolBoxList(ArrayList<ToolBoxInfo> toolBoxList) {
        this.toolBoxList = toolBoxList;
        if (toolBoxList == null || toolBoxList.size() <= 0) {
            return;
        }
        if (toolBoxAdapter != null) {
            toolBoxAdapter.clear();
            toolBoxAdapter.addData(toolBoxList);
            toolBoxAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public final void initView() {
        //状态栏高度
        int statusBarHeight = SdkUtil.getStatusBarHeight(getContext());
        // If dpToPx(44) returns 132 and the status bar is 72px, the spacer becomes 204px tall.
        binding.viewStatus.getLayoutParams().height = PackageUtils.dpToPx(44.0F) + statusBarHeight;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        toolBoxAdapter = new GameToolBoxListAdapter();
        binding.recyclerView.setAdapter(toolBoxAdapter);
        // A null or empty list leaves the new adapter empty.
        if (toolBoxList != null && toolBoxList.size() > 0) {
            toolBoxAdapter.addData(toolBoxList);
            toolBoxAdapter.notifyDataSetChanged();
        }
    }
}
