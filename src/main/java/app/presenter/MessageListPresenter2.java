/*
 * Feeds a paged list view with messages. Each doLoad passes the tag, page and lastId to MessageApi
 * together with its service op type and the constant 10, and the class keeps no state of its own.
 */
package app.presenter;

import app.sdk.api.MessageApi;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.MessageInfo;

public class MessageListPresenter2 extends ListPresenter<MessageListPresenter2.MessageListView, MessageInfo> {

    public interface MessageListView extends ListPresenter.ListView<MessageInfo> {

    }

    public MessageListPresenter2(MessageListView view) {
        super(view);
    }

    @Override
    public void doLoad(final String tag, final int page, final String lastId) {
        MessageApi.loadMessagesAsync(tag, MessageApi.serviceOptype, page, lastId, 10);
    }
}
