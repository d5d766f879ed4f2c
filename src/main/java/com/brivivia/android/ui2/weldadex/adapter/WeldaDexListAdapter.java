/*
 * Reuses BaseGameInfoListAdapter with the class, size and tags info fields. Each item is inflated
 * as the library card binding, and getItemBinding returns its embedded home-game item layout so
 * the base can fill that layout as usual.
 */
package com.brivivia.android.ui2.weldadex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.databinding.AppItemNewHomeGameListBinding;
import com.brivivia.android.databinding.AppItemNewWeldaDexListBinding;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;

/**
 * The game library's games in its current layout: each game in a card with its classes, size and
 * tags, and the download button.
 */
public class WeldaDexListAdapter extends BaseGameInfoListAdapter {

    public WeldaDexListAdapter(RecyclerView recyclerView) {
        super(true, recyclerView, false, false, new int[]{INFO_CLASS, INFO_SIZE, INFO_TAGS});
    }

    @Override
    public ViewBinding createItemBinding(@NonNull ViewGroup parent, int viewType) {
        return AppItemNewWeldaDexListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public AppItemNewHomeGameListBinding getItemBinding(@NonNull ViewGroup parent, int viewType, ViewBinding viewBinding) {
        // Any other binding type gives null.
        return viewBinding instanceof AppItemNewWeldaDexListBinding ? ((AppItemNewWeldaDexListBinding) viewBinding).layoutGameItem : null;
    }
}
