/*
 * Wraps a ParamsBuilder and an ExecutorBuilder. Param and cmd calls fill the params, type calls
 * tell the executor how to parse each cmd's data, and build hands the built params to the
 * executor, runs it and returns the ResponseStore. SyritiaApi calls it inside AsyncHelper.execute.
 */
package app.bus;

import app.http.ApiExecutor;
import app.http.ResponseStore;
import app.net.model.PageResult;
import app.params.RequestBuilder;

import java.lang.reflect.Type;

/**
 * Short form of a request: the params of RequestBuilder and the response types of ApiExecutor in
 * one object, sent by build() on the calling thread. new BusRequest(cmd[, type]) names the main
 * cmd; more cmds join the same request with add or withCmd.
 */
public class BusRequest {
    private final RequestBuilder.ParamsBuilder params = RequestBuilder.newBuilder();
    private final ApiExecutor.ExecutorBuilder executor = new ApiExecutor.ExecutorBuilder();
    /**
     * Stays -1 unless a cmd constructor sets it; with the no-argument constructor, the cmd-less
     * addParam and setResultClass apply to cmd -1.
     */
    private int cmd = -1;

    public BusRequest() {
    }

    public BusRequest(int cmd) {
        this.cmd = cmd;
        params.ensureCmd(cmd);
    }

    /**
     * The main cmd's data is parsed into type.
     */
    public BusRequest(int cmd, Type type) {
        this(cmd);
        executor.addType(cmd, type);
    }

    public BusRequest addParam(String key, Object value) {
        // Goes to the main cmd set in the constructor.
        return addParam(cmd, key, value);
    }

    public BusRequest addParam(int cmd, String key, Object value) {
        params.putParamForCmd(cmd, key, value);
        return this;
    }

    public BusRequest setPaginationWithLastId(int cmd, int page, int pageSize, String lastId) {
        params.setPaginationWithLastId(cmd, page, pageSize, lastId);
        return this;
    }

    /**
     * The main cmd's data is a page (PageResult) of items of this class.
     */
    public BusRequest setResultClass(Class<?> itemClass) {
        // PageResult.listParameterizedType builds the page type from itemClass; like the short
        // addParam, this targets the main cmd.
        executor.addType(cmd, PageResult.listParameterizedType(itemClass));
        return this;
    }

    /**
     * Adds cmd to the request, its data parsed into type.
     */
    public BusRequest add(int cmd, Type type) {
        params.ensureCmd(cmd);
        executor.addType(cmd, type);
        return this;
    }

    /**
     * Adds cmd to the request; its data is kept as raw text only.
     */
    public BusRequest withCmd(int cmd) {
        params.ensureCmd(cmd);
        return this;
    }

    public ResponseStore build() {
        return executor.setRequest(params.build()).build().execute();
    }

    /**
     * Sends the request as a POST whose body holds the main cmd's params.
     */
    public ResponseStore executePost() {
        // Marks the params before build runs, so the POST form is part of the request that gets
        // built.
        params.setTypeTwo();
        return build();
    }
}
