/*
 * Loads a paged list of AppInfo entries for gift packs through GiftApi and also fetches single
 * gift codes. requestGiftCode starts a fetch, and results posted under BUS_GET_GIFT_CODE_MSG_LOAD
 * are handled in onBusCall: a String is shown as a toast and a GiftInfo goes to the view. On list
 * load or refresh events, the second argument, when present, is stored as position for
 * getPosition().
 */
package app.presenter2;

import app.bus.EventBus;
import app.sdk.api.GiftApi;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

/**
 * @desc 礼包信息
 */
public class GiftCodeMessagePresenter extends com.brivivia.sdk.common.base.list.ListPresenter<GiftCodeMessagePresenter.GiftCodeMessageView, AppInfo> {

    /**
     * Stays -1 until a load or refresh event carries a second argument.
     */
    public int position = -1;

    public GiftCodeMessagePresenter(GiftCodeMessageView view) {
        super(view);
        // 获取礼包信息加载
        EventBus.register(this, "BUS_GET_GIFT_CODE_MSG_LOAD");
    }

    @Override
    public void doLoad(String loadTag, int page, String cursor) {
        GiftApi.loadGiftListAsync(loadTag, page, cursor, 10, false, 10502, 10501);
    }

    public void requestGiftCode(String giftId) {
        GiftApi.loadGiftCode(giftId);
    }

    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        if ("BUS_GET_GIFT_CODE_MSG_LOAD".equals(name) && args != null && args.length > 0) {
            Object object = args[0];
            if (object instanceof String) {
                showToast((String) object);
                // An error message ends handling here, while a GiftInfo result falls through to
                // the load and refresh check below.
                return;
            } else if (object instanceof GiftInfo) {
                data.onGiftCodeReceived((GiftInfo) object);
            }
        }
        if (loadTarget.equals(name) || refreshTarget.equals(name)) {
            if (args != null && args.length > 1) {
                // The cast expects the second argument of a load or refresh event to be an
                // Integer.
                position = (int) args[1];
            }
        }
    }

    public int getPosition() {
        return position;
    }

    public interface GiftCodeMessageView extends com.brivivia.sdk.common.base.list.ListPresenter.ListView<AppInfo> {
        void onGiftCodeReceived(GiftInfo giftInfo);
    }

}
