/*
 * Builds, but does not show, an AlertDialog whose body is a RecyclerView listing the given codes
 * through ExchangeCodeInfoAdapter. The caller shows the returned dialog.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.adapter.ExchangeCodeInfoAdapter;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;

import java.util.List;

/**
 * 登录后展示本次获得的兑换码（代金券、积分等）
 */
public class ExchangeCodeDialog {

    public static Dialog create(Activity activity, List<ExchangeCodeInfo> codes) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ExchangeCodeInfoAdapter adapter = new ExchangeCodeInfoAdapter();
        adapter.setData(codes);
        list.setAdapter(adapter);
        // The positive button has a null listener, so it only closes the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle("恭喜获得")
                .setView(list)
                .setPositiveButton("我知道了", null)
                .create();
    }
}
