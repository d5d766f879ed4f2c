/*
 * Dialog that holds an optional presenter while it is shown. show builds a new presenter through
 * createPresenter after the window appears and calls its onCreate. dismiss releases that presenter
 * before closing. The default createPresenter returns null, so only a subclass override gives the
 * dialog a presenter.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import app.page.BaseReceiverPresenter;

public abstract class PresenterDialog<P extends BaseReceiverPresenter> extends Dialog {
    public P presenter;

    public PresenterDialog(@NonNull Context context) {
        super(context);
    }

    public PresenterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        if (null != presenter) {
            presenter.release();
        }
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        presenter = createPresenter();
        if (null != presenter) {
            presenter.onCreate();
        }
    }

    public P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }
}
