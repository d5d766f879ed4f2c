/*
 * Loads one page of a ranked app list, optionally with a class list, in a single request, and
 * posts the page, the classes and a recommendation slice to a caller-chosen bus target. On the
 * first page the top three apps are split off as recommendations and removed from the page's list.
 */
package app.api2;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.reflect.TypeToken;

import app.bus.EventBus;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.net.model.PageResult;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;

import java.util.ArrayList;
import java.util.List;

public class RankClassApi {

  public static void loadRankClassList(final String target, final int pageIndex, final String lastId, final int smallClassId,
                                       final String traitClassId, final boolean needPreference) {
    AsyncHelper.execute(new Runnable() {
      @Override
      public void run() {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.newBuilder();
        // Pages are fixed at 10 items and keyed by both page index and lastId.
        builder.setTypeOne()
                .setPaginationWithLastId(10115, pageIndex, 10, lastId)
                .putParam("rankclass", smallClassId)
                .putParam("classid", traitClassId);
        if (needPreference) {
          // When preference is wanted, 10214 goes in the same request with ptype 1, and its result
          // type is registered below.
          builder.putParamForCmd(10214, "ptype", 1);
        }
        ApiRequest request = builder.build();

        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.setRequest(request);
        executorBuilder.addType(10115, PageResult.listParameterizedType(AppInfo.class));
        executorBuilder.addType(10214, new TypeToken<ArrayList<ClassInfo>>() {
        }.getType());
        ResponseStore store = executorBuilder.build().execute();

        PageResult<AppInfo> pageResult = null;
        List<AppInfo> recommendList = null;
        // classInfoList starts as an empty list and stays so unless preference was requested and
        // the call succeeded.
        List<ClassInfo> classInfoList = new ArrayList<>();

        if (store.hasSuccessResponse()) {
          pageResult = (PageResult<AppInfo>) store.getData(10115);
          if (needPreference) {
            classInfoList = (List<ClassInfo>) store.getData(10214);
          }
          // 第一页的前三个单独作为推荐列表
          if (pageIndex == 1 && pageResult != null) {
            recommendList = new ArrayList<>();
            List<AppInfo> list = pageResult.getList();
            if (list != null && list.size() > 0) {
              // E.g. 10 apps give 3 recommendations and a page of 7, and 2 apps give 2
              // recommendations and an empty page; both lists are subList views of the original.
              int num = Math.min(list.size(), 3);
              recommendList.addAll(list.subList(0, num));
              pageResult.setList(list.subList(num, list.size()));
            }
          }
        }
        // On failure pageResult and recommendList are null; recommendList is also null on pages
        // after the first.
        EventBus.post(target, pageResult, classInfoList, recommendList);
      }
    });
  }
}
