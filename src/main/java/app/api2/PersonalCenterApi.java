/*
 * Loads a user's comment list, question or answer list and personal-center profile, and converts
 * paged comment and Q&A responses into PublishPraiseShowItemBean pages for display. List loads
 * wrap the server response in ListRequest, echoing back the request's page, type, user and
 * createTime values. pageType picks the command (1 selects one command, any other value another),
 * and secondPageType picks question versus answer. The list requests send no user id when it
 * equals the current user's suffix.
 */
package app.api2;

import android.text.TextUtils;

import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.data.bean.PersonalCenterResp;
import com.brivivia.android.ui2.personal.bean.PublishPraiseShowItemBean;
import com.google.gson.annotations.SerializedName;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ApiResponse;
import app.http.ResponseStore;
import log.Logger;
import app.net.model.PageResult;
import app.sdk.AsyncHelper;
import app.user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterApi {

  /**
   * Blocks on the network; loadCommentListAsync runs it through AsyncHelper. A ListRequest is
   * built only on success, echoing the request arguments, with the whole current response as data.
   */
  public static void loadCommentList(final String userId, final int pageType, final int secondPageType, final int pageIndex, final String lastId, final int pageSize, final long createTime) {
    ResponseStore store = buildCommentListRequest(userId, pageType, secondPageType, pageIndex, lastId, pageSize);

    if (store.hasSuccessResponse()) {
      ListRequest<CommentInfo> response = new ListRequest<>();
      response.setType(pageType);
      response.setPageIndex(pageIndex);
      response.setSecondType(secondPageType);
      response.setUserId(userId);
      response.setCreateTime(createTime);
      response.setData(store.getCurrentResponse());
      EventBus.post("BUS_LOAD_PERSONAL_CENTER_COMMENT_LIST", response);
    } else {
      // Failure posts only the message, so subscribers get none of the echoed request values.
      EventBus.postError("BUS_LOAD_PERSONAL_CENTER_COMMENT_LIST", store.getCurrentMessage());
    }
  }

  /**
   * Copies paging metadata and maps each non-null comment one to one; null entries are skipped, so
   * the list can be shorter than the source. A null response yields an empty PageResult with no
   * list set, and a response with null data returns the same empty page early.
   */
  public static PageResult<PublishPraiseShowItemBean> convertCommentToPraiseItems(ApiResponse<PageResult<CommentInfo>> response, int pageType) {
    PageResult<PublishPraiseShowItemBean> pageBean = new PageResult<>();
    if (response != null) {
      PageResult<CommentInfo> sourcePage = response.getData();
      if (sourcePage == null) {
        return pageBean;
      }
      pageBean.setHasNext(sourcePage.getHasNext());
      pageBean.setExt(sourcePage.getExt());
      pageBean.setPageSize(sourcePage.getPageSize());
      pageBean.setPage(sourcePage.getPage());

      int totalNum = sourcePage.getTotalNum();
      Logger.log("totalNum " + totalNum);
      pageBean.setTotalNum(totalNum);
      pageBean.setLastId(sourcePage.getLastId());
      pageBean.setRealSize(sourcePage.getRealSize());
      pageBean.setServerTime(sourcePage.getServerTime());

      // itemList is set whenever a source page exists, even when empty, so callers get a non-null
      // list in that case.
      List<CommentInfo> list = sourcePage.getList();
      List<PublishPraiseShowItemBean> itemList = new ArrayList<>();
      if (list != null && list.size() > 0) {
        for (int i = 0; i < list.size(); i++) {
          CommentInfo info = list.get(i);
          if (info != null) {
            PublishPraiseShowItemBean itemBean = new PublishPraiseShowItemBean();
            itemBean.setType(pageType);
            // type is the caller's pageType, while cmdType keeps the comment's own type.
            itemBean.setCmdType(info.getType());
            itemBean.setTitle(info.getContent());
            itemBean.setScore(info.getScore());
            itemBean.setPraiseNum(info.getPraiseNum());
            itemBean.setImageList(info.getImageList());
            itemBean.setCreateTime(info.getCreateTime());
            itemBean.setAppInfo(info.getAppInfo());
            itemBean.setReplyNum(info.getReplyNum());
            itemBean.setIsGreat(info.getIsGreat());
            itemBean.setIsPraise(info.getIsPraise());
            itemBean.setJumpInfo(info.getJumpInfo());
            itemBean.setCommentId(info.getCommentId());
            itemList.add(itemBean);
          }
        }
      }
      pageBean.setList(itemList);
    }
    return pageBean;
  }

  public static ResponseStore buildCommentListRequest(String userId, int pageType, int secondPageType, int pageIndex, String lastId, int pageSize) {

    // pageType 1 selects 13109 and anything else 13105; pagination is attached to the same
    // command.
    int cmd;
    if (pageType == 1) {
      cmd = 13109;
    } else {
      cmd = 13105;
    }

    BusRequest request = new BusRequest(cmd).setPaginationWithLastId(cmd, pageIndex, pageSize, lastId).setResultClass(CommentInfo.class);

    // An id equal to UserManager.getUserIdSuffix() is blanked, so for that user and for empty ids
    // no ouserid is sent; any other id is sent as ouserid.
    if (TextUtils.equals(UserManager.getUserIdSuffix(), userId)) {
      userId = "";
    }
    if (!TextUtils.isEmpty(userId)) {
      request.addParam("ouserid", userId);
    }

    return request.build();
  }

  /**
   * Unlike loadCommentList, this always posts the ListRequest; on failure its data stays null, so
   * subscribers must check getData rather than expect an error post.
   */
  public static void loadQaList(final String userId, final int pageType, final int secondPageType, final int pageIndex, final String lastId, final int pageSize, final long createTime) {
    ResponseStore responseStore = buildQaListRequest(userId, pageType, secondPageType, pageIndex, lastId, pageSize);
    ListRequest<QaInfo> response = new ListRequest<>();
    response.setType(pageType);
    response.setSecondType(secondPageType);
    response.setPageIndex(pageIndex);
    response.setUserId(userId);
    response.setCreateTime(createTime);

    if (responseStore.hasSuccessResponse()) {
      response.setData(responseStore.getCurrentResponse());
    }

    // Only secondPageType 1 or 2 gets a post; other values load but post nothing.
    if (secondPageType == 1) {
      EventBus.post("BUS_LOAD_PERSONAL_CENTER_QUESTION_LIST", response);
    } else if (secondPageType == 2) {
      EventBus.post("BUS_LOAD_PERSONAL_CENTER_ANSWER_LIST", response);
    }
  }

  public static ResponseStore buildQaListRequest(String userId, int pageType, int secondPageType, int pageIndex, String lastId, int pageSize) {
    int cmd;
    if (pageType == 1) {
      cmd = 15108;
    } else {
      cmd = 15105;
    }

    // type is 2 only for secondPageType 2 and is 1 for every other value, so the request treats
    // unknown second types as questions while loadQaList posts nothing for them.
    int type = 1;
    if (secondPageType == 2) {
      type = 2;
    }

    BusRequest request = new BusRequest(cmd).setPaginationWithLastId(cmd, pageIndex, pageSize, lastId).setResultClass(QaInfo.class)
            .addParam("type", type);

    if (TextUtils.equals(UserManager.getUserIdSuffix(), userId)) {
      userId = "";
    }
    if (!TextUtils.isEmpty(userId)) {
      // The Q&A commands use heuserid where the comment commands use ouserid.
      request.addParam("heuserid", userId);
    }
    return request.build();
  }

  /**
   * Builds one item per question from its first reply only: questions with no replies, or whose
   * first reply is null, are dropped. Text, score and praise state come from that answer; time,
   * app info and question id come from the question. E.g. a page of three questions where one has
   * no replies gives two items.
   */
  public static PageResult<PublishPraiseShowItemBean> convertQaToPraiseItems(ApiResponse<PageResult<QaInfo>> response, int pageType) {
    PageResult<PublishPraiseShowItemBean> pageBean = new PageResult<>();
    if (response != null) {
      PageResult<QaInfo> sourcePage = response.getData();
      if (sourcePage == null) {
        return pageBean;
      }
      pageBean.setHasNext(sourcePage.getHasNext());
      pageBean.setExt(sourcePage.getExt());
      pageBean.setPageSize(sourcePage.getPageSize());
      pageBean.setPage(sourcePage.getPage());

      int totalNum = sourcePage.getTotalNum();
      Logger.log("totalNum " + totalNum);
      pageBean.setTotalNum(totalNum);
      pageBean.setLastId(sourcePage.getLastId());
      pageBean.setRealSize(sourcePage.getRealSize());
      pageBean.setServerTime(sourcePage.getServerTime());

      List<QaInfo> list = sourcePage.getList();
      List<PublishPraiseShowItemBean> itemList = new ArrayList<>();
      if (list != null && list.size() > 0) {
        for (int i = 0; i < list.size(); i++) {
          QaInfo info = list.get(i);
          if (info != null) {
            List<AnswerInfo> answerInfoList = info.getReplyList();
            if (answerInfoList != null && answerInfoList.size() > 0) {
              AnswerInfo answerInfo = answerInfoList.get(0);
              if (answerInfo != null) {
                PublishPraiseShowItemBean itemBean = new PublishPraiseShowItemBean();
                itemBean.setType(pageType);
                itemBean.setTitle(answerInfo.getContent());
                itemBean.setScore(answerInfo.getScore());
                itemBean.setPraiseNum(answerInfo.getPraiseNum());
                itemBean.setIsPraise(answerInfo.getIsPraise());
                itemBean.setCreateTime(info.getCreateTime());
                itemBean.setAppInfo(info.getAppInfo());
                itemBean.setAnswerId(answerInfo.getAnswerId());
                itemBean.setQuestionId(info.getQaId());
                itemList.add(itemBean);
              }
            }
          }
        }
      }
      pageBean.setList(itemList);
    }
    return pageBean;
  }

  /**
   * Maps each non-null question directly, using the question's own text, score and reply count,
   * with no praise fields or answer id.
   */
  public static PageResult<PublishPraiseShowItemBean> convertQaToPraiseItemsSimple(ApiResponse<PageResult<QaInfo>> response, int pageType) {
    PageResult<PublishPraiseShowItemBean> pageBean = new PageResult<>();
    if (response != null) {
      PageResult<QaInfo> sourcePage = response.getData();
      if (sourcePage == null) {
        return pageBean;
      }
      pageBean.setHasNext(sourcePage.getHasNext());
      pageBean.setExt(sourcePage.getExt());
      pageBean.setPageSize(sourcePage.getPageSize());
      pageBean.setPage(sourcePage.getPage());

      int totalNum = sourcePage.getTotalNum();
      Logger.log("totalNum " + totalNum);
      pageBean.setTotalNum(totalNum);
      pageBean.setLastId(sourcePage.getLastId());
      pageBean.setRealSize(sourcePage.getRealSize());
      pageBean.setServerTime(sourcePage.getServerTime());

      List<QaInfo> list = sourcePage.getList();
      List<PublishPraiseShowItemBean> itemList = new ArrayList<>();
      if (list != null && list.size() > 0) {
        for (int i = 0; i < list.size(); i++) {
          QaInfo info = list.get(i);
          if (info != null) {
            PublishPraiseShowItemBean itemBean = new PublishPraiseShowItemBean();
            itemBean.setType(pageType);
            itemBean.setTitle(info.getContent());
            itemBean.setScore(info.getScore());
            itemBean.setCreateTime(info.getCreateTime());
            itemBean.setAppInfo(info.getAppInfo());
            itemBean.setReplyNum(info.getReplyNum());
            itemBean.setQuestionId(info.getQaId());
            itemList.add(itemBean);
          }
        }
      }
      pageBean.setList(itemList);
    }
    return pageBean;
  }

  // 获取个人中心信息
  public static void loadPersonalCenterInfo(final String userId) {
    AsyncHelper.execute(new Runnable() {
      @Override
      public void run() {
        ResponseStore store = requestPersonalInfo(userId);
        if (store.hasSuccessResponse()) {
          PersonalCenterResp personalCenterResp = new PersonalCenterResp();
          // Data is read by command 13101 rather than as current data; when it is null, an empty
          // PersonalCenterResp is still posted as success.
          MineConfigResp mineConfigResp = (MineConfigResp) store.getData(13101);
          if (mineConfigResp != null) {
            personalCenterResp.setUserInfo(mineConfigResp.getUserInfo());
            personalCenterResp.setMineConfig(mineConfigResp);
          }
          EventBus.post("BUS_LOAD_PERSONAL_CENTER_INFO", personalCenterResp);
        } else {
          EventBus.postError("BUS_LOAD_PERSONAL_CENTER_INFO", store.getCurrentMessage());
        }
      }
    });
  }

  public static void loadCommentListAsync(final String userId, final int pageType, final int secondPageType, final int pageIndex, final String lastId, final int pageSize, final long createTime) {
    AsyncHelper.execute(() -> loadCommentList(userId, pageType, secondPageType, pageIndex, lastId, pageSize, createTime));
  }

  public static void loadQaListAsync(final String userId, final int pageType, final int secondPageType, final int pageIndex, final String lastId, final int pageSize, final long createTime) {
    AsyncHelper.execute(() -> loadQaList(userId, pageType, secondPageType, pageIndex, lastId, pageSize, createTime));
  }

  public static ResponseStore requestPersonalInfo(String userId) {
    return buildPersonalInfoRequest(userId);
  }

  public static ResponseStore buildPersonalInfoRequest(String userId) {
    // Built with add rather than a constructor command, so the ouserid param is tied to 13101
    // explicitly.
    BusRequest builder = new BusRequest();
    builder.add(13101, MineConfigResp.class);
    if (!TextUtils.isEmpty(userId)) {
      // Unlike the list builders, this does not blank the current user's own id; only empty ids
      // are skipped.
      builder.addParam(13101, "ouserid", userId);
    }
    return builder.build();
  }

  /**
   * Response wrapper posted by the list loaders: it echoes the request's type, secondType,
   * pageIndex, userId and createTime next to the raw paged response, with Gson names matching the
   * field names. Defaults are type 0, secondType 0, pageIndex 1, empty userId and createTime 0;
   * data stays null until setData.
   */
  public static class ListRequest<M> {
    @SerializedName("type")
    private int type = 0;

    @SerializedName("secondType")
    private int secondType = 0;

    @SerializedName("pageIndex")
    private int pageIndex = 1;

    @SerializedName("userId")
    private String userId = "";

    @SerializedName("createTime")
    private long createTime;

    public long getCreateTime() {
      return createTime;
    }

    public void setCreateTime(long createTime) {
      this.createTime = createTime;
    }

    /**
     * Holds the whole ApiResponse rather than just the page, so getData() can be passed straight
     * to the convert methods.
     */
    @SerializedName("data")
    private ApiResponse<PageResult<M>> data;

    public int getPageIndex() {
      return pageIndex;
    }

    public int getSecondType() {
      return secondType;
    }

    public int getType() {
      return type;
    }

    public String getUserId() {
      return userId;
    }

    public ApiResponse<PageResult<M>> getData() {
      return data;
    }

    public void setData(ApiResponse<PageResult<M>> data) {
      this.data = data;
    }

    public void setPageIndex(int pageIndex) {
      this.pageIndex = pageIndex;
    }

    public void setSecondType(int secondType) {
      this.secondType = secondType;
    }

    public void setType(int type) {
      this.type = type;
    }

    public void setUserId(String userId) {
      this.userId = userId;
    }
  }
}
