/*
 * Holds a page name and source and builds page paths whose segments are joined by the 》 separator.
 * fullPageName reads name and source from the delegate when one is set, otherwise from this
 * tracker's own fields, and appends the name to the source. The static helpers carry name and
 * source between pages under two fixed keys. They write only non-empty values into a Bundle or
 * Intent and restore only non-empty values into a PageInfo.
 */
package app.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 页面统计
 */
public class PageTracker implements PageInfo {

    /**
     * 页面名称
     */
    public String pageName = "";

    /**
     * 用于跟踪当前页面来源
     */
    public String pageSource = "";

    /**
     * Both keys come from this class's simple name; the putTo and restoreFrom methods must use the
     * same constants for values to round-trip.
     */
    public static final String PAGE_NAME_KEY = PageTracker.class.getSimpleName() + "_PageName";
    public static final String SOURCE_KEY = PageTracker.class.getSimpleName() + "_Source";

    /**
     * May be null; fullPageName then reads this tracker's own fields.
     */
    public final PageInfo delegate;

    public PageTracker(PageInfo pageInfo) {
        this.delegate = pageInfo;
    }

    @Override
    public String getPageSource() {
        return pageSource;
    }

    @Override
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    /**
     * 拼接层级关系
     */
    public static String joinPath(String... args) {
        if (args == null || args.length == 0) {
            return "";
        }
        // Null segments are replaced with "-" in place, so an array passed by the caller is
        // changed; joinPath("home", null, "detail") yields "home》-》detail".
        if (args[0] == null) {
            args[0] = "-";
        }
        StringBuilder sb = new StringBuilder(args[0]);
        for (int i = 1; i < args.length; i++) {
            if (args[i] == null) {
                args[i] = "-";
            }
            sb.append("》");
            sb.append(args[i]);
        }
        return sb.toString();
    }

    /**
     * 获取路径最后一段
     */
    public static String lastSegment(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // A trailing separator gives an empty result: "a》b》" yields "", while "a》b》c" yields "c".
        int index = path.lastIndexOf("》");
        if (index < 0) {
            return path;
        }
        return path.substring(index + 1);
    }

    /**
     * The path with no null, surrounding blanks or empty first and last segments.
     */
    public static String normalizePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Trimming happens before separators are stripped, so blanks inside survive: " 》a》b》 "
        // becomes "a》b", but "》 a" becomes " a".
        String result = path.trim();
        while (result.startsWith("》")) {
            result = result.substring(1);
        }
        while (result.endsWith("》")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * 获取父路径
     */
    public static String parentPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // "a》b》c" yields "a》b"; a single segment has no parent and yields "".
        int index = path.lastIndexOf("》");
        if (index < 0) {
            return "";
        }
        return path.substring(0, index);
    }

    public void onResume() {
    }

    /**
     * 获取完整页面名
     */
    public String fullPageName() {
        String name = delegate != null ? delegate.getPageName() : getPageName();
        String source = delegate != null ? delegate.getPageSource() : getPageSource();
        // When the source contains name》name, for example name "detail" and source
        // "home》detail》detail", the source is returned as it is; this check uses the name before
        // an empty one is replaced by the placeholder.
        if (source != null && name != null && source.contains(name + "》" + name)) {
            return source;
        }
        if (TextUtils.isEmpty(name)) {
            name = "未定义界面";
        }
        // With name "detail" and source "home" the result is "home》detail"; an empty source
        // returns only the name.
        if (TextUtils.isEmpty(source)) {
            return name;
        }
        return source + "》" + name;
    }

    public String getExtraInfo() {
        return "";
    }

    /**
     * 从 Bundle 获取参数
     */
    public static void restoreFromBundle(Bundle bundle, PageInfo pageInfo) {
        if (bundle == null) {
            return;
        }
        String pageName = bundle.getString(PAGE_NAME_KEY);
        // An empty or missing value leaves the page's current name or source untouched.
        if (!TextUtils.isEmpty(pageName)) {
            pageInfo.setPageName(pageName);
        }
        String source = bundle.getString(SOURCE_KEY);
        if (!TextUtils.isEmpty(source)) {
            pageInfo.setPageSource(source);
        }
    }

    /**
     * 从 Intent 获取参数
     */
    public static void restoreFromIntent(Intent intent, PageInfo pageInfo) {
        if (intent == null) {
            return;
        }
        String pageName = intent.getStringExtra(PAGE_NAME_KEY);
        if (!TextUtils.isEmpty(pageName)) {
            pageInfo.setPageName(pageName);
        }
        String source = intent.getStringExtra(SOURCE_KEY);
        if (!TextUtils.isEmpty(source)) {
            pageInfo.setPageSource(source);
        }
    }

    /**
     * 将参数转换为 Bundle
     */
    public static Bundle toBundle(String pageName, String pageSource) {
        Bundle bundle = new Bundle();
        putToBundle(bundle, pageName, pageSource);
        return bundle;
    }

    /**
     * 将参数填充到 Bundle
     */
    public static void putToBundle(Bundle bundle, String pageName, String pageSource) {
        if (bundle == null) {
            return;
        }
        // Empty values are skipped, so toBundle with two empty arguments returns an empty Bundle.
        if (!TextUtils.isEmpty(pageName)) {
            bundle.putString(PAGE_NAME_KEY, pageName);
        }
        if (!TextUtils.isEmpty(pageSource)) {
            bundle.putString(SOURCE_KEY, pageSource);
        }
    }

    /**
     * 将参数填充到 Intent
     */
    public static void putToIntent(Intent intent, String pageName, String pageSource) {
        if (intent == null) {
            return;
        }
        if (!TextUtils.isEmpty(pageName)) {
            intent.putExtra(PAGE_NAME_KEY, pageName);
        }
        if (!TextUtils.isEmpty(pageSource)) {
            intent.putExtra(SOURCE_KEY, pageSource);
        }
    }
}
