/*
 * Updates one user profile field with cmd 115 on a background thread. On success it copies the
 * change into the cached current user, then posts under the caller's target. Each single-field
 * method calls updateUserInfoAsync with its own target and with blank or -1 values for the other
 * fields. requestUpdateUserInfo drops those blanks, so only the chosen field is sent.
 */
package app.api2;

import android.text.TextUtils;
import app.http.ResponseStore;
import app.sdk.AsyncHelper;
import app.user.UserManager;
import com.brivivia.sdk.common.user.UserInfo;
import app.bus.BusRequest;
import app.bus.EventBus;

public class UserInfoApi {

    // 请求：更新用户信息（cmd=115）
    private static ResponseStore requestUpdateUserInfo(int sex, String nickname,
                                                       String province, String city, String birthday) {

        BusRequest busRequest = new BusRequest(115);

        // -1 marks sex as unset, and empty strings mark text fields as unset; for example,
        // updateAreaAsync sends only province and city.
        if (sex != -1) {
            busRequest.addParam("sex", sex);
        }
        if (!TextUtils.isEmpty(nickname)) {
            busRequest.addParam("nickname", nickname);
        }
        if (!TextUtils.isEmpty(province)) {
            busRequest.addParam("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            busRequest.addParam("city", city);
        }
        if (!TextUtils.isEmpty(birthday)) {
            busRequest.addParam("birth", birthday);
        }

        return busRequest.executePost();
    }

    public static void updateUserInfoAsync(
            final String target, final int sex, final String nickname,
            final String province, final String city, final String birthday) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = requestUpdateUserInfo(sex, nickname, province, city, birthday);
                if (response.hasSuccessResponse()) {
                    UserInfo currUser = UserManager.getCurrentUser();

                    // With no cached user, the server-side change still stands and success is
                    // still posted.
                    if (currUser != null) {
                        // The target decides which cached fields change. BUS_UPDATE_NICKNAME
                        // matches none of these checks, so the cached nickname is not touched
                        // here.
                        if ("BUS_UPDATE_SEX".equals(target)) {
                            currUser.setSex(sex);
                        }
                        if ("BUS_UPDATE_AREA".equals(target)) {
                            // Province and city are copied as given, so an empty city passed in
                            // would clear the cached city even though it was not sent.
                            currUser.setProvince(province);
                            currUser.setCity(city);
                        }
                        if ("BUS_UPDATE_BIRTH".equals(target)) {
                            currUser.setBirthdate(birthday);
                        }
                    }
                    EventBus.postSuccess(target);
                } else {
                    EventBus.postError(target, response.getCurrentMessage());
                }
            }
        });
    }

    // 更新性别
    public static void updateSexAsync(final int sex) {
        updateUserInfoAsync("BUS_UPDATE_SEX", sex, "", "", "", "");
    }

    // 更新昵称
    public static void updateNicknameAsync(final String nickname) {
        updateUserInfoAsync("BUS_UPDATE_NICKNAME", -1, nickname, "", "", "");
    }

    // 更新地区
    public static void updateAreaAsync(final String province, final String city) {
        updateUserInfoAsync("BUS_UPDATE_AREA", -1, "", province, city, "");
    }

    // 更新生日
    public static void updateBirthAsync(final String birthday) {
        updateUserInfoAsync("BUS_UPDATE_BIRTH", -1, "", "", "", birthday);
    }
}
