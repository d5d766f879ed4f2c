/*
 * Builds one row per gift into layout_codes when the dialog is created. Each row shows the gift's
 * name and code, and its copy button puts that code on the clipboard and shows a toast. The close
 * button or a touch outside dismisses the dialog.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.List;

import util.ToastUtil;

/**
 * The exchange codes of the exclusive recommendation's gifts (cmd 604 or 601), each with a copy
 * button.
 */
public class GameRecommendGiftCodeDialog extends Dialog {

    public final List<GiftInfo> giftList;

    public GameRecommendGiftCodeDialog(Activity activity, List<GiftInfo> giftList) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.giftList = giftList;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_game_recommend_gift_code);
        LinearLayout codesLayout = findViewById(R.id.layout_codes);
        // A null list leaves the codes area empty. Rows are built only in onCreate, so later
        // changes to the list's contents are not shown.
        if (giftList != null) {
            for (final GiftInfo gift : giftList) {
                // Inflating with codesLayout and false takes that parent's layout params without
                // attaching; addView below attaches the row.
                View row = LayoutInflater.from(getContext()).inflate(R.layout.app_item_game_recommend_gift_code, codesLayout, false);
                ((TextView) row.findViewById(R.id.tv_name)).setText(gift.getName());
                ((TextView) row.findViewById(R.id.tv_code)).setText(gift.getCode());
                // The lambda captures this iteration's gift, so each button copies its own code.
                row.findViewById(R.id.btn_copy).setOnClickListener(v -> {
                    SdkUtil.copyToClipboard(gift.getCode());
                    ToastUtil.show("已复制");
                });
                codesLayout.addView(row);
            }
        }
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
    }
}
