/*
 * Shows a titled vertical list of welfare entries that come from a WelfareCenterItem passed in the
 * launching intent. A tapped entry is reported, and its jump info is then handed to the navigator.
 * getIntentData fills the fields that onCreate reads after super.onCreate. When the item is
 * missing, the screen closes without building any views. No list presenter is created, so the list
 * is filled once from the intent data and is neither paged nor refreshed.
 */
package com.brivivia.android.ui2.welfare;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppActivityWelfareDetailListBinding;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterEntranceItemAdapter;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.base.list.ListPresenter;

import app.core.JumpNavigator;

import app.core2.SdkState;

import stat.StatReporter;

/**
 * 福利中心详情列表
 */
public class AppWelfareDetailListActivity extends BaseTitleActivity {

    public AppActivityWelfareDetailListBinding binding;

    // 参数
    public WelfareCenterItem welfareItem;
    public int entranceType;

    @Override
    public void getIntentData() {
        // Null when the extra is absent, which onCreate handles by finishing.
        welfareItem = getIntent().getParcelableExtra("INTENT_INFO");
        // Falls back to 0 when the extra is absent; nothing else in this class reads it.
        entranceType = getIntent().getIntExtra("INTENT_TYPE", 0);
    }

    @Nullable
    @Override
    public ListPresenter createPresenter() {
        // A null presenter means the entries come only from the intent item.
        return null;
    }

    @Override
    public View createContentView() {
        return (binding = AppActivityWelfareDetailListBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (welfareItem == null) {
            // The return after finish() keeps the title and list below from being configured for a
            // missing item.
            finish();
            return;
        }
        setTitleText(welfareItem.getTitle());

        LinearLayoutManager layoutManager = new LinearLayoutManager(SdkState.getAppContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        WelfareCenterEntranceItemAdapter entranceAdapter = new WelfareCenterEntranceItemAdapter();
        binding.recyclerView.setAdapter(entranceAdapter);
        entranceAdapter.setData(welfareItem.getItems());
        entranceAdapter.setOnItemClickListener((position, item) -> onEntranceItemClick(position, item));
    }

    private void onEntranceItemClick(int position, WelfareCenterItem item) {
        // Entries without a jump target are ignored and are not reported either.
        if (item == null || item.getJumpInfo() == null) return;
        StatReporter.report("福利中心", getPageName(), item.getTitle());
        JumpNavigator.dispatchJump(item.getJumpInfo());
    }
}
