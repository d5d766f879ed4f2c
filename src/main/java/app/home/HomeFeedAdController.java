/*
 * Keeps the ad cards in a home feed container in step with lists of ad data. replaceAds clears the
 * container and builds the cards, loadMoreAds appends a page of cards after removing the trailing
 * load-more view, and refreshAds either rebuilds everything or updates the existing cards in
 * place, as isAdListChanged decides. addAdViews appends to adIds and adItems together, so position
 * i in both lists refers to the same card. The loading flag keeps these calls from overlapping,
 * and released stops card building partway through. Static helpers test view visibility and manage
 * the load-more view.
 */
package app.home;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.brivivia.android.ui2.home.widget.HomeLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import app.helper.ViewHelper2;

import app.home3.HomeCardFactory;

import model.CardData;

import card.CardView2;

/**
 * 首页feed流里面的广告卡片的数据处理逻辑
 */
public class HomeFeedAdController {
    //是否已经释放
    public boolean released = false;
    //是否正在请求中
    public boolean loading = false;
    //是否开启广告位
    public boolean enabled = false;
    //feed流中广告的ID
    public List<Integer> adIds = new ArrayList<>();
    //广告数据，顺序和容器列表中的广告卡片一致
    public List<CardData> adItems = new ArrayList<>();

    /**
     * enabled is read only by hasAds and isEnabled; the build and update methods do not check it.
     */
    public HomeFeedAdController(boolean adEnabled) {
        enabled = adEnabled;
    }


    /**
     * 首次刷新广告卡片数据
     *
     * @param ads        广告数据
     * @param container  广告容器
     * @param reportPage 统计对应的page
     * @param subTitle   subTitle
     */
    public void replaceAds(Context context, List<CardData> ads, ViewGroup container, String reportPage, String subTitle) {
        // loading is left true when this returns. loadMoreAds is the method that sets it back to
        // false, and until then replaceAds and refreshAds return at once.
        if (loading) {
            //如果正在加载中，就不去删除正在使用中的数据
            return;
        }
        loading = true;

        // Both lists are emptied before the input is checked, so null or empty ads leave no ids or
        // items, and hasAds then returns false.
        if (adIds == null) {
            adIds = new ArrayList<>();
        } else {
            adIds.clear();
        }
        if (adItems == null) {
            adItems = new ArrayList<>();
        } else {
            adItems.clear();
        }
        if (ads == null || ads.size() <= 0) {
            return;
        }
        if (container == null) {
            return;
        }
        //移除所有子view
        clearChildViews(container);
        // Cards go in first and the load-more view last, at the end of the container.
        addAdViews(context, ads, container, reportPage, subTitle);
        //添加加载更多栏
        addLoadMoreView(context, container);
    }

    /**
     * 分页加载广告数据
     *
     * @param ad         广告数据
     * @param container  广告容器
     * @param reportPage 统计对应的page
     * @param subTitle   subTitle
     */
    public void loadMoreAds(Context context, List<CardData> ads, ViewGroup container, String reportPage, String subTitle) {
        // Does not check loading on entry; it ends the loading state that replaceAds began, and it
        // resets the flag on every path.
        if (adIds == null) {
            adIds = new ArrayList<>();
        }
        if (adItems == null) {
            adItems = new ArrayList<>();
        }

        if (ads == null) {
            loading = false;
            return;
        }
        if (container == null) {
            loading = false;
            return;
        }
        //移除loadMore的view
        removeLoadMoreView(container);
        // New cards and their ids and data are appended after the existing ones, so earlier
        // positions keep their meaning; no new load-more view is added.
        addAdViews(context, ads, container, reportPage, subTitle);
        loading = false;
    }

    public void refreshAds(Context context, List<CardData> ads, ViewGroup container, String reportPage, boolean isListChanged, String subTitle) {
        if (loading) {
            return;
        }
        loading = true;
        if (ads == null || ads.size() <= 0) {
            loading = false;
            return;
        }
        if (container == null) {
            loading = false;
            return;
        }
        // When released, this returns with loading still true, so every later refresh returns at
        // the loading check.
        if (released) {
            return;
        }
        //1.广告列表数量和id不一致，移除原有列表，重新添加卡片
        //2.广告列表数量和id一致，但是hasChange=true了，也是移除原有列表，重新添加卡片
        //3.广告列表数量和id一致，且hasChange=false,则重新刷新数据即可
        if (isAdListChanged(adIds, ads) || isListChanged) {
            // Rebuild path: the lists are emptied and refilled by addAdViews, so the ids match the
            // new card order. Example: old ids [7, 9] with new ads [7, 8] rebuilds, while [7, 9]
            // with isListChanged false updates in place.
            if (adIds == null) {
                adIds = new ArrayList<>();
            } else {
                adIds.clear();
            }
            if (adItems == null) {
                adItems = new ArrayList<>();
            } else {
                adItems.clear();
            }
            clearChildViews(container);
            addAdViews(context, ads, container, reportPage, subTitle);
        } else {
            // The in-place path keeps the existing views and pushes new data only into cards that
            // support a refresh.
            updateAdViews(ads, container);
        }
        loading = false;
    }


    /**
     * 是否还有广告数据
     */
    public boolean hasAds() {
        if (!enabled) {
            return false;
        }
        if (adItems == null || adItems.size() == 0) {
            return false;
        }
        return true;
    }


    /**
     * The parameter shadows the field; this.adItems is the field. When the factory returns no
     * card, the ad is skipped and neither list records it, so the lists hold only rendered ads.
     */
    public final void addAdViews(Context context, List<CardData> adItems, ViewGroup container, String reportPage, String subTitle) {
        if (adItems == null || adItems.size() <= 0) {
            return;
        }
        if (released) {
            return;
        }
        for (int i = 0; i < adItems.size(); i++) {
            // Checked on every pass, so a release during building stops further cards.
            if (released) {
                return;
            }
            CardData ad = adItems.get(i);
            if (ad == null) {
                continue;
            }
            CardView2 cardView =
                    //创建view和对象
                    HomeCardFactory.createCardView(context, ad, reportPage, subTitle);
            if (cardView != null) {
                //添加view对象到容器中去
                ViewHelper2.addView(container, cardView.getThisView());
                //数据append在列表中，以便和idList中的保持一致
                adIds.add(ad.getId());
                this.adItems.add(ad);
                //设置卡片内容
                cardView.setData(ad);
            }
        }
    }

    public final void updateAdViews(List<CardData> adItems, ViewGroup container) {
        if (released) {
            return;
        }
        if (adItems == null || adItems.size() <= 0) {
            return;
        }
        //只遍历一次，直接更新view的数据
        //找到下一个可以用的广告索引index
        int nextUsefulIndex = 0;
        // Children that are not cards, such as the load-more view, are skipped without using an
        // index, and each CardView2 takes the next ad. If cards outnumber ads, get throws, the
        // catch prints it, and the loop goes on to the next child.
        for (int i = 0; i < container.getChildCount(); i++) {
            try {
                if (released) {
                    return;
                }
                View view = container.getChildAt(i);
                if (view instanceof CardView2) {
                    //广告位置
                    CardView2 cardView = (CardView2) view;
                    //有新的广告数据可以刷新，继续刷新
                    CardData ad = adItems.get(nextUsefulIndex++);
                    if (ad == null) {
                        continue;
                    }
                    //兼容支持部分支持刷新的广告
                    if (HomeCardFactory.supportsRefresh(ad)) {
                        //卡片可以更新时刷新数据
                        if (HomeCardFactory.canUpdate(ad, cardView.getData().getId())) {
                            // canUpdate receives the new ad and the id the card currently shows;
                            // the data is replaced only when both checks pass.
                            cardView.setData(ad);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * view是否完全显示出来了
     */
    public static boolean isViewPartiallyVisible(View child, ViewGroup testedContainerView) {
        // Returns true in two cases: the child is taller than the container and its top is above
        // the scroll position, or the child lies fully inside the scrolled window. Top and bottom
        // are the child's own, in its parent's coordinates. Example: scrollY 200 and height 1000
        // with a child from 300 to 900 gives true; a child from 300 to 1300 gives false.
        if (child == null) {
            return false;
        }
        if (testedContainerView == null) {
            return false;
        }
        try {
            if (!isViewVisible(child)) {
                return false;
            }
            int scrollTop = testedContainerView.getScrollY();
            int childHeight = child.getHeight();
            int containerHeight = testedContainerView.getBottom() - testedContainerView.getTop();
            if (childHeight > containerHeight && child.getTop() < scrollTop) {
                return true;
            } else if (child.getTop() >= scrollTop &&
                    child.getBottom() < scrollTop + containerHeight) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * view是否在屏幕上可见
     */
    public static boolean isViewVisible(View view) {
        if (view == null) {
            return false;
        }
        try {
            // getGlobalVisibleRect overwrites the rect and returns true if any part of the view is
            // visible on screen.
            Rect scrollBounds = new Rect();
            view.getDrawingRect(scrollBounds);
            return view.getGlobalVisibleRect(scrollBounds);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 添加loadMore的view
     */
    public static void addLoadMoreView(Context context, ViewGroup container) {
        if (context == null) {
            return;
        }
        if (container == null) {
            return;
        }
        try {
            // Appended last at full width and wrapped height; any exception is swallowed, and then
            // no view is added.
            container.addView(new HomeLoadMoreView(context),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
        }
    }

    /**
     * 移除loadMore的view
     */
    public static void removeLoadMoreView(ViewGroup container) {
        if (container == null) {
            return;
        }
        try {
            //全部遍历
            for (int i = 0, size = container.getChildCount(); i < size; i++) {
                // Each pass reads the child at the index that was last when the loop began, so
                // only a load-more view at the end is found and removed.
                View view = container.getChildAt((size - 1));
                //如果存在loadMoreView，就remove掉
                if (view instanceof HomeLoadMoreView) {
                    container.removeView(view);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 清空子view信息
     */
    public static void clearChildViews(ViewGroup container) {
        if (container == null) {
            return;
        }
        if (container.getChildCount() <= 0) {
            return;
        }
        container.removeAllViews();
    }

    /**
     * 两个广告ID的列表是否不一致
     */
    public boolean isAdListChanged(List<Integer> oldIds, List<CardData> newAds) {
        // An empty old list counts as changed, so the refresh after an empty replaceAds rebuilds.
        // An empty new list counts as unchanged, though refreshAds already returns on empty input.
        if (oldIds == null || oldIds.size() == 0) {
            return true;
        }
        if (newAds == null || newAds.size() == 0) {
            return false;
        }
        if (newAds.size() != oldIds.size()) {
            return true;
        }

        for (int i = 0; i < oldIds.size(); i++) {
            try {
                Integer oldId = oldIds.get(i);
                CardData newAd = newAds.get(i);
                // A null entry matches only a null id at the same position. Any exception during
                // the comparison counts as changed, which leads to a rebuild.
                if (newAd == null && oldId != null) {
                    return true;
                }
                if (oldId == null && newAd != null) {
                    return true;
                }
                if (oldId == null && newAd == null) {
                    continue;
                }
                if (oldId != newAd.getId()) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
        return false;
    }

    //getter
    public List<CardData> getAdItems() {
        return adItems;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isEnabled() {
        return this.enabled;
    }


    /**
     * Only sets the flag; views and lists stay as they are, and every later build or update
     * returns early.
     */
    public void release() {
        released = true;
    }

}
