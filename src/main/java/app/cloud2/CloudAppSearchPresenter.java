/*
 * Drives a paged, keyword-based search of cloud apps on top of ListPresenter, which owns the load
 * and refresh targets. doLoad requests ten items per page with the current keyword. Replies for
 * either target come back through onBusCall: the base class handles the list first, and this class
 * then adds the played-games list and a search-loaded signal. setKeyword must be called before a
 * load for the new keyword to be sent.
 */
package app.cloud2;

import android.text.TextUtils;

import com.brivivia.android.ui2.cloud.bean.CloudAppSearchResp;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import cloudapi.CloudSearchApi;
import log.Logger;

public class CloudAppSearchPresenter extends ListPresenter<CloudAppSearchPresenter.CloudAppSearchView, AppInfo> {

    /**
     * Read both when a page is requested and when its reply arrives. Changing it between the two
     * switches the branch that handles the reply. An empty value means a browse with no keyword.
     */
    public String keyword = "";

    public interface CloudAppSearchView extends ListPresenter.ListView<AppInfo> {
        void showPlayedGames(List<AppInfo> playedGames);

        void onSearchLoaded(boolean isKeywordSearch, boolean hasPlayedGames, int pageIndex);
    }

    public CloudAppSearchPresenter(CloudAppSearchView cloudAppSearchView) {
        super(cloudAppSearchView);
    }

    @Override
    public void onBusCall(String busName, Object... paramArgs) {
        super.onBusCall(busName, paramArgs);
        if ((loadTarget.equals(busName) || refreshTarget.equals(busName))) {
            // The response must sit at index 1. A shorter or null argument array, or a null
            // response, is ignored here.
            if (paramArgs != null && paramArgs.length >= 2) {
                CloudAppSearchResp cloudAppSearchResp = (CloudAppSearchResp) paramArgs[1];
                if (cloudAppSearchResp != null) {
                    // With no keyword, only page 1 shows played games. Later pages report
                    // hasPlayedGames false.
                    if (TextUtils.isEmpty(keyword)) {
                        boolean hasPlayedGames = false;
                        if (cloudAppSearchResp.getPageIndex() == 1) {
                            if (view != null) {
                                view.showPlayedGames(cloudAppSearchResp.getPlayedGameList());
                            }
                            // True only for a non-null, non-empty list. For example, page 1 with
                            // three played games gives true, and page 2 stays false without
                            // looking at the list.
                            hasPlayedGames = cloudAppSearchResp.getPlayedGameList() != null && cloudAppSearchResp.getPlayedGameList().size() > 0;
                        }
                        if (view != null) {
                            // The first argument is false on the no-keyword path and true on the
                            // keyword path. There, hasPlayedGames is always false.
                            view.onSearchLoaded(false, hasPlayedGames, cloudAppSearchResp.getPageIndex());
                        }
                    } else {
                        if (view != null) {
                            view.onSearchLoaded(true, false, cloudAppSearchResp.getPageIndex());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void doLoad(String target, int pageIndex, String cursor) {
        Logger.debug("CloudAppSearchActivity", "\u67e5\u8be2" + keyword);
        // The page size is fixed at 10. Target, page index and cursor pass through unchanged from
        // ListPresenter.
        CloudSearchApi.search(target, pageIndex, cursor, 10, keyword);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
