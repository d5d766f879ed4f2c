/*
 * Fills in the two CardPresenter hooks: a fixed key, and a load through HomeCardViewFragmentDL
 * that reports back on the inherited resultKey.
 */
package app.home2;

import androidx.annotation.NonNull;

import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.android.ui2.home.loader.HomeCardViewFragmentDL;

/**
 * The discount top tab's cards (card page type 5, HomeTabInfo.TYPE_DISCOUNT).
 */
public class DiscountPresenter extends CardPresenter {

    public DiscountPresenter(PresenterCallback view) {
        super(view);
    }

    @Override
    public void requestRefresh() {
        // resultKey is passed so the loader posts on the key the base constructor registered.
        HomeCardViewFragmentDL.loadCards(HomeTabInfo.TYPE_DISCOUNT, resultKey);
    }

    @NonNull
    @Override
    public String getKey() {
        return "discount";
    }
}
