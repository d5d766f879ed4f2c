/*
 * Binds the treasure-result dialog's views to the dialog's own fields and wires its close view to
 * the dialog's onClick, then undoes all of it on unbind. The constructor looks up seven typed
 * views and the close view under the given root, and each lookup fails if the id is absent or the
 * view has the wrong type. unbind clears those eight fields plus the click listener, and it may
 * run only once per binding instance.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TreasureResultDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields are filled in; it is set to null by unbind, which is how a second
     * unbind is detected.
     */
    public TreasureResultDialog target;
    /**
     * Kept so that unbind can remove the click listener from the same view object it was set on.
     */
    public View closeView;

    @UiThread
    public TreasureResultDialog_ViewBinding(final TreasureResultDialog treasureResultDialog, View view) {
        this.target = treasureResultDialog;
        treasureResultDialog.mIvDrawIcon = Utils.findRequiredViewAsType(view, R.id.iv_draw_icon, "field 'mIvDrawIcon'", ImageView.class);
        treasureResultDialog.mTvDrawResult = Utils.findRequiredViewAsType(view, R.id.tv_draw_result, "field 'mTvDrawResult'", TextView.class);
        treasureResultDialog.mTvDrawResultDesc = Utils.findRequiredViewAsType(view, R.id.tv_draw_result_desc, "field 'mTvDrawResultDesc'", TextView.class);
        treasureResultDialog.mIvWinnerAvatar = Utils.findRequiredViewAsType(view, R.id.iv_winner_avatar, "field 'mIvWinnerAvatar'", ImageView.class);
        treasureResultDialog.mTvProductId = Utils.findRequiredViewAsType(view, R.id.tv_product_id, "field 'mTvProductId'", TextView.class);
        treasureResultDialog.mTvWinner = Utils.findRequiredViewAsType(view, R.id.tv_winner, "field 'mTvWinner'", TextView.class);
        treasureResultDialog.mTvWinningNumbers = Utils.findRequiredViewAsType(view, R.id.tv_winning_numbers, "field 'mTvWinningNumbers'", TextView.class);
        // The close view is found as a plain View first so that one reference can both be cast
        // into the typed field and keep the listener.
        View tvClose = Utils.findRequiredView(view, R.id.tv_close, "field 'mTvClose' and method 'onClick'");
        treasureResultDialog.mTvClose = Utils.castView(tvClose, R.id.tv_close, "field 'mTvClose'", TextView.class);
        this.closeView = tvClose;
        // DebouncingOnClickListener drops clicks that arrive too close together, so rapid taps
        // reach onClick once.
        tvClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                treasureResultDialog.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TreasureResultDialog treasureResultDialog = this.target;
        // A second unbind throws instead of silently doing nothing, because target was cleared by
        // the first call.
        if (treasureResultDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        treasureResultDialog.mIvDrawIcon = null;
        treasureResultDialog.mTvDrawResult = null;
        treasureResultDialog.mTvDrawResultDesc = null;
        treasureResultDialog.mIvWinnerAvatar = null;
        treasureResultDialog.mTvProductId = null;
        treasureResultDialog.mTvWinner = null;
        treasureResultDialog.mTvWinningNumbers = null;
        treasureResultDialog.mTvClose = null;
        // Detaching the listener drops the anonymous class's captured reference to the dialog.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
