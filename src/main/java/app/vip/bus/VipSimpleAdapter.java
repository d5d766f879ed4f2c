package app.vip.bus;

import app.presenter2.AppSearchPresenter2;

public class VipSimpleAdapter extends AppSearchPresenter2<AppSearchPresenter2.AppSearchView> {
    public VipSimpleAdapter(AppSearchView view) {
        super(view);
    }

    @Override
    public int getSearchType() {
        return 1;
    }
}
