package constants;

/**
 * What opening a message page was asked to do with the message it was opened for.
 */
public class MsgOpType {
    /** Scroll the list to that message. */
    public static final int LOCATE = 1;
}
