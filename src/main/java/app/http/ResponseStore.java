/*
 * Holds the load state and per-command results of one ApiRequest. Every reader returns nothing
 * (null, false, or errorMessage for messages) unless the store is loaded, not loading, not failed
 * and holds at least one response, so the flags must be set before results are read. The Current
 * variants look up the cmd of the request's first parameter map.
 */
package app.http;

import android.util.SparseArray;

public class ResponseStore {
    public byte[] rawBytes = null;

    public boolean loading = false;
    public boolean loaded = false;
    public boolean failed = false;
    public String errorMessage = "";
    /**
     * Keyed by command number, so a request with several maps can hold one response per cmd.
     */
    public SparseArray<ApiResponse<?>> responses = new SparseArray<>();
    public final ApiRequest request;

    public ResponseStore(ApiRequest request) {
        this.request = request;
    }

    public <T> T getCurrentData() {
        // request.getCmd() gives -1 when the first map has no cmd, and that finds nothing unless a
        // response was stored under -1.
        return getData(request.getCmd());
    }

    public <T> T getData(int cmd) {
        if (!isLoaded() ||
                isLoading()
                || isError()
                || responses == null
                || responses.size() == 0
        ) {
            return null;
        }
        ApiResponse<?> response = responses.get(cmd);
        if (response == null) {
            return null;
        }
        try {
            return (T) response.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getCurrentMessage() {
        return getMessage(request.getCmd());
    }

    public String getMessage(int cmd) {
        if (!isLoaded() || isLoading()
                || isError() || responses == null || responses.size() == 0
        ) {
            return errorMessage;
        }

        ApiResponse<?> response = responses.get(cmd);
        if (response == null) {
            // A loaded store with no entry for this cmd reports this fixed failure text instead of
            // errorMessage.
            return "网络请求失败";
        }
        return response.getMessage();
    }

    public <T> ApiResponse<T> getCurrentResponse() {
        return getResponse(request.getCmd());
    }

    public <T> ApiResponse<T> getResponse(int cmd) {
        if (!isLoaded() || isLoading()
                || isError()
                || responses == null || responses.size() == 0) {
            return null;
        }
        ApiResponse<?> response = responses.get(cmd);
        if (response == null) {
            return null;
        }
        return (ApiResponse<T>) response;
    }

    public boolean hasSuccessResponse(){
        if (!isLoaded() ||
                isLoading()
                || isError()
                || responses == null
                || responses.size() == 0
        ) {
            return false;
        }
        int length = responses.size();
        for (int i = 0; i < length; i++) {
            // True as soon as any stored response has code 1, whatever its cmd.
            if (responses.valueAt(i).isSuccess()) {
                return true;
            }
        }
        return false;
    }

    public boolean isSuccess(int cmd) {
        if (!isLoaded() || isLoading()
                || isError()
                || responses == null || responses.size() == 0) {
            return false;
        }
        ApiResponse<?> response = responses.get(cmd);
        if (response == null) {
            return false;
        }
        return response.isSuccess();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isError() {
        return failed;
    }

    public boolean isLoading() {
        return loading;
    }

}
