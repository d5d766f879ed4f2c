/*
 * Maps a card's view type to a new card view and tags it with the report page and page source. It
 * also answers two questions the list asks before reusing a shown view: whether the card can be
 * refreshed in place, and whether it matches the view's id.
 */
package app.home3;

import android.content.Context;

import com.brivivia.android.ui2.home.widget.cardview.BigBannerCardView;
import com.brivivia.android.ui2.home.widget.cardview.CalendarGameListCardView;
import com.brivivia.android.ui2.home.widget.cardview.GameListCardView;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderCardView;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderNoBtnCardView;
import com.brivivia.android.ui2.home.widget.cardview.NormalBannerCardView;
import com.brivivia.android.ui2.home.widget.cardview.QuickLinkCardView;
import com.brivivia.android.ui2.home.widget.cardview.RankGameCardView;
import com.brivivia.android.ui2.home.widget.cardview.SingleGameCardView;
import com.brivivia.android.ui2.home.widget.cardview.VerticalPicCardView;

import card.CardView2;
import model.CardData;

/**
 * Makes the view of a home card by its view type: 1 banners, 1111 big banners, 9 quick links,
 * 2 one game, 4 rankings, 7 pictures, 12 the new-games calendar, 5 and 8 the games open for
 * reservation (with and without buttons), 3, 6, 10 and 13 game lists. Other types get no view.
 */
public class HomeCardFactory {

    /**
     * Returns null for a null context or card and for any type without a case, so callers must
     * check the result before adding it.
     */
    public static CardView2 createCardView(Context context, CardData cardData, String reportPage, String pageSource) {
        if (context == null || cardData == null) {
            return null;
        }
        CardView2 cardView;
        // Several list types share GameListCardView; a new type needs its own case here or it gets
        // no view.
        switch (cardData.getViewType()) {
            case 1:
                cardView = new NormalBannerCardView(context);
                break;
            case 1111:
                cardView = new BigBannerCardView(context);
                break;
            case 9:
                cardView = new QuickLinkCardView(context);
                break;
            case 2:
                cardView = new SingleGameCardView(context);
                break;
            case 4:
                cardView = new RankGameCardView(context);
                break;
            case 7:
                cardView = new VerticalPicCardView(context);
                break;
            case 12:
                cardView = new CalendarGameListCardView(context);
                break;
            case 5:
                cardView = new NewGameOrderCardView(context);
                break;
            case 8:
                cardView = new NewGameOrderNoBtnCardView(context);
                break;
            case 3:
            case 6:
            case 10:
            case 13:
                cardView = new GameListCardView(context);
                break;
            default:
                return null;
        }
        // The tags are set only on a created view; the default branch returns before it reaches
        // them.
        cardView.setPageTag(reportPage);
        cardView.setPageSource(pageSource);
        return cardView;
    }

    /**
     * Whether a card's view can take new data in place; banner cards are rebuilt instead.
     */
    public static boolean supportsRefresh(CardData cardData) {
        // cardData must not be null. For example, type 1111 gives false and type 3 gives true;
        // types that get no view in createCardView also give true.
        int type = cardData.getViewType();
        return type != 1 && type != 1111;
    }

    /**
     * Whether the view showing the card with this id can take this card's data.
     */
    public static boolean canUpdate(CardData cardData, int shownId) {
        // Only the ids are compared, so a card whose view type changed but kept its id still
        // counts as a match.
        return cardData.getId() == shownId;
    }
}
