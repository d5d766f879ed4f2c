/*
 * Callback interface that returns a list of strings for a given position and PrivacyFunBean.
 */
package com.yl.lib.sentry.hook.excel;

import com.yl.lib.sentry.hook.printer.PrivacyFunBean;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface ExcelBuildDataListener {
    List<String> buildData(int position, PrivacyFunBean privacyFunBean);
}
