/*
 * Fetches the current pop-up with cmd 11111 on the calling thread and decodes it by hand from the
 * raw response body. The JSON type field picks how entity is read: as coupons for one value, as a
 * FestivalPopInfo for the other, and not at all for any other value. Success and message are
 * recorded before parsing, so a parse error still returns them.
 */
package app.api2;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import com.brivivia.android.common.entity.FestivalPopInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import java.util.List;
import org.json.JSONObject;

/**
 * 弹窗信息接口
 */
public class PopInfoApi {

    public PopInfoApi() {
    }

    public PopInfoResult fetchPopInfo() {
        // 构建参数
        RequestBuilder.ParamsBuilder paramsBuilder = RequestBuilder.newBuilder();
        paramsBuilder.setTypeOne().ensureCmd(11111);
        ApiRequest apiRequest = paramsBuilder.build();

        // 执行请求
        ApiExecutor.ExecutorBuilder execBuilder = new ApiExecutor.ExecutorBuilder();
        // No result type is registered; the body is decoded from raw JSON below instead.
        execBuilder.setRequest(apiRequest);
        ResponseStore response = execBuilder.build().execute();

        PopInfoResult popInfoResult = new PopInfoResult();
        popInfoResult.setSuccess(response.hasSuccessResponse());
        popInfoResult.setMessage(response.getCurrentMessage());

        try {
            String body = response.getCurrentResponse().getRawData();
            // Parsed whatever the outcome. optInt later gives 0 when type is missing or not a
            // number, which falls through both branches and leaves coupons and festivalPop null.
            JSONObject jsonObject = new JSONObject(body);
            // 弹窗类型 1=优惠券弹窗 2=节日弹窗
            int type = jsonObject.optInt("type");

            // type=1 时 entity 为优惠券列表
            if (type == 1) {
                // optString gives an empty string when entity is absent, and that string is still
                // handed to the parser.
                String entity = jsonObject.optString("entity");
                List<CouponInfo> couponInfoList = CouponInfo.parseList(entity);
                popInfoResult.setCoupons(couponInfoList);
            } else if (type == 2) {
                String entity = jsonObject.optString("entity");
                FestivalPopInfo popInfo = FestivalPopInfo.fromJson(entity);
                popInfoResult.setFestivalPop(popInfo);
            }
        } catch (Exception e) {
            // Any exception, including a missing response or bad JSON, is logged, and the result
            // is returned with whatever was set so far.
            e.printStackTrace();
        }
        return popInfoResult;
    }

    /**
     * Plain holder. At most one of coupons and festivalPop is set, and only for its matching
     * type.
     */
    public static class PopInfoResult {
        public boolean isSuccess = false;
        public String message = "";
        public List<CouponInfo> coupons;
        public FestivalPopInfo festivalPop;

        public FestivalPopInfo getFestivalPop() {
            return festivalPop;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setCoupons(List<CouponInfo> coupons) {
            this.coupons = coupons;
        }

        public void setFestivalPop(FestivalPopInfo festivalPop) {
            this.festivalPop = festivalPop;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }
    }
}
