package app.presenter2;

import app.api2.AppInfoApi;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

public class KeywordAppListPresenter extends ListPresenter<KeywordAppListPresenter.KeywordAppListView, AppInfo> {
    public String keyword;

    public KeywordAppListPresenter(KeywordAppListView keywordAppListView, String keyword2) {
        super(keywordAppListView);
        this.keyword = keyword2;
    }

    @Override
    public void doLoad(String str, int i, String str2) {
        // Every page request asks for 10 items for the stored keyword.
        AppInfoApi.loadAppInfoPageAsync(str, this.keyword, i, str2, 10);
    }

    @Override
    public void onBusCall(String str, Object... objArr) {
        super.onBusCall(str, objArr);
        if (this.loadTarget.equals(str) || this.refreshTarget.equals(str)) {
            // The selected keyword, if any, is the second bus argument. A missing or non-String
            // value leaves the view untouched.
            Object obj = (objArr == null || objArr.length <= 1) ? null : objArr[1];
            if (obj instanceof String) {
                ((KeywordAppListView) this.view).onKeywordSelected((String) obj);
            }
        }
    }

    public interface KeywordAppListView extends ListPresenter.ListView<AppInfo> {
        void onKeywordSelected(String str);
    }
}
