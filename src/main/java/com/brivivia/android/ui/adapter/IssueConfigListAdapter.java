/*
 * Renders the issue form rows and holds the user's answers keyed by form name. Each bind hides
 * every value view and shows only the one for the row's form type. Input text reaches values
 * through a TextWatcher kept per holder. A select writes values and selectTitles through a dialog,
 * or through the game list screen, whose result the activity passes to updateSelectValue together
 * with currentPosition. The image row shows the activity's imageAdapter. On submit, getConfigMap
 * lists the fields and getFieldValue resolves each one, preferring what was entered over the form
 * default.
 */
package com.brivivia.android.ui.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IssueConfigInfo;
import com.brivivia.android.common.entity.IssueSelectInfo;
import com.brivivia.android.ui.activity.IssueSelectGameListActivity;
import com.brivivia.android.ui.activity.SubmitIssueActivity;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of the issue form, one per field the server's form config (16102) lists: a hint
 * text, an input, a select (a game list screen for "app" selects, a bottom list otherwise) or the
 * screenshots grid. It keeps what the user entered per form name; the activity reads it back
 * through getKeys/getConfigMap/getFieldValue when submitting (16103).
 */
public class IssueConfigListAdapter extends BaseRecyclerAdapter<IssueConfigInfo, IssueConfigListAdapter.ConfigHolder> {

    /** Request code of the game list screen; the activity hands its result to updateSelectValue. */
    public static final int REQUEST_SELECT = 3;

    /**
     * The owning screen: it starts the game list for a result, supplies imageAdapter, and is the
     * context for the dialog and the grid.
     */
    public final SubmitIssueActivity activity;
    /**
     * Returned as is by getImagePaths, so paths the caller adds are what getFieldValue serializes.
     */
    public final List<String> imagePaths = new ArrayList<>();
    /**
     * Form name to entered or selected value. A key present here wins over the form default, even
     * when its value is an empty string.
     */
    public final Map<String, String> values = new HashMap<>();
    /**
     * Form name to the title of the option picked, so the select shows that title without looking
     * it up by value.
     */
    public final Map<String, String> selectTitles = new HashMap<>();
    /**
     * Stays -1 until a select opens; after that it holds the row whose result the activity hands
     * to updateSelectValue.
     */
    public int currentPosition = -1;

    public IssueConfigListAdapter(SubmitIssueActivity activity) {
        this.activity = activity;
    }

    /** The picked screenshots' local paths; the image grid shows this same list. */
    public List<String> getImagePaths() {
        return imagePaths;
    }

    /** The row whose select was opened last. */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The form names of the rows that take a value, in form order. */
    public List<String> getKeys() {
        return new ArrayList<>(getConfigMap().keySet());
    }

    /**
     * Rebuilt from dataList on every call; LinkedHashMap keeps form order. Text rows and rows with
     * no form name are skipped. When two rows share a form name, the later row's info replaces the
     * earlier one but keeps the first one's place in the order.
     */
    public Map<String, IssueConfigInfo> getConfigMap() {
        Map<String, IssueConfigInfo> map = new LinkedHashMap<>();
        for (IssueConfigInfo info : dataList) {
            if (!TextUtils.isEmpty(info.getFormName()) && !IssueConfigInfo.FORM_TYPE_TEXT.equals(info.getFormType())) {
                map.put(info.getFormName(), info);
            }
        }
        return map;
    }

    /**
     * What the user gave for this field ("" for none): the entered or selected value, the form's
     * default until then; for the image field the picked paths as a JSON array.
     */
    public String getFieldValue(String key) {
        IssueConfigInfo info = getConfigMap().get(key);
        if (info != null && IssueConfigInfo.FORM_TYPE_IMAGE.equals(info.getFormType())) {
            // Each picked path becomes one element of a JSON array string; no picks gives "".
            return imagePaths.isEmpty() ? "" : new JSONArray(imagePaths).toString();
        }
        // A value in values is used even when it is empty; otherwise the form default applies, and
        // an unknown key yields null. The result is trimmed, so "  abc " returns "abc".
        String value = values.containsKey(key) ? values.get(key) : info == null ? null : info.getDefaultValue();
        return value == null ? "" : value.trim();
    }

    /**
     * Out-of-range positions are ignored, including -1 before any select opened. The value and
     * title are stored under that row's form name, and the row is rebound so tvSelect shows the
     * title.
     */
    public void updateSelectValue(int position, String title, String val) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        String key = dataList.get(position).getFormName();
        values.put(key, val);
        selectTitles.put(key, title);
        notifyItemChanged(position);
    }

    @Override
    public ConfigHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConfigHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_issue_config, parent, false));
    }

    @Override
    public void onBindViewHolder(ConfigHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final IssueConfigInfo info = getItem(position);
        final String key = info.getFormName();
        String type = info.getFormType();
        // A required field gets a "*" before its title.
        holder.tvTitle.setText(info.getRequired() ? "*" + info.getTitle() : info.getTitle());
        holder.tvTitle.setVisibility(TextUtils.isEmpty(info.getTitle()) ? View.GONE : View.VISIBLE);
        // Holders are recycled across rows of different types, so every value view is hidden first
        // and the type branch below shows one again.
        holder.etValue.setVisibility(View.GONE);
        holder.tvSelect.setVisibility(View.GONE);
        holder.rvImages.setVisibility(View.GONE);
        // Text rows show tips, and the other rows show desc; either is parsed as HTML when
        // tipsType says so.
        String tips = IssueConfigInfo.FORM_TYPE_TEXT.equals(type) ? info.getTips() : info.getDesc();
        holder.tvTips.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(tips)) {
            holder.tvTips.setText(info.getTipsType() == IssueConfigInfo.TIPS_TYPE_HTML
                    ? Html.fromHtml(tips, Html.FROM_HTML_MODE_LEGACY) : tips);
        }
        if (IssueConfigInfo.FORM_TYPE_INPUT.equals(type)) {
            holder.etValue.setVisibility(View.VISIBLE);
            // The old watcher has to come off before setText. Otherwise setText on a recycled
            // holder would fire it and write this row's text under the previous row's key.
            if (holder.watcher != null) {
                holder.etValue.removeTextChangedListener(holder.watcher);
            }
            holder.etValue.setHint(info.getPlaceholder());
            // No watcher is attached at this point, so setText does not write into values; only
            // user edits do.
            holder.etValue.setText(getFieldValue(key));
            holder.etValue.setEnabled(info.getModify());
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The raw, untrimmed text is stored; getFieldValue trims it when read.
                    values.put(key, s.toString());
                }
            };
            holder.etValue.addTextChangedListener(holder.watcher);
        } else if (IssueConfigInfo.FORM_TYPE_SELECT.equals(type)) {
            holder.tvSelect.setVisibility(View.VISIBLE);
            // A title picked in this session comes first. Otherwise the current value, or the
            // default, is looked up in the option list, and if nothing matches the placeholder
            // shows.
            String title = selectTitles.get(key);
            if (title == null) {
                title = titleOf(info, getFieldValue(key));
            }
            holder.tvSelect.setText(TextUtils.isEmpty(title) ? info.getPlaceholder() : title);
            // The position is read at click time, so it is right even after rows shift. When the
            // holder has no position it is -1, which updateSelectValue ignores.
            holder.tvSelect.setOnClickListener(v -> openSelect(holder.getAdapterPosition(), info));
        } else if (IssueConfigInfo.FORM_TYPE_IMAGE.equals(type)) {
            holder.rvImages.setVisibility(View.VISIBLE);
            // The shared imageAdapter and a three-column grid are attached once per holder; later
            // binds leave them in place.
            if (holder.rvImages.getAdapter() != activity.imageAdapter) {
                holder.rvImages.setLayoutManager(new GridLayoutManager(activity, 3));
                holder.rvImages.setAdapter(activity.imageAdapter);
            }
        }
    }

    /**
     * Returns the title of the first option whose val equals val, or null when val is empty, there
     * is no option list, or nothing matches.
     */
    private static String titleOf(IssueConfigInfo info, String val) {
        if (info.getSelectList() != null && !TextUtils.isEmpty(val)) {
            for (IssueSelectInfo select : info.getSelectList()) {
                if (val.equals(select.getVal())) {
                    return select.getTitle();
                }
            }
        }
        return null;
    }

    /**
     * A row that can't be modified opens nothing and leaves currentPosition unchanged.
     */
    private void openSelect(final int position, IssueConfigInfo info) {
        List<IssueSelectInfo> list = info.getSelectList() == null ? new ArrayList<>() : info.getSelectList();
        if (!info.getModify()) {
            return;
        }
        currentPosition = position;
        // App selects open the game list for REQUEST_SELECT with the options and the current
        // value. Its result comes back through the activity to updateSelectValue.
        if (IssueConfigInfo.SELECT_TYPE_APP.equals(info.getSelectType())) {
            Intent intent = new Intent(activity, IssueSelectGameListActivity.class);
            intent.putParcelableArrayListExtra("KEY_VAL_LIST", new ArrayList<>(list));
            intent.putExtra("KEY_SELECT_VAL", getFieldValue(info.getFormName()));
            activity.startActivityForResult(intent, REQUEST_SELECT);
            return;
        }
        // titles shares its indices with list, so which maps the tapped title back to its option's
        // val.
        final String[] titles = new String[list.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = list.get(i).getTitle();
        }
        new AlertDialog.Builder(activity)
                .setTitle(info.getTitle())
                .setItems(titles, (dialog, which) -> updateSelectValue(position, titles[which], list.get(which).getVal()))
                .show();
    }

    public static class ConfigHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvTips;
        public final EditText etValue;
        public final TextView tvSelect;
        public final RecyclerView rvImages;
        /**
         * The watcher the last bind attached to etValue, kept so the next bind can detach it.
         */
        public TextWatcher watcher;

        public ConfigHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTips = itemView.findViewById(R.id.tv_tips);
            etValue = itemView.findViewById(R.id.et_value);
            tvSelect = itemView.findViewById(R.id.tv_select);
            rvImages = itemView.findViewById(R.id.rv_images);
        }
    }
}
