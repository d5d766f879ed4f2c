/*
 * parse picks the form by the type of the first argument, in this order: an ApiResult passes
 * through, a ResponseStore is read, anything that is not a Boolean is plain data, and a Boolean is
 * the success flag followed by up to two more arguments.
 */
package app.result;

import app.http.ResponseStore;

/**
 * Reads the arguments of a bus post as a result. The forms posted are: a ResponseStore;
 * (success) ; (success, data) ; (false, message) ; (success, data, message) ; or plain data, which
 * counts as a success.
 */
public class ResultParser {

    public static <T> ApiResult<T> parse(Object... args) {
        if (args == null || args.length == 0) {
            // No arguments at all means a failure with no data.
            return new ApiResult<>(false, null, "");
        }
        Object first = args[0];
        if (first instanceof ApiResult) {
            return (ApiResult<T>) first;
        }
        if (first instanceof ResponseStore) {
            ResponseStore store = (ResponseStore) first;
            return new ApiResult<>(store.hasSuccessResponse(), (T) store.getCurrentData(), store.getCurrentMessage());
        }
        if (!(first instanceof Boolean)) {
            return new ApiResult<>(true, (T) first, "");
        }
        boolean success = (Boolean) first;
        if (args.length == 1) {
            return new ApiResult<>(success, null, "");
        }
        Object second = args[1];
        if (args.length == 2) {
            String message = second instanceof String ? (String) second : "";
            // For example, (false, "timeout") is a failure with that message and no data, while
            // (true, "ok") is a success whose data is the String and whose message is also "ok".
            if (!success && second instanceof String) {
                return new ApiResult<>(false, null, message);
            }
            return new ApiResult<>(success, (T) second, message);
        }
        Object third = args[2];
        return new ApiResult<>(success, (T) second, third instanceof String ? (String) third : "");
    }
}
