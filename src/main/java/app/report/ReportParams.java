/*
 * Holds the key-value payload of one analytics event in a single JSONObject that every setter
 * writes into and getParams returns as is. Each setter maps one Java value to a fixed snake_case
 * key, so calling a setter twice keeps only the last value. A few setters compute their value from
 * shared state instead of an argument: user state, running environment, business type, platform
 * and project name. The checked JSONException comes from the org.json put calls.
 */
package app.report;

import com.brivivia.sdk.common.user.UserInfo;

import app.core2.SdkState;

import app.sdk.AgreementState;

import app.user.UserManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportParams {
    /**
     * Created once per instance and never replaced, so a reference returned by getParams stays
     * tied to this payload.
     */
    public final JSONObject params = new JSONObject();

    public ReportParams() {
    }

    public void setGameplayClassify(String[] tags) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        // A null tags array throws NullPointerException here; an empty array still stores an empty
        // gameplay_classify array.
        for (String tag : tags) {
            jsonArray.put(tag);
        }
        params.put("gameplay_classify", jsonArray);
    }

    /**
     * The key is always written. SdkState.isEmulator() alone picks which of the two fixed labels
     * is stored.
     */
    public void setRunningEnvironment() throws JSONException {
        if (SdkState.isEmulator()) {
            params.put("running_environment", "模拟器");
        } else {
            params.put("running_environment", "移动端");
        }
    }

    public void setSubjectClassify(String[] tags) throws JSONException {
        // Builds the array the same way as setGameplayClassify, but stores it under
        // subject_classify.
        JSONArray jsonArray = new JSONArray();
        for (String tag : tags) {
            jsonArray.put(tag);
        }
        params.put("subject_classify", jsonArray);
    }

    public void setUserState() throws JSONException {
        UserInfo currentUser = UserManager.getCurrentUser();
        // No current user maps to the not-logged-in label.
        if (currentUser == null) {
            params.put("user_state", "未登录");
        } else {
            // Only a flag value of exactly 1 counts as a new user; 0 or any other value yields the
            // returning-user label.
            if (currentUser.getIsNewUser() == 1) {
                params.put("user_state", "新用户");
            } else {
                params.put("user_state", "老用户");
            }
        }
    }

    public void setBusinessType() throws JSONException {
        // A fresh one-element array replaces any earlier business_type rather than adding to it.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put("基础数据");
        params.put("business_type", jsonArray);
    }

    public void setPlatform() throws JSONException {
        params.put("platform", "安卓");
    }

    public void setProjectName() throws JSONException {
        // With Android's org.json, putting a null value removes the key, so a null project name
        // leaves project_name absent.
        params.put("project_name", AgreementState.getProjectName());
    }

    public void setSigncoin(double signcoin) throws JSONException {
        // org.json rejects NaN and infinite doubles with JSONException; the same holds for
        // order_money and vip_signcoin.
        params.put("signcoin", signcoin);
    }

    public void setSignInAward(String signInAward) throws JSONException {
        params.put("sign_in_award", signInAward);
    }

    public void setExtDataString(String extDataString) throws JSONException {
        // ext_data_string and ext_data_number are independent keys; setting one leaves the other
        // untouched.
        params.put("ext_data_string", extDataString);
    }

    public void setMaterialInfo(JSONObject jsonObject) throws JSONException {
        // The nested object is stored by reference, so changes made to it afterwards show up in
        // this payload.
        params.put("material_info", jsonObject);
    }

    public void setVip(boolean isVip) throws JSONException {
        // Booleans are stored as JSON true or false, as with is_show_close_btn, is_auto_download
        // and is_success.
        params.put("is_vip", isVip);
    }

    public void setName(String name) throws JSONException {
        params.put("name", name);
    }

    public void setShowCloseBtn(boolean isShowCloseBtn) throws JSONException {
        params.put("is_show_close_btn", isShowCloseBtn);
    }

    public void setAutoDownload(boolean isAutoDownload) throws JSONException {
        params.put("is_auto_download", isAutoDownload);
    }

    public void setSaveMoneyCardInfo(JSONObject jsonObject) throws JSONException {
        params.put("save_money_card_info", jsonObject);
    }

    public void setGift(JSONObject jsonObject) throws JSONException {
        params.put("gift", jsonObject);
    }

    public void setKeyword(String keyword) throws JSONException {
        params.put("keyword", keyword);
    }

    public void setFloatViewInfo(JSONObject jsonObject) throws JSONException {
        params.put("float_view_info", jsonObject);
    }

    public void setFloatViewType(String floatViewType) throws JSONException {
        params.put("float_view_type", floatViewType);
    }

    public void setGameAppId(String gameAppId) throws JSONException {
        // game_app_id is separate from appid, which BaseReport fills with the configured app id
        // through setAppId.
        params.put("game_app_id", gameAppId);
    }

    public void setOperation(String operation) throws JSONException {
        params.put("operation", operation);
    }

    public void setOrderMoney(double orderMoney) throws JSONException {
        params.put("order_money", orderMoney);
    }

    public void setSdkVersion(String sdkVersion) throws JSONException {
        params.put("sdk_version", sdkVersion);
    }

    public void setSdkVersionCode(String sdkVersionCode) throws JSONException {
        // Kept as text, not a number, matching the string that BaseReport passes in.
        params.put("sdk_version_code", sdkVersionCode);
    }

    public void setSuperSaveMoneyCardInfo(JSONObject jsonObject) throws JSONException {
        params.put("super_save_money_card_info", jsonObject);
    }

    public JSONObject getParams() {
        // Returns the live object rather than a copy; BaseReport.getParams hands out this same
        // object.
        return params;
    }

    public void setActObj(JSONObject jsonObject) throws JSONException {
        params.put("actobj", jsonObject);
    }

    public void setPayType(String payType) throws JSONException {
        params.put("pay_type", payType);
    }

    public void setActivityId(String activityId) throws JSONException {
        params.put("activity_id", activityId);
    }

    public void setCloudHookGoodsInfo(JSONObject jsonObject) throws JSONException {
        params.put("cloud_hook_goods_info", jsonObject);
    }

    public void setAltId(String altId) throws JSONException {
        params.put("alt_id", altId);
    }

    public void setVipSigncoin(double vipSigncoin) throws JSONException {
        params.put("vip_signcoin", vipSigncoin);
    }

    public void setAltName(String altName) throws JSONException {
        params.put("alt_name", altName);
    }

    public void setTraitClassifyName(String traitClassifyName) throws JSONException {
        params.put("trait_classify_name", traitClassifyName);
    }

    public void setAppClassInfo(JSONObject jsonObject) throws JSONException {
        params.put("app_class_info", jsonObject);
    }

    public void setAppId(String appId) throws JSONException {
        // The keys appid and channelid carry no underscore, unlike most keys here; renaming them
        // changes the event schema.
        params.put("appid", appId);
    }

    public void setViewTag(String viewTag) throws JSONException {
        params.put("view_tag", viewTag);
    }

    public void setAppInfo(JSONObject appInfo) throws JSONException {
        params.put("app_info", appInfo);
    }

    public void setAppName(String appName) throws JSONException {
        params.put("app_name", appName);
    }

    public void setAppType(String appType) throws JSONException {
        params.put("app_type", appType);
    }

    public void setAppVersionCode(String appVersionCode) throws JSONException {
        params.put("app_version_code", appVersionCode);
    }

    public void setViewName(String viewName) throws JSONException {
        params.put("view_name", viewName);
    }

    public void setCardViewName(String cardViewName) throws JSONException {
        params.put("card_view_name", cardViewName);
    }

    public void setChannelId(String channelId) throws JSONException {
        params.put("channelid", channelId);
    }

    public void setClassifyName(String classifyName) throws JSONException {
        params.put("classify_name", classifyName);
    }

    public void setCoupon(JSONObject coupon) throws JSONException {
        params.put("coupon", coupon);
    }

    public void setDataId(String dataId) throws JSONException {
        params.put("data_id", dataId);
    }

    public void setUserChannelId(String userChannelId) throws JSONException {
        // user_channelid is distinct from channelid: BaseReport fills it from the logged-in user's
        // channel, and channelid from the package channel.
        params.put("user_channelid", userChannelId);
    }

    public void setDays(int days) throws JSONException {
        params.put("days", days);
    }

    public void setDownloadAverageSpeed(String downloadAverageSpeed) throws JSONException {
        params.put("download_average_speed", downloadAverageSpeed);
    }

    public void setDownloadMaxSpeed(String downloadMaxSpeed) throws JSONException {
        params.put("download_max_speed", downloadMaxSpeed);
    }

    public void setDuration(long duration) throws JSONException {
        // Takes a long, so values beyond the int range that setDays and setIndex accept fit
        // unchanged.
        params.put("duration", duration);
    }

    public void setEntrance(String entrance) throws JSONException {
        params.put("entrance", entrance);
    }

    public void setErrMsg(String errMsg) throws JSONException {
        params.put("err_msg", errMsg);
    }

    public void setEventClassify(String eventClassify) throws JSONException {
        params.put("event_classify", eventClassify);
    }

    public void setExtDataNumber(Number extDataNumber) throws JSONException {
        // Accepts any Number subclass; a Double or Float that is NaN or infinite is rejected by
        // org.json just as in the double setters.
        params.put("ext_data_number", extDataNumber);
    }

    public void setIndex(int index) throws JSONException {
        params.put("index", index);
    }

    public void setPageName(String pageName) throws JSONException {
        params.put("page_name", pageName);
    }

    public void setPageSourceName(String pageSource) throws JSONException {
        // The method says source name but the key is page_source, which pairs with
        // page_source_path below.
        params.put("page_source", pageSource);
    }

    public void setPageSourcePath(String pageSourcePath) throws JSONException {
        params.put("page_source_path", pageSourcePath);
    }

    public void setSuccess(boolean success) throws JSONException {
        params.put("is_success", success);
    }

    public void setVipInfo(JSONObject vipInfo) throws JSONException {
        // Stores the given object under vip_info; a null argument removes any earlier vip_info.
        params.put("vip_info", vipInfo);
    }
}
