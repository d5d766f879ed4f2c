/*
 * Shows a paged list of games for one class id taken from the launching intent, titled with the
 * intent's page title. onCreate sets the title, hands classId to the presenter and loads page 1.
 * Rows use the weldadex item layout with an embedded game-item binding, and tapping a row opens
 * that game's detail with this page's source info.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.android.databinding.AppItemNewWeldaDexListBinding;
import com.brivivia.android.databinding.AppItemNewHomeGameListBinding;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;
import holder.BaseEmptyHolder;

import app.lifecycle.GeneralTracker;

import app.weldadex.AppListPresenter;

/**
 * 游戏标签列表
 */
public class GameGenreListActivity extends BaseListActivity<AppListPresenter, AppInfo>
		implements AppListPresenter.AppListView {

	public String pageTitle;
	public String classId;

	@Override
	public void getIntentData() {
		pageTitle = getIntent().getStringExtra("INTENT_PAGE_TITLE");
		classId = getIntent().getStringExtra("INTENT_CLASS_ID");
	}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBarStyle(false, null);
        setTitleText(pageTitle);
		// With an empty or missing class id, no page is requested, so the list stays as the base
		// activity left it.
		if (TextUtils.isEmpty(classId)) {
			return;
		}
		if (presenter != null) {
			presenter.setClassId(classId);
			presenter.loadPage(1);
		}
    }

	@Override
	public void onItemClick(int position, AppInfo appInfo) {
		if (appInfo == null) {
			return;
		}
		// 打开游戏详情数据
		JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getSourceInfo());
	}

	@Nullable
	@Override
	public BaseRecyclerAdapter<AppInfo,?> createAdapter() {
		// Rows show the class, size and tags info fields.
		return new BaseGameInfoListAdapter(true, recyclerView, false, false, new int[]{BaseGameInfoListAdapter.INFO_CLASS, BaseGameInfoListAdapter.INFO_SIZE, BaseGameInfoListAdapter.INFO_TAGS}) {
			@Override
			public AppItemNewHomeGameListBinding getItemBinding(@NonNull ViewGroup parent, int viewType, ViewBinding viewBinding) {
				// Pulls the inner game-item binding out of the row binding created in
				// createItemBinding. Any other binding type yields null.
				if (viewBinding instanceof AppItemNewWeldaDexListBinding) {
					return ((AppItemNewWeldaDexListBinding) viewBinding).layoutGameItem;
				}
				return null;
			}

			@Override
			public ViewBinding createItemBinding(@NonNull ViewGroup parent, int viewType) {
				return AppItemNewWeldaDexListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			}
		};
	}

	@Override
	public void initView() {
		super.initView();
		// Reports that the tag list was shown, using the page title and page source.
		GeneralTracker.reportTagGameListShow(pageTitle, getPageSource());
	}

	@Override
	public ListContract.EmptyViewProvider createListConfig() {
		return new BaseEmptyHolder<AppInfo>(recyclerView, listCallback) {
			{
				// The empty view is laid out non-relatively.
				setRelativeEmptyLayout(false);
			}
		};
	}

	@Override
	public AppListPresenter createPresenter() {
		return new AppListPresenter(this);
	}

}
