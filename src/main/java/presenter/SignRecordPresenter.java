package presenter;

import app.request.RecordLoader;

import com.brivivia.sdk.common.base.list.ListPresenter;

import entity.SignRecordItem;

/**
 * The sign records list (10310, paged through RecordLoader); each page also carries the days
 * signed and the coins gained, shown in the list's header.
 */
public class SignRecordPresenter extends ListPresenter<SignRecordPresenter.SignRecordView, SignRecordItem> {

    public static final int PAGE_SIZE = 20;

    public interface SignRecordView extends ListPresenter.ListView<SignRecordItem> {
        void setSummary(String signedDays, String gotScore);
    }

    public SignRecordPresenter(SignRecordView view) {
        super(view);
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        RecordLoader.loadRecords(target, nextPageIndex, cursor, PAGE_SIZE);
    }

    @Override
    public void onBusCall(String target, Object... args) {
        // RecordLoader posts (page, days, coin) on success.
        if (view != null && args != null && args.length >= 3) {
            view.setSummary(String.valueOf(args[1]), String.valueOf(args[2]));
        }
        super.onBusCall(target, args);
    }
}
