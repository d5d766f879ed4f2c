package app.presenter2;

import app.api2.CommentApi;
import model.CommentTemplateResult;
import app.bus.EventBus;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;

import java.util.List;

/**
 * 评论模板
 */
public class CommentTemplatePresenter extends BaseWorkerPresenter<CommentTemplatePresenter.CommentTemplateView> {

    public interface CommentTemplateView {

        /**
         * 模版加载成功
         *
         * @param templateResult 模版信息
         */
        void onTemplateLoaded(CommentTemplateResult templateResult);

        /**
         * 评论发送中
         */
        void onSendStart();

        /**
         * 评论失败
         */
        void onSendFailed();

        /**
         * 评论成功
         */
        void onSendSuccess();
    }

    /**
     * Blocks overlapping sends. It is set before a send is issued and cleared only when the
     * BUS_SEND_COMMENT result arrives, whether it succeeded or failed.
     */
    public boolean sending = false;

    public CommentTemplatePresenter(CommentTemplateView view) {
        super(view);
        EventBus.register(this, "BUS_GET_COMMENT_TEMPLATE");
        EventBus.register(this, "BUS_SEND_COMMENT");
    }

    @Override
    public void onBusCall(String target, Object... args) {
        super.onBusCall(target, args);
        // A failed template load is ignored; the view hears only about success.
        if ("BUS_GET_COMMENT_TEMPLATE".equals(target)) {
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                CommentTemplateResult commentTemplateResult = (CommentTemplateResult) result.getData();
                data.onTemplateLoaded(commentTemplateResult);
            }
        } else if ("BUS_SEND_COMMENT".equals(target)) {
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                data.onSendSuccess();
            } else {
                showError(result.getMessage());
                data.onSendFailed();
            }
            // Cleared after the view callbacks, so a send started from inside onSendSuccess or
            // onSendFailed is still rejected.
            sending = false;
        }
    }

    public void requestTemplate(String contentId) {
        CommentApi.loadCommentTemplate(contentId);
    }

    /**
     * 发送简单评论
     * @param commentType 评论类型
     * @param contentId   评论对象id
     * @param templateId  评论模板id
     */
    public void sendSimpleComment(int commentType, String contentId, String templateId) {
        // Returns silently while an earlier send awaits its result, and no start callback fires.
        if (sending) {
            return;
        }
        sending = true;
        data.onSendStart();
        // Simple comments pass an empty toCommentId, title and content, a null image list and a
        // score of 0. The template id goes as the last argument.
        CommentApi.sendCommentAsync(commentType, contentId, "", "", "", null, 0, templateId);
    }

    /**
     * 发送直接评论
     * @param commentType 评论类型
     * @param contentId   评论对象id
     * @param toCommentId 回复的评论id
     * @param title       标题
     * @param content     评论内容
     * @param imagePaths  评论图片
     * @param score       评分
     */
    public void sendComment(int commentType, String contentId, String toCommentId, String title
            , String content, List<String> imagePaths, float score) {
        if (sending) {
            return;
        }
        sending = true;
        data.onSendStart();
        // Here the text goes as the content and the template id is empty, the other way round
        // from sendSimpleComment.
        CommentApi.sendCommentAsync(commentType, contentId, toCommentId, title, content, imagePaths, score, "");
    }
}
