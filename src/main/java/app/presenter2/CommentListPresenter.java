/*
 * Loads a paged comment thread for one comment id and keeps it in step with app events. doLoad
 * asks CommentApi for the thread in pages of 10. List results come back on the bus under the
 * inherited refresh and load targets, where onBusCall also passes an optional header comment to
 * the view. Broadcasts for a sent comment or a login reload the list, and a deleted comment is
 * handed to the view. Praise results arriving under the praise bus action either notify the view
 * or show a toast.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.CommentApi;
import app.api2.PraiseApi;
import app.bus.EventBus;
import util.ToastUtil;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import app.result.ApiResult;
import app.result.ResultParser;

import java.util.ArrayList;

public class CommentListPresenter extends ListPresenter<CommentListPresenter.CommentListView, CommentInfo> {
    /**
     * Id of the comment whose thread is loaded. Every doLoad sends it, while praiseComment takes
     * its own id, which can name a different comment.
     */
    public String commentId;

    public CommentListPresenter(CommentListView view, String commentId) {
        super(view);
        this.commentId = commentId;
        EventBus.register(this, "PraiseDL_BUS_TARGET_PRAISE_COMMENT");
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        if (!TextUtils.equals(action, Actions.SEND_COMMENT_SUCCESS)
                && !TextUtils.equals(action, SDKActions.LOGIN_SUCCESS)) {
            if (TextUtils.equals(action, Actions.DELETE_COMMENT_SUCCESS)) {
                // getParcelableExtra gives null when the intent has no "commentInfo" extra, so the
                // view can receive null here.
                view.onCommentDeleted((CommentInfo) intent.getParcelableExtra("commentInfo"));
            }
        } else {
            refresh();
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if (!refreshTarget.equals(action) && !loadTarget.equals(action)) {
            if ("PraiseDL_BUS_TARGET_PRAISE_COMMENT".equals(action)) {
                ApiResult result = ResultParser.parse(args);
                if (result.isSuccess()) {
                    view.onPraiseSuccess();
                } else {
                    ToastUtil.show(result.getMessage());
                }
            }
        } else {
            // The second bus argument carries an optional extra comment for the list header
            Object extra = null;
            if (args != null && args.length > 1) {
                extra = args[1];
            }
            // A missing second argument, or one of another type, ends the call here with no header
            // shown.
            if (!(extra instanceof CommentInfo)) {
                return;
            }
            view.showHeaderComment((CommentInfo) extra);
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        actions.add(Actions.SEND_COMMENT_SUCCESS);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(Actions.DELETE_COMMENT_SUCCESS);
    }

    @Override
    public void doLoad(String target, int page, String cursor) {
        CommentApi.fetchCommentDetail(target, commentId, page, cursor, 10);
    }

    public void praiseComment(String commentId) {
        PraiseApi.submitPraiseCommentAsync(commentId);
    }

    public interface CommentListView extends ListPresenter.ListView<CommentInfo> {
        void onCommentDeleted(CommentInfo commentInfo);

        void showHeaderComment(CommentInfo commentInfo);

        void onPraiseSuccess();
    }
}
