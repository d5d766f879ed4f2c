/*
 * Builds the list of visible downloads on a worker thread, sorts it by progress and posts it as
 * one page to the list's bus target. There is no server paging: the whole list is page 1 with a
 * page size equal to its length, so each load or refresh delivers every entry again.
 */
package app.presenter2;

import app.download.DownloadHelper;
import download.DownloadListPresenter;
import app.net.model.PageResult;
import app.sdk.AsyncHelper;
import app.bus.EventBus;
import com.brivivia.framework.download.core.DownloadFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DownloadFileListPresenter extends DownloadListPresenter<DownloadFileListPresenter.DownloadFileListView, DownloadFile> {
    public DownloadFileListPresenter(DownloadFileListPresenter.DownloadFileListView view) {
        super(view);
    }

    @Override
    public void doLoad(final String target, int page, String lastId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PageResult<DownloadFile> pageResult = new PageResult<>();
                    ArrayList<DownloadFile> downloadFiles = DownloadHelper.getVisibleDownloads();
                    sortByProgress(downloadFiles);
                    pageResult.setList(downloadFiles);
                    pageResult.setPage(1);
                    // A list of 7 downloads gives page 1 with page size 7, and an empty list gives
                    // page size 0.
                    pageResult.setPageSize(downloadFiles.size());
                    EventBus.post(target, pageResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any exception the target is posted with no page result attached.
                    EventBus.post(target);
                }
            }
        });
    }

    // Highest value first.
    public void sortByProgress(List<DownloadFile> downloadFiles) {
        if (downloadFiles == null || downloadFiles.size() <= 0) {
            return;
        }
        Collections.sort(downloadFiles, new Comparator<DownloadFile>() {
            @Override
            public int compare(DownloadFile o1, DownloadFile o2) {
                // Progress 30, 80, 50 sorts to 80, 50, 30. Equal progress returns 0, and
                // Collections.sort is stable, so ties keep the order getVisibleDownloads gave
                // them.
                if (o1.getStatis().getProgress() < o2.getStatis().getProgress())
                    return 1;
                else if (o1.getStatis().getProgress() == o2.getStatis().getProgress())
                    return 0;
                else return -1;
            }
        });
    }

    public interface DownloadFileListView extends DownloadListView<DownloadFile> {
    }
}
