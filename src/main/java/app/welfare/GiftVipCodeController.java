/*
 * Presents a paged VIP app list through Gift648VipDL and turns gift-code bus events for the gift
 * set by loadGiftCode into view callbacks. A matching GiftInfo goes to onGiftInfoLoaded and every
 * other delivered event goes to onGiftCodeResult with a status and a message. Unlike
 * GiftCodeListController, nothing at all is delivered while no gift id is pending.
 */
package app.welfare;

import android.text.TextUtils;

import app.bus.EventBus;

import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.GiftInfo;

import app.sdk.api.GiftApi;

public class GiftVipCodeController extends ListPresenter<GiftVipCodeController.GiftVipView, GiftVipAppEntity> {
    public String pendingGiftId;

    public GiftVipCodeController(GiftVipView view) {
        super(view);
        EventBus.register(this, "BUS_GET_GIFT_CODE_MSG_LOAD");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("BUS_GET_GIFT_CODE_MSG_LOAD".equals(action)) {
            if (TextUtils.isEmpty(pendingGiftId)) {
                return;
            } else {
                // An empty payload is reported as status -1 with an empty message.
                if ((args == null || args.length <= 0)) {
                    view.onGiftCodeResult(-1, "");
                    return;
                }
                if (args[0] instanceof String) {
                    // When index 2 holds a gift id it must match pendingGiftId. The status comes
                    // from index 1 if it is an Integer, else -1. With pending "g1", ("ok", 0,
                    // "g1") gives (0, "ok") and ("ok", 0, "g2") is dropped.
                    if (args.length >= 3 && args[2] instanceof String) {
                        String giftId = (String) args[2];
                        if (!pendingGiftId.equals(giftId)) {
                            return;
                        }
                        if (args.length >= 2 && args[1] instanceof Integer) {
                            view.onGiftCodeResult((int) args[1], (String) args[0]);
                        } else {
                            view.onGiftCodeResult(-1, (String) args[0]);
                        }
                        return;
                    }
                    // Without a gift id the message is passed on unfiltered, so ("fail") alone
                    // gives (-1, "fail").
                    if (args.length >= 2 && args[1] instanceof Integer) {
                        view.onGiftCodeResult((int) args[1], (String) args[0]);
                    } else {
                        view.onGiftCodeResult(-1, (String) args[0]);
                    }
                } else if (args[0] instanceof GiftInfo) {
                    GiftInfo giftInfo = (GiftInfo) args[0];
                    if (!pendingGiftId.equals(giftInfo.getGiftId())) {
                        return;
                    }
                    view.onGiftInfoLoaded(giftInfo);
                } else {
                    // Any other payload type is reported as status -1 with an empty message.
                    view.onGiftCodeResult(-1, "");
                }
            }
        }
    }

    public void loadGiftCode(String giftId) {
        this.pendingGiftId = giftId;
        GiftApi.loadGiftCode(giftId);
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        Gift648VipDL.loadVipAppList(target, nextPageIndex, cursor);
    }

    public interface GiftVipView extends ListPresenter.ListView<GiftVipAppEntity> {
        void onGiftInfoLoaded(GiftInfo info);

        void onGiftCodeResult(int status, String msg);
    }
}
