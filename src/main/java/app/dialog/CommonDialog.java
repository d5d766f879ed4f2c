/*
 * A generic MVP dialog for any BaseReceiverPresenter that only installs the shared
 * app_dialog_common content layout.
 */
package app.dialog;

import android.content.Context;

import com.brivivia.android.R;

import app.dialog3.BaseMvpDialog;
import app.page.BaseReceiverPresenter;

public class CommonDialog<P extends BaseReceiverPresenter> extends BaseMvpDialog<P> {

    public CommonDialog(Context context) {
        super(context);
        setContentLayout(R.layout.app_dialog_common);
    }
}
