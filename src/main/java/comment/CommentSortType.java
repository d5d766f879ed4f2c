package comment;

/**
 * The order of a strategy's comments, sent as "shorttype" with cmd 10903 (StrategyBus.defaultSortType
 * is the first one shown).
 */
public class CommentSortType {
    /** Newest first. */
    public static final int NEW = 1;
    /** Most praised first. */
    public static final int HOT = 2;
}
