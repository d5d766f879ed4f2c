/*
 * Hosts a home feed of card views inside a pull-to-refresh scroll layout, and drives loading,
 * cached display, empty and error states, and video and text carousels. onViewCreated calls
 * initView, which registers bus events and builds the scroll helper and cache controller, then
 * either shows cached items or asks the presenter to refresh. Presenter results come back through
 * onCardDataLoaded into showCards, where the cache controller renders cards into layoutContainer
 * before scrolling restarts. Scroll-state changes and helper callbacks loop over layoutContainer's
 * children to switch card scrolling on or off. onDestroyView releases the helper, and the
 * controller too when it is not enabled, so the null-checked wrappers then do nothing.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bus.EventBus;

import com.brivivia.android.databinding.AppFragmentHomeBaseCardviewBinding;
import com.brivivia.android.ui2.home.widget.cardview.CalendarGameListCardView;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderCardView;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderNoBtnCardView;
import com.brivivia.android.ui2.home.widget.cardview.RankGameCardView;
import com.brivivia.android.ui2.home.widget.cardview.VerticalPicCardView;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.framework.base.BaseMvpFragment;

import app.lifecycle.ExposureTracker;

import app.sdk.LoadingHelper;

import java.util.ArrayList;
import java.util.List;

import app.home.HomeFeedAdController;
import app.home.TextVideoScrollHelper;
import app.home2.CardPresenter;
import model.CardData;

/**
 * 卡片综合类型Fragment
 */
public abstract class BaseCardViewFragment<P extends CardPresenter> extends BaseMvpFragment<P>
        implements CardPresenter.PresenterCallback, EventBus.BusListener, TextVideoScrollHelper.VideoScrollCallback, TextVideoScrollHelper.TextPageCallback {

    public AppFragmentHomeBaseCardviewBinding binding;
    public LoadingHelper statusView;			// 状态视图管理
	/**
	 * Created in initView only when null, and released in onDestroyView only when not enabled, so
	 * an enabled controller outlives the view and its stored items can be shown again without a
	 * new request.
	 */
	public HomeFeedAdController cardCache;
	/**
	 * True while the list is at rest; it lets a drag pause the carousels once instead of on every
	 * state-1 report.
	 */
	public boolean scrollIdle = true;
	public TextVideoScrollHelper scrollHelper; // 文字轮播曝光控制器
	private void reloadOnRefresh() {
        // The refresh gesture is ignored once the activity is finishing or the fragment is
        // detached, so no request starts for a page that is going away.
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
			loadData();				// 下拉刷新
        }
	}
	// ================ 滚动状态监听 ================
	private void onScrollStateChange(int state) {
		// Only the first state-1 report after rest pauses the helper and marks each BaseCardView
		// child as scrolling. Later reports during the same drag fall through. State 0 always
		// resumes, even when already idle, and any other state value is ignored.
		if (state == 1) {		// 继续拖动
			if (scrollIdle) {
				scrollIdle = false;
				// 停止轮播
				pauseVideoScroll();
				pauseTextScroll();
				for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
					View child = binding.layoutContainer.getChildAt(i);
					if (child instanceof BaseCardView) {
						((BaseCardView) child).setParentScrollState(true);
					}
				}
			}
		} else if (state == 0) {		// 停止滚动
			scrollIdle = true;
            // 恢复卡片轮播
            startVideoScroll();
			startTextScroll();
			for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
				View child = binding.layoutContainer.getChildAt(i);
				if (child instanceof BaseCardView) {
					((BaseCardView) child).setParentScrollState(false);
				}
			}
		}
	}

	/**
	 * Retry from the error view puts the loading state back before the new request, so the error
	 * view does not stay up while waiting.
	 */
	private void onErrorRetry(View view) {
		statusView.showLoading();
		loadData();
	}

	/**
	 * Starts the helper's video scroll. This does nothing before initView creates scrollHelper and
	 * after onDestroyView clears it.
	 */
	public void startVideoScroll() {
		if (scrollHelper == null) {
			return;
		}
		scrollHelper.startVideoScroll();
	}
    @Override
    public void onTextPageDelayed() {
        try {
            // Only VerticalPicCardView children react here. An exception from any child is
            // printed, and the remaining children are skipped.
            for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
                View child = binding.layoutContainer.getChildAt(i);
                if (child instanceof VerticalPicCardView) {
                    ((VerticalPicCardView) child).setVideoScroll(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Reached from the BUS_TOPGAME_SCROLL_START bus event. It has no effect before initView or
	 * after onDestroyView.
	 */
	public final void onTopGameScrollStart() {
		if (scrollHelper == null) {
			return;
		}
		scrollHelper.postTextDelayed();
	}
	public void startTextScroll() {
		if (scrollHelper == null) {
			return;
		}
		scrollHelper.startTextScroll();
	}

	public void pauseVideoScroll() {
		if (scrollHelper == null) {
			return;
		}
		scrollHelper.pauseVideoScroll();
	}

	public void pauseTextScroll() {
		if (scrollHelper == null) {
			return;
		}
		scrollHelper.pauseTextScroll();
	}

	@Override
	public void onInvisible() {
		// Leaving view pauses both carousels; onVisibilityChanged starts them again.
		super.onInvisible();
		pauseVideoScroll();
		pauseTextScroll();
	}
	@Override
	public void onVideoScrollStart() {
		try {
			for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
				View child = binding.layoutContainer.getChildAt(i);
				if (child instanceof BaseCardView) {
					((BaseCardView) child).setVideoScroll(true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onVisibilityChanged(boolean visible, boolean first) {
		super.onVisibilityChanged(visible, first);

		// Both starts run for either value of visible and first.
		startVideoScroll();
		startTextScroll();
	}

    @Override
    public View createContentView() {
		// The binding has to exist before initView runs, since initView and every child loop read
		// it.
		binding=AppFragmentHomeBaseCardviewBinding.inflate(getLayoutInflater());
		return binding.getRoot();
    }

	@Override
	public void onVideoScrollPause() {
		try {
			for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
				View child = binding.layoutContainer.getChildAt(i);
				if (child instanceof BaseCardView) {
					((BaseCardView) child).setVideoScroll(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onTextScrollStart() {
		try {
			for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
				View child = binding.layoutContainer.getChildAt(i);
				if (child instanceof BaseCardView) {
					// Only children that report they intercept the scroll get text scrolling
					// turned on; the others keep their current state.
					boolean intercepts = ((BaseCardView) child).shouldInterceptScroll(binding.layoutContainer, binding.viewScroll);
					if (intercepts) {
						((BaseCardView) child).setTextScroll(intercepts);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void onLoadFinished() {
		binding.layoutRefresh.setRefreshing(false);				// 移除刷新样式
		// Emptiness is judged by the rendered child count, not by the data list, so rows the
		// controller did not render count as no data. The bottom tips show only alongside content.
		if (binding.layoutContainer.getChildCount() > 0) {			// 有数据
			statusView.showContent();
			binding.tvBottomTipsLayout.setVisibility(View.VISIBLE);
		} else {													// 无数据
			showEmptyPlaceholder();
			binding.tvBottomTipsLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Order matters here: binding must already be inflated, because the status view wraps
	 * binding.layoutCover and the listeners attach to binding views.
	 */
	public final void initView() {
		EventBus.register(this, "BUS_TOPGAME_SCROLL_START");
		EventBus.register(this, "BUS_CARDVIEW_CHANGE_RANK_TYPE");
		EventBus.register(this, "BUS_NEW_GAME_ORDER_CARD_SWITCH_TYPE");
		EventBus.register(this, "BUS_NEW_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE");
		EventBus.register(this, "BUS_CALENDAR_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE");

		//初始化曝光控制器
		scrollHelper = new TextVideoScrollHelper(this, getClass().getSimpleName(), this);

		//缓存曝光控制器
		if (cardCache == null) {
			// Reusing an existing controller is what lets a recreated view take the cached branch
			// below instead of loading again.
			cardCache = new HomeFeedAdController(true);
		}
		//状态视图
		statusView = new LoadingHelper(binding.layoutCover);
		binding.layoutRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
		binding.layoutRefresh.setProgressViewOffset(false,0, 250);
		binding.layoutRefresh.setDistanceToTriggerSync(100);
		binding.layoutRefresh.setOnRefreshListener(this::reloadOnRefresh);
		binding.viewScroll.setScrollStateChangeListener(this::onScrollStateChange);
		// A one-shot layout listener gives layoutAll at least the refresh layout's height so short
		// content still fills the viewport, then removes itself after the first pass.
		binding.layoutRefresh.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						binding.layoutAll.setMinimumHeight(binding.layoutRefresh.getHeight());
						binding.layoutRefresh.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				});
		//状态加载
		statusView.showLoading();
		// The cached path copies the items into a new list and passes onCache=true. A null or
		// empty cache list becomes an empty list, which ends in the empty placeholder.
		if (!cardCache.hasAds()) {
			loadData();
		} else {
			List<CardData> listData = cardCache.getAdItems();
			List<CardData> data = new ArrayList<>();
			if (listData != null && listData.size() > 0) {
				for (int i = 0; i < listData.size(); i++) {
					data.add(listData.get(i));
				}
			}
			showCards(data, true);
		}
	}

    @Override
    public void onBusCall(String event, Object... args) {
		if ("BUS_TOPGAME_SCROLL_START".equals(event)) {
			onTopGameScrollStart();
		} else if ("BUS_CARDVIEW_CHANGE_RANK_TYPE".equals(event)) {
			onRankTypeChanged();
		} else if ("BUS_NEW_GAME_ORDER_CARD_SWITCH_TYPE".equals(event)) {
			// The three switch events must carry at least one argument. If args[0] is not the
			// expected card type, null is passed on and the handler returns early, but
			// startVideoScroll still runs.
			Object withView = args[0];
			NewGameOrderCardView onNewGameOrderCardView = null;
			if (withView instanceof NewGameOrderCardView) {
				onNewGameOrderCardView = (NewGameOrderCardView) withView;
			}
			onNewGameOrderCardSwitch(onNewGameOrderCardView);
			startVideoScroll();
		} else if ("BUS_NEW_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE".equals(event)) {
			Object withView = args[0];
			NewGameOrderNoBtnCardView onNewGameOrderCardView = null;
			if (withView instanceof NewGameOrderNoBtnCardView) {
				onNewGameOrderCardView = (NewGameOrderNoBtnCardView) withView;
			}
			onNewGameOrderNoBtnSwitch(onNewGameOrderCardView);
			startVideoScroll();
		} else if ("BUS_CALENDAR_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE".equals(event)) {
			Object withView = args[0];
			CalendarGameListCardView onCalendarGameListCard = null;
			if (withView instanceof CalendarGameListCardView) {
				onCalendarGameListCard = (CalendarGameListCardView) withView;
			}
			onCalendarCardSwitch(onCalendarGameListCard);
			startVideoScroll();
		}
    }

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Clearing scrollHelper makes later callbacks return early through their null checks.
		ExposureTracker.detach(this);

		// Release the helper before unregistering from the bus, so a late event reaches a null
		// helper and returns early.
		if (scrollHelper != null) {
			scrollHelper.release();
			scrollHelper = null;
		}

		// An enabled controller is kept on the fragment for the next view; only a disabled one is
		// released and cleared.
		if (cardCache != null && !cardCache.isEnabled()) {
			cardCache.release();
			cardCache = null;
		}
		EventBus.unregister(this);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
		// Exposure tracking attaches after initView, so layoutContainer is already wired up.
		ExposureTracker.attach(this, binding.layoutContainer);
	}

	@Override
	public void onCardsLoadMore() {
		requestData();
	}
	@Override
	public void onTextPageFinish() {
		requestData();
	}

	/**
	 * Text-page and load-more callbacks land here. With no presenter or controller it does
	 * nothing. While the controller reports loading, it advances the text carousel instead of
	 * starting a second request.
	 */
	public final void requestData() {
		if (presenter == null) {
			return;
		}
		if (cardCache == null) {
			return;
		}
		if (cardCache.isLoading()) {
			if (scrollHelper != null) {
				scrollHelper.postTextAdvance();
			}
		} else {
			presenter.requestRefresh();
		}
	}

	@Override
	public void onTextPageReset() {
        try {
            // Only RankGameCardView children are switched to video scrolling on a text-page reset.
            for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
                View child = binding.layoutContainer.getChildAt(i);
                if (child instanceof RankGameCardView) {
                    ((RankGameCardView) child).setVideoScroll(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	public void onTextPageEnd() {
        try {
            // Only the three order and calendar card types get text scrolling turned on at a
            // text-page end.
            for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
                View child = binding.layoutContainer.getChildAt(i);
                if (child instanceof NewGameOrderCardView) {
                    ((NewGameOrderCardView) child).setTextScroll(true);
                } else if (child instanceof NewGameOrderNoBtnCardView) {
                    ((NewGameOrderNoBtnCardView) child).setTextScroll(true);
                } else if (child instanceof CalendarGameListCardView) {
                    ((CalendarGameListCardView) child).setTextScroll(true);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	public void onTextScrollPause() {
		try {
			for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
				View child = binding.layoutContainer.getChildAt(i);
				if (child instanceof BaseCardView) {
					((BaseCardView) child).setTextScroll(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCardDataLoaded(List<CardData> data) {
		showCards(data, false);
	}

	@Override
	public void onLoadError() {
		showError();
	}

    public abstract String getEmptyMessage();

	public void showEmptyPlaceholder() {
		if (statusView == null) {
			return;
		}
		// A null or empty message from the subclass falls back to the default empty view.
		if (TextUtils.isEmpty(getEmptyMessage())) {
			statusView.showEmpty();
		} else {
			statusView.showEmpty(getEmptyMessage());
		}
	}

	public final void showCards(List<CardData> data, boolean onCache) {
		// Exposure is reset before the new cards render, so exposure is recorded afresh for the
		// new cards. If the controller is null nothing renders, and onLoadFinished judges by
		// whatever children remain.
		ExposureTracker.reset(this);				// 重置卡片曝光
		if (cardCache != null) {
			cardCache.refreshAds(getContext(), data, binding.layoutContainer, this.getClass().getSimpleName(), onCache, getSourceInfo());			// 展示卡片
		}
		onLoadFinished();
		startVideoScroll();
		startTextScroll();
	}

	public final void showError() {
		// Stop the refresh spinner, show the error view with a retry callback, and hide the bottom
		// tips.
		binding.layoutRefresh.setRefreshing(false);
		statusView.showError(this::onErrorRetry);
		binding.tvBottomTipsLayout.setVisibility(View.GONE);
	}

	public final void onCalendarCardSwitch(CalendarGameListCardView view) {
		if (scrollHelper == null) {
			return;
		}
		if (view == null) {
			return;
		}
		// postTextEnd is posted only when the switched card says it intercepts the scroll within
		// layoutContainer and viewScroll; a null view or missing helper ends early.
		boolean intercepts = view.shouldInterceptScroll(binding.layoutContainer, binding.viewScroll);
		if (intercepts) {
			scrollHelper.postTextEnd();
		}
	}
	public final void onNewGameOrderCardSwitch(NewGameOrderCardView view) {
		if (scrollHelper == null) {
			return;
		}
		if (view == null) {
			return;
		}
		boolean intercepts = view.shouldInterceptScroll(binding.layoutContainer, binding.viewScroll);
		if (intercepts) {
			scrollHelper.postTextEnd();
		}
	}

	public final void onNewGameOrderNoBtnSwitch(NewGameOrderNoBtnCardView view) {
		if (scrollHelper == null) {
			return;
		}
		if (view == null) {
			return;
		}
		boolean intercepts = view.shouldInterceptScroll(binding.layoutContainer, binding.viewScroll);
		if (intercepts) {
			scrollHelper.postTextEnd();
		}
	}

	public final void onRankTypeChanged() {
		if (scrollHelper == null) {
			return;
		}
		// A rank-type change asks the helper to retry the text carousel.
		scrollHelper.postTextRetry();
	}

	public BaseCardViewFragment() {

	}
	public BaseCardViewFragment(String pageTag, String pageSource) {
		// Tag and source go into the fragment arguments through initArguments.
		initArguments(pageTag,pageSource);
	}

	public AppFragmentHomeBaseCardviewBinding getBinding() {
		return binding;
	}
	public final void loadData() {
		// Unlike requestData, there is no presenter null check, so this must not run before the
		// presenter exists.
		presenter.requestRefresh();
	}
}
