/*
 * An immutable value whose fields are public and final; the getters return them unchanged.
 */
package app.result;

/**
 * One bus result as ResultParser reads it: success flag, data and message.
 */
public class ApiResult<T> {

    public final boolean success;
    public final T data;
    public final String message;

    public ApiResult(boolean success, T data, String message) {
        this.success = success;
        this.data = data;
        // A null message becomes empty, so callers can pass getMessage on without a null check.
        this.message = message == null ? "" : message;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
