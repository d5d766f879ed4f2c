/*
 * Gives BaseScrollTextAdapter the item key, which is the app id, and the row's name, info and
 * intro text views. The constructor's flags and info parts stay fixed for the life of the list.
 * Binding fills the game row through bindGame and then lets a subclass fill its own views in
 * bindRow. The holder keeps both the outer binding and the inner game row chosen by
 * getItemBinding; when the game row is null, bindGame does nothing and the text getters return
 * null.
 */
package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemNewHomeGameListBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

import image.ImageOptions;

/**
 * A list of games, one row each: icon, name (with its rank number when asked), an info line made
 * of the parts asked for, the intro, the rebate and discount tags, and the download button when
 * asked. Subclasses may wrap the game row in a layout of their own (createItemBinding) and say
 * where the game row is in it (getItemBinding).
 */
public class BaseGameInfoListAdapter extends BaseScrollTextAdapter<AppInfo, BaseGameInfoListAdapter.ViewHolder> {

    /** Info-line parts: the game's classes, its package size, its number of players. */
    public static final int INFO_CLASS = 1;
    public static final int INFO_SIZE = 2;
    public static final int INFO_PLAYERS = 3;
    /** Shows the rebate/discount tags under the info line. */
    public static final int INFO_TAGS = 4;
    /** The game's open-server tag (its next server's time). */
    public static final int INFO_OPEN_SERVER = 5;

    public final boolean showDownload;
    public final boolean showRank;
    public final boolean showSaleDate;
    /**
     * The order of this array is the order of the parts in the info line; INFO_TAGS adds no text
     * to the line and only turns on the tags row.
     */
    public final int[] infoParts;
    /** Put after the launch date, e.g. " 上线". */
    public String saleDateSuffix = "";
    /**
     * Off by default; set it before rows are bound to show the reservation count line.
     */
    public boolean showReserveCount;

    public BaseGameInfoListAdapter(boolean showDownload, RecyclerView recyclerView, boolean showRank,
                                   boolean showSaleDate, int[] infoParts) {
        super(recyclerView);
        this.showDownload = showDownload;
        this.showRank = showRank;
        this.showSaleDate = showSaleDate;
        // A null array means the info line shows only the game's classes.
        this.infoParts = infoParts != null ? infoParts : new int[]{INFO_CLASS};
    }

    /**
     * The row's own layout; the plain game row by default.
     */
    public ViewBinding createItemBinding(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without being attached, so RecyclerView can attach it
        // itself.
        return AppItemNewHomeGameListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    /**
     * The game row inside the row made by createItemBinding.
     */
    public AppItemNewHomeGameListBinding getItemBinding(@NonNull ViewGroup parent, int viewType, ViewBinding viewBinding) {
        // Returns null for any other binding type; a subclass that wraps the row in its own layout
        // must override this, or bindGame returns early and skips bindRow as well.
        return viewBinding instanceof AppItemNewHomeGameListBinding ? (AppItemNewHomeGameListBinding) viewBinding : null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both hooks run for each new holder: the outer binding's root becomes itemView, and the
        // inner game row is what bindGame fills.
        ViewBinding binding = createItemBinding(parent, viewType);
        return new ViewHolder(binding, getItemBinding(parent, viewType, binding));
    }

    @Override
    public String getItemKey(AppInfo item) {
        // A null item has no key.
        return item == null ? null : item.getAppId();
    }

    public boolean hasPart(int part) {
        // A linear scan of infoParts; returns true if the part appears anywhere in the array.
        for (int p : infoParts) {
            if (p == part) {
                return true;
            }
        }
        return false;
    }

    /**
     * The info line: the parts asked for that the game has, joined by " · ".
     */
    public String buildInfo(AppInfo appInfo) {
        // Example: with parts {INFO_CLASS, INFO_SIZE, INFO_PLAYERS}, a game with a class name,
        // size 0 and 1200 players gives its class name, a dot separator, then 1200 followed by the
        // players text; the zero size is skipped.
        List<String> parts = new ArrayList<>();
        for (int part : infoParts) {
            if (part == INFO_CLASS && !TextUtils.isEmpty(appInfo.getClassName())) {
                parts.add(appInfo.getClassName());
            } else if (part == INFO_SIZE && appInfo.getSize() > 0) {
                // The byte count is turned into a short human-readable size in the device's
                // locale.
                parts.add(Formatter.formatShortFileSize(BaseApplication.getAppContext(), appInfo.getSize()));
            } else if (part == INFO_PLAYERS && appInfo.getTotalUserNum() > 0) {
                parts.add(appInfo.getTotalUserNum() + "人在玩");
            } else if (part == INFO_OPEN_SERVER && !TextUtils.isEmpty(appInfo.getOpenServerTag())) {
                parts.add(appInfo.getOpenServerTag());
            }
        }
        // When no part applies the result is an empty string, and bindGame hides the info line for
        // it.
        return TextUtils.join(" · ", parts);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        bindGame(holder, getItem(position), position);
    }

    /**
     * Fills a row with a game (rows of other lists that show games use it too).
     */
    public void bindGame(@NonNull ViewHolder holder, AppInfo appInfo, int position) {
        AppItemNewHomeGameListBinding binding = holder.game;
        // Without an item or without a game row, nothing is bound, not even bindRow.
        if (appInfo == null || binding == null) {
            return;
        }
        // The rank number is position + 1, so the first row reads "1. " followed by the name.
        binding.tvGameName.setText(showRank ? (position + 1) + ". " + appInfo.getAppName() : appInfo.getAppName());
        // Loading through the application context ties the request to the app rather than to the
        // screen this row is on.
        Glide.with(BaseApplication.getAppContext())
                .load(appInfo.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(binding.ivIcon);
        String info = buildInfo(appInfo);
        binding.tvInfo.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
        binding.tvInfo.setText(info);
        String intro = appInfo.getSimpleIntro();
        binding.layoutIntro.setVisibility(TextUtils.isEmpty(intro) ? View.GONE : View.VISIBLE);
        binding.tvIntro.setText(intro);
        String saleDate = showSaleDate ? appInfo.getOpenTimeStr() : null;
        // The date is hidden when showSaleDate is off or when the game has no open time string.
        binding.tvSaleDate.setVisibility(TextUtils.isEmpty(saleDate) ? View.GONE : View.VISIBLE);
        binding.tvSaleDate.setText(saleDate + saleDateSuffix);
        // Shown only when showReserveCount is set, although the count text is set either way.
        binding.tvReserveCount.setVisibility(showReserveCount ? View.VISIBLE : View.GONE);
        binding.tvReserveCount.setText(appInfo.getWarmUpCount() + "人已预约");
        // bindRow runs after the name, info, intro, date and count are bound but before the tags
        // and the download button.
        bindRow(holder, appInfo, position);
        // Tags appear only when INFO_TAGS is asked for and the game has at least one of these: a
        // non-empty rebate tag, a positive discount, or free-version tag text.
        boolean tags = hasPart(INFO_TAGS) && ((appInfo.getRebateTag() != null && !appInfo.getRebateTag().isEmpty())
                || appInfo.getDiscount() > 0 || !TextUtils.isEmpty(appInfo.getFreeverTagStr()));
        binding.layoutTag.setVisibility(tags ? View.VISIBLE : View.GONE);
        if (tags) {
            binding.viewTags.setTags(appInfo.getRebateTag(), appInfo.getDiscount(), appInfo.getFreeverTagStr());
        }
        binding.layoutDownload.setVisibility(showDownload ? View.VISIBLE : View.GONE);
        if (showDownload) {
            // The page name, source path and the game as the view tag are all set before
            // refreshState runs, so the refresh has every input.
            binding.btnDownload.setPageName(getPageName());
            binding.btnDownload.setSourcePath(getSourcePath());
            binding.btnDownload.setTag(appInfo);
            binding.btnDownload.refreshState();
        }
    }

    /**
     * Binds what a subclass adds to the row (after the game row is bound).
     */
    public void bindRow(@NonNull ViewHolder holder, AppInfo appInfo, int position) {
    }

    /**
     * binding is the whole row, whose root is itemView; game is the inner game row, which may be
     * null, and then each getter returns null.
     */
    public static class ViewHolder extends BaseScrollTextAdapter.AppViewHolder {
        public final ViewBinding binding;
        public final AppItemNewHomeGameListBinding game;

        public ViewHolder(@NonNull ViewBinding binding, AppItemNewHomeGameListBinding game) {
            super(binding.getRoot());
            this.binding = binding;
            this.game = game;
        }

        @Override
        public MarqueeTextView getTvName() {
            return game != null ? game.tvGameName : null;
        }

        @Override
        public MarqueeTextView getTvInfo() {
            return game != null ? game.tvInfo : null;
        }

        @Override
        public MarqueeTextView getTvIntro() {
            return game != null ? game.tvIntro : null;
        }
    }
}
