/*
 * Contract for a page that stores its own name and the path of the page it was opened from.
 */
package app.page;

public interface PageInfo {
    /**
     * 定义当前页面名称
     */
    void setPageName(String pageName);

    /**
     * 获取当前页面名称
     */
    String getPageName();

    /**
     * 定义打开此页面的来源
     */
    void setPageSource(String pageSource);

    /**
     * 获取打开此页面的来源
     */
    String getPageSource();
}
