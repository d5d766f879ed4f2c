/*
 * Loads earning tasks from the server in three ways: a recommended set, a typed task list parsed
 * into TaskInfoResp, and a paged list whose raw JSON is parsed by hand before posting to a
 * caller-chosen bus target. Each load runs on AsyncHelper and reports through EventBus; the paged
 * and typed loads both use command 11109 but build different requests. Type 5 is the only type for
 * which rewards and remaining time are read or kept.
 */
package app.api2;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.common.entity.RewardsTaskInfo;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.model.MakeMoneyResult;
import entity.TaskInfoResp;
import app.net.model.PageResult;
import app.sdk.AsyncHelper;

import java.util.List;

import org.json.JSONObject;

public class MakeMoneyApi {

  // 任务推荐
  public static ResponseStore requestRecommendTasks() {
    return buildRecommendRequest();
  }

  // 按类型获取任务列表
  public static ResponseStore requestTaskListRequest(int type) {
    return buildTaskListRequest(type);
  }

  public static ResponseStore requestTask(int type, int page, String lastId, int pageSize) {
    return buildTaskRequest(type, page, lastId, pageSize);
  }

  public static void loadTaskList(final String target, final int type, final int page, final String lastId, final int pageSize) {
    AsyncHelper.execute(new Runnable() {
      @Override
      public void run() {
        ResponseStore store = requestTask(type, page, lastId, pageSize);
        // A null store, a failed request or a parse error each post the target with no payload.
        if (store != null && store.hasSuccessResponse()) {
          try {
            // The response is parsed from its raw JSON rather than through a result class, so each
            // field is read by key.
            String message = store.getResponse(11109).getRawData();
            JSONObject jsonObject = new JSONObject(message);

            String taskList = jsonObject.optString("tasklist");
            List<MakeMoneyTaskInfo> list = MakeMoneyTaskInfo.parseTaskList(taskList);

            String ruleDesc = jsonObject.optString("ruledesc");
            // getLong throws when score is absent, which lands in the catch and posts the bare
            // target; the other fields use opt and default to empty or 0.
            long score = jsonObject.getLong("score");
            String ruleTime = jsonObject.optString("ruletime");

            long taskStartTime = jsonObject.optLong("starttime");
            long taskEndTime = jsonObject.optLong("endtime");
            long taskRemainingTime = 0;
            List<RewardsTaskInfo> rewardsList = null;
            if (type == 5) {
              String rewards = jsonObject.optString("rewards");
              rewardsList = RewardsTaskInfo.fromJson(rewards);
              taskRemainingTime = jsonObject.optLong("remaining_time");
            }

            PageResult<MakeMoneyTaskInfo> pageResult = new PageResult<>();
            // hasNext is forced to 0, so consumers treat this response as the last page.
            pageResult.setHasNext(0);
            pageResult.setList(list);
            // When parsing yields a null list, nothing is posted at all.
            if (list != null) {
              EventBus.post(target, pageResult, ruleDesc, score, ruleTime, taskStartTime, taskEndTime, taskRemainingTime, rewardsList);
            }
          } catch (Exception e) {
            e.printStackTrace();
            EventBus.post(target);
          }
        } else {
          EventBus.post(target);
        }
      }
    });
  }

  public static void loadTaskListByType(final int type) {
    AsyncHelper.execute(new Runnable() {
      @Override
      public void run() {
        ResponseStore store = requestTaskListRequest(type);
        if (store.hasSuccessResponse()) {

          TaskInfoResp makeMoneyTaskList = (TaskInfoResp) store.getCurrentData();
          // For other types the remaining time and rewards are cleared, so only type 5 carries
          // them to subscribers.
          if (type != 5) {
            makeMoneyTaskList.setRemainingTime(0L);
            makeMoneyTaskList.setRewardsList(null);
          }

          EventBus.post("BUS_LOAD_MAKE_MONEY_TASK_LIST_DATA_BY_TYPE", makeMoneyTaskList);
        } else {
          EventBus.postError("BUS_LOAD_MAKE_MONEY_TASK_LIST_DATA_BY_TYPE", store.getCurrentMessage());
        }
      }
    });
  }

  public static void loadRecommendTasks() {
    AsyncHelper.execute(new Runnable() {
      @Override
      public void run() {
        EventBus.postResult(requestRecommendTasks(), "BUS_MAKE_MONEY_LOAD_RECOMMEND_TAKS_LIST");
      }
    });
  }

  public static ResponseStore buildRecommendRequest() {
    return new BusRequest(11101, MakeMoneyResult.class).build();
  }

  public static ResponseStore buildTaskListRequest(int type) {
    return new BusRequest(11109, TaskInfoResp.class).addParam("type", type).build();
  }

  public static ResponseStore buildTaskRequest(int type, int page, String lastId, int pageSize) {
    // Unlike buildTaskListRequest, this one adds paging by page number and last id and uses
    // MakeMoneyTaskInfo as the result class, though loadTaskList reads the raw data instead.
    return new BusRequest(11109)
              .addParam("type", type)
              .setPaginationWithLastId(11109, page, pageSize, lastId)
              .setResultClass(MakeMoneyTaskInfo.class).build();
  }
}
