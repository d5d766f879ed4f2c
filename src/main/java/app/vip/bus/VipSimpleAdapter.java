/*
 * Search presenter that hands its view to CommonAppSearchPresenter and always reports search type
 * 1.
 */
package app.vip.bus;

import app.presenter2.CommonAppSearchPresenter;

public class VipSimpleAdapter extends CommonAppSearchPresenter<CommonAppSearchPresenter.SearchView> {
    public VipSimpleAdapter(SearchView view) {
        super(view);
    }

    @Override
    public int getSearchType() {
        return 1;
    }
}
