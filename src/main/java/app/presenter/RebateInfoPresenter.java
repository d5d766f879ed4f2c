/*
 * Paged list presenter for rebates: doLoad asks RebateApi for pages of 10. The header banners and
 * a "combined" rebate for the selected item arrive as bus events. Loading or refreshing the list
 * can also reload the header. queryCombineRebate stores selectedRebate, and the combine-result
 * event later hands it back to the view beside the combined rebate. Login, logout and
 * apply-success broadcasts each cause a refresh.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.RebateInfo;

import java.util.ArrayList;
import java.util.List;

import app.sdk.api.RebateApi;
import app.bus.EventBus;

public class RebateInfoPresenter extends ListPresenter<RebateInfoPresenter.RebateInfoView, RebateInfo> {
    /**
     * Set by queryCombineRebate and read when BUS_GET_COMBINE_REBATE arrives, so the view gets the
     * item that was last queried.
     */
    public RebateInfo selectedRebate;

    public RebateInfoPresenter(RebateInfoView data) {
        super(data);
        EventBus.register(this, "BUS_GET_REBATE_HEADER");
        EventBus.register(this, "BUS_GET_COMBINE_REBATE");
    }

    @Override
    public void onBusCall(String eventName, Object... args) {
        super.onBusCall(eventName, args);
        // loadTarget and refreshTarget come from ListPresenter. On a load event, args[1] equal to
        // Integer 1 also reloads the header; any other value or a missing argument leaves it
        // alone.
        if (loadTarget.equals(eventName)) {
            if (args != null && args.length > 1) {
                Object object = args[1];
                if (object instanceof Integer) {
                    boolean reloadHeader = (int) object == 1;
                    if (reloadHeader) {
                        RebateApi.loadRebateHeader();
                    }
                }
            }
        } else if (refreshTarget.equals(eventName)) {
            RebateApi.loadRebateHeader();
        }
        // args[0] is either an error message, shown as a toast, or the list of header entries,
        // cast to ArrayList<String>.
        if ("BUS_GET_REBATE_HEADER".equals(eventName)) {
            if (args != null && args.length > 0) {
                Object object = args[0];
                if (object instanceof String) {
                    showToast((String) object);
                } else if (object instanceof List) {
                    ArrayList<String> bannerList = (ArrayList<String>) object;
                    if (bannerList != null) {
                        data.onRebateHeaderLoaded(bannerList);
                    }
                }
            }
        }

        if ("BUS_GET_COMBINE_REBATE".equals(eventName)) {
            if (args != null && args.length > 0) {
                Object object = args[0];
                if (object instanceof String) {
                    showToast((String) object);
                } else if (object instanceof RebateInfo) {
                    // The try covers a missing or non-Integer args[1]. Either case is only
                    // printed, and the view is not called.
                    try {
                        RebateInfo combinedRebate = (RebateInfo) object;
                        int state = (int) args[1];
                        data.onCombineRebate(state, selectedRebate, combinedRebate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void queryCombineRebate(RebateInfo info) {
        // A null selection is still stored, which clears the previous one, and no request is sent.
        selectedRebate = info;
        if (selectedRebate == null) {
            return;
        }
        // Falls back to an empty code when the detail is null or its code is empty.
        String rebateCode = "";
        if (selectedRebate.getDetail() != null) {
            if (!TextUtils.isEmpty(selectedRebate.getDetail().getCode())) {
                rebateCode = selectedRebate.getDetail().getCode();
            }
        }
        RebateApi.loadCombineRebate(selectedRebate.getRebateId(), rebateCode);
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        // The page size is fixed at 10. The target, page index and cursor are passed through as
        // ListPresenter supplies them.
        RebateApi.loadRebateInfos(target, nextPageIndex, cursor, 10);
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.APPLY_REBATE_SUCCESS);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        // Any of the three actions refreshes the list. Other received actions get only the
        // superclass handling above.
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, action) || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, action)
                || TextUtils.equals(action, SDKActions.APPLY_REBATE_SUCCESS)) {
            refresh();
        }
    }

    public interface RebateInfoView extends ListView<RebateInfo> {
        void onRebateHeaderLoaded(ArrayList<String> headerList);

        void onCombineRebate(int state, RebateInfo selectedRebate, RebateInfo combinedRebate);
    }
}
