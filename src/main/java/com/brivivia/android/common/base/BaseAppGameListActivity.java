/*
 * Creates the scroll helper in initView and releases it in onDestroy. In between, rows scroll when
 * the list is idle, after a page of data is shown, or when the screen resumes, and they pause when
 * the list is dragged or flung or the screen pauses. Exposure tracking is attached in initView and
 * re-checked after each data load only when a subclass turns isExposureEnabled on, and it is
 * detached on destroy in every case.
 */
package com.brivivia.android.common.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListPresenter;

import app.home.TextVideoScrollHelper;
import app.lifecycle.ExposureTracker;
import app.net.model.PageResult;

/**
 * A paged list of games in an activity: the list base plus the rows' scrolling texts and videos,
 * which run while the list rests and stop while it moves or the screen is away
 * (onTextScrollStart/Pause, onVideoScrollStart/Pause), and, with isExposureEnabled, the report of
 * the rows that come into view.
 */
public abstract class BaseAppGameListActivity<P extends ListPresenter<?, M>, M> extends BaseListActivity<P, M>
        implements TextVideoScrollHelper.VideoScrollCallback {

    /**
     * Null before initView and after onDestroy, which is why startScroll and pauseScroll check it
     * first.
     */
    public TextVideoScrollHelper scrollHelper;

    /**
     * Whether the rows that come into view are reported as exposed.
     */
    public boolean isExposureEnabled() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        // Made before the list check, so a screen without a recyclerView still has a helper for
        // resume and pause.
        scrollHelper = new TextVideoScrollHelper(this, getClass().getSimpleName());
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Every state other than idle, that is dragging or settling, pauses the rows.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    startScroll();
                } else {
                    pauseScroll();
                }
            }
        });
        if (isExposureEnabled()) {
            ExposureTracker.attach(this, recyclerView, getSourceInfo());
        }
    }

    public final void startScroll() {
        if (scrollHelper != null) {
            scrollHelper.startTextScroll();
            scrollHelper.startVideoScroll();
        }
    }

    public final void pauseScroll() {
        if (scrollHelper != null) {
            scrollHelper.pauseTextScroll();
            scrollHelper.pauseVideoScroll();
        }
    }

    @Override
    public void onRefreshData(PageResult<M> result, boolean isLastPage) {
        super.onRefreshData(result, isLastPage);
        onRowsShown();
    }

    @Override
    public void onLoadData(PageResult<M> result, boolean isLastPage) {
        super.onLoadData(result, isLastPage);
        onRowsShown();
    }

    /**
     * Shared by refresh and load-more: new rows may now be on screen, so scrolling restarts and
     * exposure is checked again.
     */
    public final void onRowsShown() {
        startScroll();
        if (isExposureEnabled()) {
            ExposureTracker.check(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseScroll();
    }

    @Override
    public void onDestroy() {
        // Release runs before super.onDestroy, and nulling the field turns later start or pause
        // calls into no-ops.
        if (scrollHelper != null) {
            scrollHelper.release();
            scrollHelper = null;
        }
        ExposureTracker.detach(this);
        super.onDestroy();
    }

    /**
     * The four TextVideoScrollHelper callbacks do nothing here; subclasses override the ones they
     * need.
     */
    @Override
    public void onVideoScrollStart() {
    }

    @Override
    public void onVideoScrollPause() {
    }

    @Override
    public void onTextScrollStart() {
    }

    @Override
    public void onTextScrollPause() {
    }
}
