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

    public void requestTemplate(String gameKey) {
        CommentApi.loadCommentTemplate(gameKey);
    }

    /**
     * 发送简单评论
     * @param gameId    游戏id
     * @param gameKey   游戏key
     * @param content   评论内容
     */
    public void sendSimpleComment(int gameId, String gameKey, String content) {
        // Returns silently while an earlier send awaits its result, and no start callback fires.
        if (sending) {
            return;
        }
        sending = true;
        data.onSendStart();
        // Simple comments pass empty score, sections and images, a null image list and a rating of
        // 0. The text goes as the last argument.
        CommentApi.sendCommentAsync(gameId, gameKey, "", "", "", null, 0, content);
    }

    /**
     * 发送直接评论
     * @param gameId    游戏id
     * @param gameKey   游戏key
     * @param score     评分
     * @param sections  评论标签
     * @param content   评论内容
     * @param imgForms  评论图片
     */
    public void sendComment(int gameId, String gameKey, String score, String sections
            , String content, List<String> imgForms, float rating) {
        if (sending) {
            return;
        }
        sending = true;
        data.onSendStart();
        // Here the text goes in the fifth position and the last argument is empty, the other way
        // round from sendSimpleComment.
        CommentApi.sendCommentAsync(gameId, gameKey, score, sections, content, imgForms, rating, "");
    }
}
