/*
 * Connects a list screen to download events. The constructor creates and starts an ApkDownloadTask
 * with this presenter as its listener, and release stops it, so each presenter owns one running
 * task for its lifetime. The task's callbacks are routed to `data` by state. App install and
 * remove broadcasts are added to the registered actions, and any received broadcast makes the list
 * reload.
 */
package download;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.base.list.ListPresenter;

import java.util.ArrayList;

import app.task.ApkDownloadTask;
import app.task.DownloadTaskManager;

/**
 * A list presenter that follows the downloads: progress goes to the row (updateProgressItem),
 * other changes redraw the list, and a removed download or an installed or removed app reloads
 * it.
 */
public abstract class DownloadListPresenter<V extends DownloadListPresenter.DownloadListView<M>, M>
        extends ListPresenter<V, M> implements ApkDownloadTask.ApkDownloadListener {

    public interface DownloadListView<M> extends ListPresenter.ListView<M> {
        void updateProgressItem(DownloadFile downloadFile, int status);

        void refreshPresenter();

        void onDownloadChanged(DownloadFile downloadFile, int state);
    }

    /**
     * Final and created per presenter; it runs from the constructor until release.
     */
    public final ApkDownloadTask downloadTask;

    public DownloadListPresenter(V view) {
        super(view);
        downloadTask = new ApkDownloadTask(this);
        downloadTask.start();
    }

    public void refreshData() {
        refresh();
    }

    @Override
    public void onDownloadStateChange(DownloadFile downloadFile, int state) {
        // Each callback checks `data` for null and drops the event if it is missing.
        if (data != null) {
            data.onDownloadChanged(downloadFile, state);
        }
    }

    @Override
    public void onDownloadUpdate(DownloadFile downloadFile, int state) {
        if (data == null) {
            return;
        }
        // DOWNLOADING only moves the row's progress, REMOVED reloads the whole list, and any other
        // state goes to onDownloadChanged. For example, a pause redraws rather than reloads.
        if (state == DownloadTaskManager.STATE_DOWNLOADING) {
            data.updateProgressItem(downloadFile, state);
        } else if (state == DownloadTaskManager.STATE_REMOVED) {
            data.refreshPresenter();
        } else {
            data.onDownloadChanged(downloadFile, state);
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        // Super runs first so the base class's actions stay registered next to the two app
        // actions.
        super.onRegisterActions(actions);
        actions.add(Actions.APP_INSTALL);
        actions.add(Actions.APP_REMOVE);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        // Every received broadcast triggers a reload, including those from the base class's
        // actions, after super has handled it.
        super.onBroadcastReceived(context, intent);
        if (data != null) {
            data.refreshPresenter();
        }
    }

    @Override
    public void release() {
        // Stopping the task ends its callbacks into this presenter.
        super.release();
        downloadTask.stop();
    }
}
