/*
 * Screen titled "图片与视频" that hosts SearchImageVideoMsgFragment in layout_frame and forwards the
 * group id from its intent. It has no presenter of its own; the fragment does the loading.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.page.BaseReceiverPresenter;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivitySearchImageVideoMsgBinding;

/**
 * 图片与视频消息查找
 */
public class SearchImageVideoMsgActivity extends BaseGroupActivity{
    public AppActivitySearchImageVideoMsgBinding binding;
    public String groupId;  //群聊ID
    @Override
    public BaseReceiverPresenter createPresenter() {
        // Returning null means this activity has no presenter of its own.
        return null;
    }

    @Override
    public void getIntentData() {
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
    }

    @Override
    public View createContentView() {
        binding = AppActivitySearchImageVideoMsgBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        initView();
    }


    public final void initView(){
        setPageTitle("图片与视频");
        Fragment fragment = new SearchImageVideoMsgFragment();
        Bundle args = new Bundle();
        // Uses the same "INTENT_GROUP_ID" key that the fragment's readArguments reads.
        args.putString("INTENT_GROUP_ID", groupId);
        fragment.setArguments(args);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is added with commitAllowingStateLoss, so the commit does not throw if the
        // activity state has already been saved.
        ft.add(R.id.layout_frame, fragment).commitAllowingStateLoss();
    }
}
