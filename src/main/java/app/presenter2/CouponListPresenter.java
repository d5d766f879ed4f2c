/*
 * Loads a paged coupon list through AppListApi and keeps it in line with the account and with
 * coupon claims. Login and logout broadcasts reload the list with refresh(). A successful claim is
 * not reloaded; instead it is forwarded to the view as an app id and quota, so the view can update
 * the matching entry itself. The three actions must be registered in onRegisterActions for
 * onBroadcastReceived to see them.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.list.AppListApi;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.AppCouponListInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

public class CouponListPresenter extends ListPresenter<CouponListPresenter.CouponListView, AppCouponListInfo> {

    public CouponListPresenter(CouponListView view) {
        super(view);
    }

    @Override
    public void doLoad(String loadTag, int page, String cursor) {
        // An empty ArrayMap is passed, so this request carries no extra parameters, unlike the
        // goods and Q&A list requests.
        AppListApi.requestList(loadTag, page, cursor, 11113, 10, AppCouponListInfo.class, false, new ArrayMap<>());
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
        actions.add(Actions.GET_COUPON_SUCCESS);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            // 登录成功
            refresh();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            // 退出登录
            refresh();
        } else if (TextUtils.equals(Actions.GET_COUPON_SUCCESS, intent.getAction())) {
            // 领取优惠券成功
            String id = intent.getStringExtra("appId");
            // A missing quota extra reads as 0 and a missing appId extra gives null; both are
            // passed to the view as they are.
            int num = intent.getIntExtra("quota", 0);
            // The claim is applied by the view itself rather than by reloading the list.
            data.onCouponObtained(id, num);
        }
    }

    public interface CouponListView extends ListPresenter.ListView<AppCouponListInfo> {
        /**
         * Receives the appId and quota extras of a GET_COUPON_SUCCESS broadcast.
         */
        void onCouponObtained(String appId, int quota);
    }

}
