/*
 * Loads one game's config and shows it in one of four view modes chosen by its status. Both bus
 * keys end with requestKey, so each presenter receives only its own game's config and return
 * result. reloadConfig shows the loading state and asks PlayConfigLoader for fresh data, which
 * arrives on the first key. A successful return shows mode two locally and then reloads.
 */
package app.telbedex;

import app.page.BaseReceiverPresenter;
import app.playconfig.PlayConfigLoader;
import app.bus.EventBus;

import com.brivivia.android.ui2.play_without_worry.bean.TelbeDexSingleGameConfigInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.result.ApiResult;
import app.result.ResultParser;

public class TelbeDexGameConfigPresenter extends BaseReceiverPresenter<TelbeDexGameConfigPresenter.TelbeDexGameConfigView> {

    public String requestKey;

    public TelbeDexGameConfigPresenter(TelbeDexGameConfigView view, String requestKey) {
        super(view);
        this.requestKey = requestKey;
        // The suffix must match the requestKey that PlayConfigLoader is given in reloadConfig, or
        // the loaded config never reaches this presenter.
        EventBus.register(this, "GET_PLAY_WITHOUT_WORRY_SINGLE_GAME_CONFIG_" + this.requestKey);
        EventBus.register(this, "BUS_SEND_PLAY_WITHOUT_WORRY_RETURN_RESULT_" + this.requestKey);
    }

    @Override
    public void onBusCall(String key, Object... params) {
        super.onBusCall(key, params);
        if (("GET_PLAY_WITHOUT_WORRY_SINGLE_GAME_CONFIG_" + this.requestKey).equals(key)) {
            ApiResult result = ResultParser.parse(params);
            if (result != null && result.isSuccess() && result.getData() != null) {
                TelbeDexSingleGameConfigInfo configInfo = (TelbeDexSingleGameConfigInfo) result.getData();
                int status = configInfo.getStatus();
                if (this.data != null) {
                    // Status values 0 to 3 map to their modes; any other value shows nothing and
                    // leaves the view in its loading state.
                    if (status == 0) {
                        data.showModeZero(configInfo);
                    } else if (status == 1) {
                        data.showModeOne(configInfo);
                    } else if (status == 2) {
                        data.showModeTwo(configInfo);
                    } else if (status == 3) {
                        data.showModeThree(configInfo);
                    }
                }
            } else {
                // A failed result, a null result and a success without data all go to
                // onConfigError.
                if (this.data != null) {
                    this.data.onConfigError();
                }
            }
        } else if (("BUS_SEND_PLAY_WITHOUT_WORRY_RETURN_RESULT_" + this.requestKey).equals(key)) {
            ApiResult result = ResultParser.parse(params);
            if (result == null || !result.isSuccess() || result.getData() == null) {
                // Failed returns are ignored here and change nothing on screen.
                return;
            }
            // A successful return moves the game into status 2, stamped with the current time
            TelbeDexSingleGameConfigInfo configInfo = (TelbeDexSingleGameConfigInfo) result.getData();
            // For example, a return at 3:07:09 pm on a given day is stored as that day followed by
            // 15:07:09, using the device's local time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formatDate = simpleDateFormat.format(new Date());
            configInfo.setRefundableSuccessTime(formatDate);
            configInfo.setStatus(2);
            data.showModeTwo(configInfo);
            // The reload replaces this locally built state with the server's config once it
            // arrives.
            reloadConfig();
        }
    }

    public void reloadConfig() {
        if (this.data != null) {
            this.data.onConfigLoading();
        }
        PlayConfigLoader.loadConfigInBackground(this.requestKey);
    }

    public interface TelbeDexGameConfigView {
        void showModeOne(TelbeDexSingleGameConfigInfo configInfo);
        void showModeTwo(TelbeDexSingleGameConfigInfo configInfo);
        void onConfigError();
        void onConfigLoading();
        void showModeZero(TelbeDexSingleGameConfigInfo configInfo);
        void showModeThree(TelbeDexSingleGameConfigInfo configInfo);
    }
}
