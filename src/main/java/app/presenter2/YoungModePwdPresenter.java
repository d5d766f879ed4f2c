/*
 * Changes the young-mode password. changeYoungModePwd puts the view into its loading state and
 * sends the request. The result returns as a bus event, which handleChangePwdResult turns into a
 * success callback, or into a toast plus a failure callback.
 */
package app.presenter2;

import app.api2.YoungModeApi;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import app.bus.EventBus;

public class YoungModePwdPresenter extends BaseWorkerPresenter<YoungModePwdPresenter.YoungModePwdView> {

    public YoungModePwdPresenter(YoungModePwdView data) {
        super(data);
        EventBus.register(this, "BUS_CHANGE_YOUNG_MODE_PWD");
    }

    /**
     * Each outcome ends with exactly one view callback, so the view can leave its loading state in
     * either case.
     */
    public final void handleChangePwdResult(Object[] args){
        ApiResult result = ResultParser.parse(args);
        if (result.isSuccess()){
            data.onPwdChangeSuccess();
        }else {
            showToast(result.getMessage());
            data.onPwdChangeFailed();
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("BUS_CHANGE_YOUNG_MODE_PWD".equals(action)){
            handleChangePwdResult(args);
        }
    }

    public void changeYoungModePwd(String oldPassword, String password) {
        data.showPwdLoading();
        YoungModeApi.requestChangePwd(oldPassword,password);
    }

    public interface YoungModePwdView {

        void showPwdLoading();

        void onPwdChangeFailed();

        void onPwdChangeSuccess();
    }
}
