/*
 * A Gson-mapped page of list results: items of type M, the paging values page, pagesize, realsize,
 * total, hasnext and lastid, an ext string, servertime, and optional sorttype and tips. Because
 * Java erases M, parsePage builds PageResult<cls> as a runtime ParameterizedType, and Gson then
 * fills the list with cls objects instead of generic maps. The setters allow a page to be put
 * together in code as well as parsed.
 */
package app.net.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class PageResult<M> {
    @SerializedName(value = "ext")
    private String ext;
    /**
     * hasnext is an int rather than a boolean, so callers compare its value themselves.
     */
    @SerializedName(value = "hasnext")
    private int hasNext;
    @SerializedName(value = "lastid")
    private String lastId;
    @SerializedName(value = "list")
    private List<M> list;
    @SerializedName(value = "page")
    private int page;
    @SerializedName(value = "pagesize")
    private int pageSize;
    @SerializedName(value = "realsize")
    private int realSize;
    @SerializedName(value = "servertime")
    private long serverTime;
    /**
     * The JSON key total maps to totalNum.
     */
    @SerializedName(value = "total")
    private int totalNum;
    /**
     * The sort the server applied to a goods list (cmd 12101).
     */
    @SerializedName(value = "sorttype")
    private int sortType;
    /**
     * A tip the server shows above a list (HTML), as for the playing and subscribed games.
     */
    @SerializedName(value = "tips")
    private String tips;

    public String getTips() {
        return tips;
    }

    public int getSortType() {
        return sortType;
    }

    /**
     * Example: parsePage(json, AppInfo.class) gives a PageResult whose list holds AppInfo objects;
     * the return type is raw, so callers cast it. Gson returns null for null or empty input and
     * throws JsonSyntaxException on malformed JSON.
     */
    public static PageResult parsePage(String json, Class cls) {
        ParameterizedType type = parameterizedType(PageResult.class, cls);
        return new Gson().fromJson(json, type);
    }

    /**
     * Builds a ParameterizedType by hand: raw PageResult.class with args {X} is read by Gson as
     * PageResult<X>. The owner type is null because the raw class passed here is top-level.
     */
    public static ParameterizedType parameterizedType(final Class raw, final Type... args) {
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return args;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }

            @Override
            public Type getRawType() {
                return raw;
            }
        };
    }

    /**
     * The raw type is fixed to PageResult, so this gives the same type as
     * parameterizedType(PageResult.class, type).
     */
    public static ParameterizedType listParameterizedType(final Type... type) {
        return new ParameterizedType() {
            public Type[] getActualTypeArguments() {
                return type;
            }

            public Type getOwnerType() {
                return null;
            }

            public Type getRawType() {
                return PageResult.class;
            }
        };
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setList(List<M> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRealSize(int realSize) {
        this.realSize = realSize;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getExt() {
        return ext;
    }

    public int getHasNext() {
        return hasNext;
    }

    public String getLastId() {
        return lastId;
    }

    public List<M> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRealSize() {
        return realSize;
    }

    public long getServerTime() {
        return serverTime;
    }

    /**
     * Example: serverTime 1234 gives 1234000; the multiplication is done in long.
     */
    public long getServerTimeMillis() {
        return serverTime * 1000;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }
}
