/*
 * Passes the context and the add-tile click listener straight to the SDK grid adapter and adds no
 * behavior of its own.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;

import com.brivivia.sdk.ui.adapter.SdkGridImageAdapter;

/**
 * The picked-image grid of the app's forms (comment, strategy, issue, sale): the SDK's grid with
 * its trailing "+" tile, under the name the app's screens use.
 */
public class GridImageAdapter extends SdkGridImageAdapter {

    public GridImageAdapter(Context context, OnAddClickListener addListener) {
        super(context, addListener);
    }
}
