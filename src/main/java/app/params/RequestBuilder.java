/*
 * Creates ParamsBuilder instances pointed at either the regular or the cloud base URL. It narrows
 * the inherited ApiRequest.Builder methods so chained calls keep returning ParamsBuilder. A
 * typical chain is newBuilder, then setTypeOne or setTypeTwo, then command and parameter calls,
 * then build, which yields the ApiRequest that ApiExecutor runs. RequestBuilder itself serves only
 * as the request instance each ParamsBuilder wraps.
 */
package app.params;

import app.config.ApiConfig;
import app.http.ApiRequest;

import java.util.List;
import java.util.Map;

/**
 * 参数以及 URL 构造器，用于生成 ApiRequest。
 */
public class RequestBuilder extends ApiRequest {

    /**
     * 创建请求组装对象。
     * @param isForCloudGame 为 true 时使用 createCloudBuilder，否则使用 newBuilder
     */
    public static ParamsBuilder createBuilder(boolean isForCloudGame) {
        return isForCloudGame ? createCloudBuilder() : newBuilder();
    }


    public static ParamsBuilder newBuilder() {
        ParamsBuilder builder = new ParamsBuilder();
        // The base URL is read from ApiConfig once, when the builder is created.
        builder.setBaseUrl(ApiConfig.getBaseUrl());
        return builder;
    }

    public static ParamsBuilder createCloudBuilder() {
        ParamsBuilder builder = new ParamsBuilder();
        builder.setBaseUrl(ApiConfig.getCloudBaseUrl());
        return builder;
    }

    /**
     * 对 ApiRequest.Builder 进行包装，让链式调用方法的返回类型是 ParamsBuilder。
     */
    public static class ParamsBuilder extends Builder {

        public ParamsBuilder() {
            // Each builder wraps its own new RequestBuilder, so builders do not share request
            // state.
            super(new RequestBuilder());
        }

        @Override
        public ParamsBuilder putParam(String key, Object value) {
            // These overrides only narrow the return type, and the superclass does the work.
            super.putParam(key, value);
            return this;
        }

        @Override
        public ParamsBuilder addParamMap(Map<String, Object> map) {
            super.addParamMap(map);
            return this;
        }

        
        /**
         * 设置 cmd 及分页参数。
         */
        public ParamsBuilder setPagination(int cmd, int page, int pageSize) {
          // Each value goes through putParamForCmd with the command as its first argument, and cmd
          // itself is sent as a parameter too. Callers choose the page size, and
          // UserRankingLoader, for instance, passes 10.
          putParamForCmd(cmd,"cmd",cmd);
          putParamForCmd(cmd,"page",page);
          putParamForCmd(cmd,"pagesize",pageSize);
          return this;
        }

        /**
         * 设置 cmd、分页参数及 lastid。
         */
        public ParamsBuilder setPaginationWithLastId(int cmd, int page, int pageSize, String lastId) {
          putParamForCmd(cmd,"cmd",cmd);
          putParamForCmd(cmd,"page",page);
          putParamForCmd(cmd,"pagesize",pageSize);
          // lastid is added after the three shared parameters, and a null lastId is passed on
          // unchanged.
          putParamForCmd(cmd, "lastid", lastId);
          return this;
        }

        public ParamsBuilder setBaseUrl(String baseUrl) {
            super.setUrl(baseUrl);
            return this;
        }

        public ParamsBuilder setTypeOne() {
            // Method 1 (a GET) is separate from the "page" parameter set by setPagination.
            super.setRequestMethod(1);
            return this;
        }

        public ParamsBuilder setTypeTwo() {
            // Stores method code 2. In this package it is used for the multipart uploads in
            // AppListRequests and ImageUploader.
            super.setRequestMethod(2);
            return this;
        }

        @Override
        public ParamsBuilder setParamsList(List<Map<String, Object>> paramsList) {
            super.setParamsList(paramsList);
            return this;
        }

    }
}
