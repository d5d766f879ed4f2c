/*
 * Subclasses choose the key and start the load; this base registers for the result in its
 * constructor and routes it to onCardDataLoaded or onLoadError.
 */
package app.home2;

import androidx.annotation.NonNull;

import java.util.List;

import app.page.BaseReceiverPresenter;
import model.CardData;

/**
 * Presenter of a home card page: requestRefresh asks for the page's cards, which come back on
 * the bus under "BUS_REFRESH_HOME_CARD_RESULT_PRE" + getKey() (the card list, or nothing on
 * failure) and are handed to the page.
 */
public abstract class CardPresenter extends BaseReceiverPresenter<CardPresenter.PresenterCallback> {

    public static final String RESULT_PREFIX = "BUS_REFRESH_HOME_CARD_RESULT_PRE";

    public interface PresenterCallback {
        void onCardDataLoaded(List<CardData> data);

        void onLoadError();

        void onCardsLoadMore();
    }

    public final String resultKey;

    public CardPresenter(PresenterCallback view) {
        super(view);
        // getKey is called from this constructor, before a subclass's own fields are set, so an
        // implementation must not rely on them; a constant, as DiscountPresenter returns, works.
        resultKey = RESULT_PREFIX + getKey();
        app.bus.EventBus.register(this, resultKey);
    }

    public abstract void requestRefresh();

    @NonNull
    public abstract String getKey();

    @Override
    @SuppressWarnings("unchecked")
    public void onBusCall(String key, Object... args) {
        // Posts for other keys, and posts arriving after the view is gone, are ignored.
        if (!resultKey.equals(key) || view == null) {
            return;
        }
        // Any List as the first argument is taken as the cards, even an empty one; no argument, or
        // anything else, counts as a failure.
        if (args != null && args.length > 0 && args[0] instanceof List) {
            view.onCardDataLoaded((List<CardData>) args[0]);
        } else {
            view.onLoadError();
        }
    }
}
