/*
 * Generic over the card's model type M: a card holds one CardData<M>, exposes its View and takes
 * page source and tag strings.
 */
package card;

import android.view.View;

import model.CardData;

/**
 * A card of a home card page, as HomeFeedAdController adds, fills and refreshes it.
 */
public interface CardView2<M> {
    void setData(CardData<M> cardData);

    CardData<M> getData();

    View getThisView();

    void setPageSource(String pageSource);

    void setPageTag(String pageTag);
}
