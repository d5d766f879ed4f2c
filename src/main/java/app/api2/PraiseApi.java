/*
 * Sends praise requests for strategies, comments and answers and turns each response into a
 * PraiseResult holding only a success flag and message. The submit methods block until the request
 * returns, then post the praised id on success or the message on failure to fixed bus keys; the
 * Async variants run them through AsyncHelper.
 */
package app.api2;

import app.bus.EventBus;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;

public class PraiseApi {

  /**
   * Sends cmd 10909 with type 1 for a strategy, 2 for a comment and 3 for an answer. Never
   * returns null; the message is the store's current message whether or not the call succeeded.
   */
  public static PraiseResult requestPraiseByType(int cmdType, String id) {
    ApiRequest request = RequestBuilder.newBuilder().setTypeOne().ensureCmd(10909)
            .putParam("id", id)
            .putParam("type", cmdType).build();
    ResponseStore store = new ApiExecutor.ExecutorBuilder().setRequest(request).build().execute();
    PraiseResult result = new PraiseResult();
    result.setSuccess(store.hasSuccessResponse());
    result.setMessage(store.getCurrentMessage());
    return result;
  }

  /**
   * Uses a separate command, 10917, where isCancel true sends type 1 and false sends type 0; the
   * result is built the same way as in requestPraiseByType.
   */
  public static PraiseResult requestPraiseWithFlag(String strategyId, boolean isCancel) {
    ApiRequest request = RequestBuilder.newBuilder().setTypeOne().ensureCmd(10917)
            .putParam("id", strategyId)
            .putParam("type", (isCancel ? 1 : 0)).build();
    ResponseStore store = new ApiExecutor.ExecutorBuilder().setRequest(request).build().execute();
    PraiseResult result = new PraiseResult();
    result.setSuccess(store.hasSuccessResponse());
    result.setMessage(store.getCurrentMessage());
    return result;
  }

  public static PraiseResult requestPraiseComment(String commentId) {
    return requestPraiseByType(2, commentId);
  }

  public static PraiseResult requestPraiseAnswer(String answerId) {
    return requestPraiseByType(3, answerId);
  }

  public static void submitPraiseComment(final String commentId) {
    PraiseResult result = requestPraiseComment(commentId);
    if (PraiseResult.checkSuccess(result)) {
      // On success the posted payload is the comment id itself, not the result.
      EventBus.post("PraiseDL_BUS_TARGET_PRAISE_COMMENT", commentId);
    } else {
      EventBus.postError("PraiseDL_BUS_TARGET_PRAISE_COMMENT", PraiseResult.getMessageOf(result));
    }
  }

  public static void submitPraiseStrategy(final String strategyId) {
    // Strategies go straight to requestPraiseByType with type 1, the same way requestPraiseComment
    // passes 2.
    PraiseResult result = requestPraiseByType(1, strategyId);
    if (PraiseResult.checkSuccess(result)) {
      EventBus.post("PraiseDL_BUS_TARGET_PRAISE_STRATEGY", strategyId);
    } else {
      EventBus.postError("PraiseDL_BUS_TARGET_PRAISE_STRATEGY", PraiseResult.getMessageOf(result));
    }
  }

  public static void submitPraiseCommentAsync(final String commentId) {
    AsyncHelper.execute(() -> submitPraiseComment(commentId));
  }

  public static void submitPraiseStrategyAsync(final String strategyId) {
    AsyncHelper.execute(() -> submitPraiseStrategy(strategyId));
  }

  /**
   * Plain holder whose public fields can be read directly or through the getters; it reports
   * failure with an empty message until the setters run.
   */
  public static class PraiseResult {

    public boolean success = false;
    public String message= "";

    /**
     * The static helpers dereference the passed result, so it must not be null.
     */
    public static String getMessageOf(PraiseResult result) {
      return result.message;
    }

    public String getMessage() {
      return message;
    }

    public boolean isSuccess() {
      return success;
    }

    public static boolean checkSuccess(PraiseResult result) {
      return result.success;
    }

    public void setMessage(String message) {
      this.message = message;
    }

    public void setSuccess(boolean success) {
      this.success = success;
    }

  }

}
