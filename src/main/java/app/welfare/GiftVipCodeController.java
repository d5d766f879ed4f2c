package app.welfare;

import android.text.TextUtils;

import app.bus.EventBus;

import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.GiftInfo;

import app.sdk.api.GiftApi;

public class GiftVipCodeController extends ListPresenter<GiftVipCodeController.GiftVipView, GiftVipAppEntity> {
    public String giftCode;

    public GiftVipCodeController(GiftVipView view) {
        super(view);
        EventBus.register(this, "BUS_GET_GIFT_CODE_MSG_LOAD");
    }

    @Override
    public void onBusCall(String action, Object... data) {
        super.onBusCall(action, data);
        if ("BUS_GET_GIFT_CODE_MSG_LOAD".equals(action)) {
            if (TextUtils.isEmpty(giftCode)) {
                return;
            } else {
                if ((data == null || data.length <= 0)) {
                    view.onGiftCodeResult(-1, "");
                    return;
                }
                if (data[0] instanceof String) {
                    if (data.length >= 3 && data[2] instanceof String) {
                        String msg = (String) data[2];
                        if (!giftCode.equals(msg)) {
                            return;
                        }
                        if (data.length >= 2 && data[1] instanceof Integer) {
                            view.onGiftCodeResult((int) data[1], (String) data[0]);
                        } else {
                            view.onGiftCodeResult(-1, (String) data[0]);
                        }
                        return;
                    }
                    if (data.length >= 2 && data[1] instanceof Integer) {
                        view.onGiftCodeResult((int) data[1], (String) data[0]);
                    } else {
                        view.onGiftCodeResult(-1, (String) data[0]);
                    }
                } else if (data[0] instanceof GiftInfo) {
                    GiftInfo giftInfo = (GiftInfo) data[0];
                    if (!giftCode.equals(giftInfo.getGiftId())) {
                        return;
                    }
                    view.onGiftInfoLoaded(giftInfo);
                } else {
                    view.onGiftCodeResult(-1, "");
                }
            }
        }
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
        GiftApi.loadGiftCode(giftCode);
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
