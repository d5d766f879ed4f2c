/*
 * Loads VIP information in two hops. loadVipInfo queues MSG_QUERY_VIP on the worker, which runs
 * the blocking VipRequest. The worker then sends either MSG_VIP_LOADED carrying the VipInfo or
 * MSG_VIP_LOAD_FAILED to onMessage, which calls the view.
 */
package app.presenter;

import android.os.Message;

import app.api.VipRequest;
import app.page.BaseWorkerPresenter;
import com.brivivia.sdk.common.entity.VipInfo;

/**
 * VIP业务控制器
 */
public class VipPresenter extends BaseWorkerPresenter<VipPresenter.VipView> {

    /**
     * onWorkerMessage handles code 17, and onMessage handles codes 1 and 2. Each handler ignores
     * the other's codes.
     */
    private static final int MSG_QUERY_VIP = 17;

    private static final int MSG_VIP_LOADED = 1;

    private static final int MSG_VIP_LOAD_FAILED = 2;

    public VipPresenter(VipView view) {
        super(view);
    }

    public void loadVipInfo() {
        sendWorkerEmptyMessage(MSG_QUERY_VIP);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        switch (msg.what) {
            case MSG_QUERY_VIP:
                VipRequest request = new VipRequest().queryVip();
                if (request.isSuccess()) {
                    Message mg = obtainMessage();
                    mg.what = MSG_VIP_LOADED;
                    // The VipInfo rides in obj, and onMessage casts it back before calling
                    // onVipLoaded.
                    mg.obj = request.getVip();
                    sendMessage(mg);
                } else {
                    // On failure the view is told first, then the server message is passed to
                    // showToast.
                    sendEmptyMessage(MSG_VIP_LOAD_FAILED);
                    showToast(request.getMessage());
                }
                break;
        }
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case MSG_VIP_LOADED:
                // Whatever getVip returned, including null, is passed to the view as is.
                data.onVipLoaded((VipInfo) msg.obj);
                break;
            case MSG_VIP_LOAD_FAILED:
                data.onVipLoadFailed();
                break;
        }
    }

    public interface VipView {

        /**
         * VIP信息加载成功
         */
        void onVipLoaded(VipInfo vipInfo);

        /**
         * VIP信息加载失败
         */
        void onVipLoadFailed();

    }

}
