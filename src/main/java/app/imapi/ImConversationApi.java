/*
 * Fire-and-forget: the caller reads the count from the bus post.
 */
package app.imapi;

/**
 * Counts the group conversations; the count is posted as ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT.
 */
public interface ImConversationApi {

    void countGroupConversations();
}
