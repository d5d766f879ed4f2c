/*
 * Gives RequestPresenter the data class StrategyInfo and command 17101. The base class performs
 * the request and hands the results to a RequestView of StrategyInfo.
 */
package app.presenter2;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.sdk.common.base.RequestPresenter;


public class StrategyListPresenter extends RequestPresenter<StrategyListPresenter.StrategyListView, StrategyInfo> {


    public StrategyListPresenter(StrategyListView view) {
        super(view);
    }

    @Override
    public Class getDataClass() {
        return StrategyInfo.class;
    }

    @Override
    public int getCmd() {
        return 17101;
    }

    public interface StrategyListView extends RequestPresenter.RequestView<StrategyInfo> {

    }
}
