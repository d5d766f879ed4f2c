/*
 * Drives a paged list of apps for one category and one class filter. doLoad asks the ranking API
 * for a page, and the results come back as bus events that onBusCall hands to the view before the
 * base list handling runs. The class list is asked for until a non-empty one arrives; after that
 * needClassList stays false and later loads pass false. Changing the class id restarts the list
 * through refresh.
 */
package app.presenter2;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.List;

import app.api2.RankClassApi;

public class AppListPresenter extends ListPresenter<AppListPresenter.AppListView, AppInfo> {
    public final int category;
    public String classId;

    /**
     * Cleared once a non-empty class list has been received, and passed to every load request, so
     * only the loads before that point ask for classes.
     */
    public boolean needClassList = true;

    public AppListPresenter(AppListView data, int category) {
        super(data);

        this.category = category;
        this.classId = "0";
    }

    @Override
    public void onBusCall(String action, Object... args) {
        if (loadTarget.equals(action) || refreshTarget.equals(action)){
            if (SdkUtil.isAlive(data)){
                try {
                    // args[1] holds the class list and args[2] the app list; a null or empty class
                    // list keeps the flag set, so the next load asks for classes again.
                    if (needClassList && (args != null && args.length >= 2)){
                        //处理第一次加载Class数据， 和后面正常加载的App数据
                        List<ClassInfo> classInfos = (List<ClassInfo>) args[1];
                        needClassList = classInfos == null || classInfos.isEmpty();
                        data.onClassesLoaded(classInfos);
                    }
                    if (args != null && args.length >= 3 ){
                        List<AppInfo> appInfos = (List<AppInfo>) args[2];
                        if (appInfos != null){
                            data.onAppsLoaded(appInfos);
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Base list handling runs after the view callbacks and for every action, including actions
        // not matched above.
        super.onBusCall(action, args);
    }

    public void setClassId(String classId) {
        this.classId = classId;
        // refresh is the base list's reload, and the doLoad calls it leads to read this field, so
        // the new id applies to them.
        refresh();
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        RankClassApi.loadRankClassList(target, nextPageIndex, cursor, category,classId, needClassList);
    }

    public interface AppListView extends ListView<AppInfo> {
        void onAppsLoaded(List<AppInfo> appInfos);

        void onClassesLoaded(List<ClassInfo> classInfos);
    }
}
