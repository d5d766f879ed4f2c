package app.presenter2;

import app.api2.AppInfoApi;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

public class KeywordAppListPresenter extends ListPresenter<KeywordAppListPresenter.KeywordAppListView, AppInfo> {
    public String topicId;

    public KeywordAppListPresenter(KeywordAppListView keywordAppListView, String topicId) {
        super(keywordAppListView);
        this.topicId = topicId;
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        // Every page request asks for 10 items for the stored topicId.
        AppInfoApi.loadAppInfoPageAsync(target, this.topicId, nextPageIndex, cursor, 10);
    }

    @Override
    public void onBusCall(String target, Object... args) {
        super.onBusCall(target, args);
        if (this.loadTarget.equals(target) || this.refreshTarget.equals(target)) {
            // The page's image URL, if any, is the second bus argument. A missing or non-String
            // value leaves the view untouched.
            Object obj = (args == null || args.length <= 1) ? null : args[1];
            if (obj instanceof String) {
                this.view.onImageUrlLoaded((String) obj);
            }
        }
    }

    public interface KeywordAppListView extends ListPresenter.ListView<AppInfo> {
        void onImageUrlLoaded(String imageUrl);
    }
}
