package com.brivivia.android.ui2.im_group.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemGroupKeySearchBinding;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Messages found by keyword: sender, time and the text with the keyword marked.
 */
public class GroupKeySearchMsgListAdapter extends BaseRecyclerAdapter<IMMessageInfo, GroupKeySearchMsgListAdapter.ViewHolder> {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public String keyword = "";

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AppItemGroupKeySearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IMMessageInfo info = getItem(position);
        if (info == null) {
            return;
        }
        holder.binding.tvUserName.setText(senderName(info));
        holder.binding.tvDatetime.setText(DATE_FORMAT.format(new Date(info.getTimestamp())));
        holder.binding.tvContent.setText(mark(info.getTextMsgContent(), keyword));
        Glide.with(holder.itemView.getContext()).load(info.getFaceUrl())
                .placeholder(R.drawable.app_ic_head_default).into(holder.binding.ivUserHead);
    }

    public static String senderName(IMMessageInfo info) {
        return TextUtils.isEmpty(info.getNickName()) ? info.getSenderId() : info.getNickName();
    }

    /**
     * The text with every occurrence of the keyword in the theme colour.
     */
    public static CharSequence mark(String text, String keyword) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        int from = text.indexOf(keyword);
        while (from >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2B7FFF")), from, from + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = text.indexOf(keyword, from + keyword.length());
        }
        return spannable;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AppItemGroupKeySearchBinding binding;

        public ViewHolder(AppItemGroupKeySearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
