/*
 * Declares the group calls the IM layer offers. None of them returns data, so a caller listens on
 * the bus for the matching result key.
 */
package imapi;

/**
 * Group actions of the IM (pin, do-not-disturb, members, joined groups). Results come back on the
 * event bus under the ACTION_*_RESULT keys, not as return values.
 */
public interface GroupOperations {

    void setChatTop(String groupId, boolean isTop);

    void getChatTop(String groupId);

    void queryNotDisturb(String groupId);

    void setNotDisturb(String groupId, boolean isNotDisturb);

    void getGroupMembers(String groupId);

    void getJoinedGroups(boolean isSendEvent);
}
