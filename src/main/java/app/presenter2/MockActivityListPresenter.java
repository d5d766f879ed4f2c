/*
 * Requests a single list of MockGameActivityInfo through RequestPresenter; the class supplies only
 * a fixed command number and the data class.
 */
package app.presenter2;

import com.brivivia.android.common.entity.MockGameActivityInfo;
import com.brivivia.sdk.common.base.RequestPresenter;

/**
 * 开服活动列表
 */
public class MockActivityListPresenter extends RequestPresenter<MockActivityListPresenter.MockActivityView, MockGameActivityInfo> {

    public interface MockActivityView extends RequestPresenter.RequestView<MockGameActivityInfo> {

    }

    public MockActivityListPresenter(MockActivityView view) {
        super(view);
    }

    @Override
    public Class getDataClass() {
        return MockGameActivityInfo.class;
    }

    @Override
    public int getCmd() {
        return 17104;
    }
}
