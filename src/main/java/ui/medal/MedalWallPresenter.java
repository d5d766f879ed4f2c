package ui.medal;

import com.brivivia.android.ui2.medal.bean.UserMedalWallInfo;

import app.bus.EventBus;
import app.page.BaseReceiverPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import medal.api.MedalApi;

/**
 * =========================================
 * 勋章墙Presenter
 * ==========================================
 */
public class MedalWallPresenter extends BaseReceiverPresenter<MedalWallPresenter.MedalWallView> {

    /**
     * Set this through setUserId before onResume; otherwise the wall request is sent with null.
     */
    public String userId;

    public MedalWallPresenter(MedalWallView data) {
        super(data);
        EventBus.register(this, "BUS_MEDAL_WALL_REQUEST");
    }

    /**
     * The wall is requested again each time the page comes to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        MedalApi.requestMedalWall(userId);
    }

    @Override
    public void onBusCall(String key, Object... args) {
        if ("BUS_MEDAL_WALL_REQUEST".equals(key)) {
            ApiResult result = ResultParser.parse(args);
            if (data != null) {
                // The cast assumes the payload is a UserMedalWallInfo. A reply with no attached
                // view is dropped.
                data.onMedalWallLoaded(result.isSuccess(), (UserMedalWallInfo) result.getData());
            }
        }


    }

    /**
     * 设置用户id
     *
     * @param userId 用户id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }


    public interface MedalWallView {
        void onMedalWallLoaded(boolean result, UserMedalWallInfo info);
    }


}
