/*
 * Holds the logged-in account in two static fields and gives the rest of the app read-only views
 * of it. Most getters check isLoggedIn, which is just currentUser != null, and return "", 0 or 0.0
 * when nobody is logged in, so callers need no null checks of their own. setCurrentUser decrypts
 * the incoming record and replaces the current user through updateUserInfo, which also persists it
 * via UserStorage, then broadcasts a sync. The sub-account depends on the user: it is dropped when
 * the user id changes or on logout and cannot be set while logged out, so the user must be set
 * first.
 */
package app.user;

import android.content.Intent;
import android.text.TextUtils;

import app.sdk.AgreementState;
import app.sdk.SyncBroadcastHelper;
import app.util2.SdkSettings;

import util.BroadcastHelper;
import util.ToastUtil;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;

import stats.JumpHandler;

import log.Logger;

public class UserManager {
    /**
     * Null means logged out; isLoggedIn reads only this field.
     */
    public static UserInfo currentUser;
    /**
     * Tied to currentUser; updateUserInfo, logout and getCurrentSubAccount reset it so it does not
     * outlive the user it was chosen for.
     */
    public static SubAccountInfo currentSubAccount;

    public UserManager() {
    }

    public static String getToutiaoUid() {
        UserInfo user = getCurrentUser();
        return user != null ? user.getUidToutiao() : "";
    }

    public static String getChannelId() {
        UserInfo user = getCurrentUser();
        // Unlike getChannelIdNonNull, a logged-in user with a null channel id yields null here;
        // when logged out the package channel id is returned as text.
        return user != null ? user.getUserChannelId() : String.valueOf(PackageUtils.getChannelId());
    }

    public static String getChannelIdNonNull() {
        UserInfo user = getCurrentUser();
        String channelId;
        if (user != null) {
            channelId = user.getUserChannelId();
            // Only the user's own value is normalised to ""; the logged-out fallback is converted
            // with String.valueOf.
            if (channelId == null) {
                channelId = "";
            }
        } else {
            channelId = String.valueOf(PackageUtils.getChannelId());
        }
        return channelId;
    }

    public static String getUserDebugInfo() {
        // One line each for getUserId, getUserName and isNewUser; when logged out a fixed
        // not-logged-in message is returned instead.
        if (isLoggedIn()) {
            String idPart = "userId：" + getUserId();
            String namePart = "\nuserName：" + getUserName();
            String newUserPart = "\nisNewUser：" + isNewUser();
            return idPart + namePart + newUserPart;
        } else {
            return "未登录";
        }
    }


    public static String getUserPhoneNumber() {
        return isLoggedIn() ? currentUser.getBindPhoneNum() : "";
    }


    public static String getUserChannelId() {
        return isLoggedIn() ? currentUser.getUserChannelId() : "";
    }


    public static String getUserHeadUrl() {
        return isLoggedIn() ? currentUser.getUserHeadUrl() : "";
    }


    /**
     * The suffix is the UserInfo user id itself, the same value UserStorage uses to name the
     * user's file.
     */
    public static String getUserIdSuffix() {
        return isLoggedIn() ? currentUser.getUserId() : "";
    }


    public static String getUserIdPrefix() {
        return isLoggedIn() ? currentUser.getUserIdPre() : "";
    }


    public static String getUserName() {
        return isLoggedIn() ? currentUser.getUserName() : "";
    }


    public static String getSubAccountId() {
        // Needs both a logged-in user and a chosen sub-account; if either is missing the result is
        // "".
        return isLoggedIn() ? currentSubAccount != null ? currentSubAccount.getAltId() : "" : "";
    }


    public static String getUserTitleUrl() {
        return isLoggedIn() ? currentUser.getUserTitleUrl() : "";
    }


    public static int getUserType() {
        return isLoggedIn() ? currentUser.getIsVip() : 0;
    }


    public static double getWelfareCoinExpiringToday() {
        return isLoggedIn() ? currentUser.getWelfareCoinTodayExpireCount() : 0.0D;
    }


    public static double getWelfareCoin() {
        return isLoggedIn() ? currentUser.getWelfareCoin() : 0.0D;
    }


    public static double getVoucher() {
        return isLoggedIn() ? currentUser.getDianquan() : 0.0D;
    }


    public static String getAvatarUrl() {
        return isLoggedIn() ? currentUser.getHeadFrameUrl() : "";
    }


    public static double getBlackGold() {
        return isLoggedIn() ? currentUser.getBlackCoin() : 0.0D;
    }


    public static double getCoin() {
        return isLoggedIn() ? currentUser.getCoin() : 0.0D;
    }


    public static String getIpCity() {
        if (!isLoggedIn()) {
            return "";
        } else {
            String ipCity = currentUser.getIpCity();
            // An empty city from the server is shown as a fixed unknown-city text, while the
            // logged-out case gives "" rather than that text.
            return TextUtils.isEmpty(ipCity) ? "未知" : ipCity;
        }
    }


    public static int getAgentState() {
        return isLoggedIn() ? currentUser.getIsAgents() : 0;
    }


    public static int getIdentityRegState() {
        return isLoggedIn() ? currentUser.getIsIdentityReg() : 0;
    }


    public static UserInfo getCurrentUser() {
        return currentUser;
    }


    public static String getUserId() {
        // Prefix followed by suffix, e.g. prefix "ab" and user id "123" give "ab123"; when logged
        // out both parts are "", so the result is "".
        return getUserIdPrefix() + getUserIdSuffix();
    }

    public static boolean isSameAccount(String accountId) {
        if (TextUtils.isEmpty(accountId)) {
            return false;
        } else {
            // Compares with the suffix only, not the prefixed getUserId; an empty or null
            // accountId, or the logged-out state, gives false.
            return !isLoggedIn() ? false : accountId.equals(getUserIdSuffix());
        }
    }


    public static int getLoginType() {
        return isLoggedIn() ? currentUser.getLoginType() : 0;
    }


    public static String getNickName() {
        return isLoggedIn() ? currentUser.getNickName() : "";
    }

    /**
     * The notice line of the mine tab: the user's banner text from the server, "" when none.
     */
    public static String getNotice() {
        return isLoggedIn() && currentUser.getBanner() != null ? currentUser.getBanner() : "";
    }


    public static int getOfficial() {
        return isLoggedIn() ? currentUser.getOfficial() : 0;
    }


    public static String getScoreText() {
        // The score is turned into text by concatenation; the logged-out default is "0" rather
        // than "".
        return isLoggedIn() ? currentUser.getScore() + "" : "0";
    }


    public static int getSex() {
        return isLoggedIn() ? currentUser.getSex() : 0;
    }


    public static int getShowVipIcon() {
        // The icon flag counts only when getIsVip is above 0; a non-VIP user gets 0 whatever the
        // flag holds.
        return isLoggedIn() ? currentUser.getIsVip() > 0 ? currentUser.getShowVipIcon() : 0 : 0;
    }


    public static boolean isNewUser() {
        UserInfo user = getCurrentUser();
        // Only the value 1 counts as new; any other value, or no user, gives false.
        return user != null && user.getIsNewUser() == 1;
    }


    public static SubAccountInfo getCurrentSubAccount() {
        if (isLoggedIn()) {
            return currentSubAccount;
        } else {
            // Drops a sub-account left over after currentUser was nulled, so a later login does
            // not inherit it.
            currentSubAccount = null;
            return null;
        }
    }


    public static void setCurrentSubAccount(SubAccountInfo subAccount) {
        // Ignored while logged out, and updateUserInfo clears it when the user id changes, so set
        // the user before the sub-account.
        if (isLoggedIn()) {
            currentSubAccount = subAccount;
        }

    }


    public static int getMinorMode() {
        // Unlike the other int getters, the logged-out default is 1, not 0.
        return isLoggedIn() ? currentUser.getRalnorioStatus() : 1;
    }


    public static boolean isPaymentBlocked() {
        UserInfo user = getCurrentUser();
        // Blocks only when running from the app and the user's young-mode state is 1; in that case
        // it also shows a toast saying purchases are forbidden in teen mode, so the check has a
        // visible side effect.
        if (user != null && SdkUtil.isFromApp() && user.getYoungModState() == 1) {
            ToastUtil.show("青少年模式下，禁止充值购买交易。");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置盒子渠道品牌
     */
    public static void setChannelBrand(int brandId) {
        if (AgreementState.isBrandChannel()) {
            // Only brandId 6 selects the first brand string and any other id the second;
            // UserStorage maps these strings back to brand numbers 6 and 5 when filtering saved
            // accounts.
            String brand = brandId == 6 ? "KHY" : "YOUYO";
            SdkSettings.getAppInstance().setKeySdkReceiveBoxBrand(brand);
        }
    }


    public static String getToken() {
        return isLoggedIn() ? currentUser.getToken() : "";
    }


    public static void logout() {
        // The event is reported only when not running from the app.
        if (!com.brivivia.sdk.common.utils.SdkUtil.isFromApp()) {
            JumpHandler.onEvent();
        }

        // Both fields are cleared before the broadcast so LOGOUT_SUCCESS receivers already see the
        // logged-out state; saved user files are left in place.
        currentUser = null;
        currentSubAccount = null;
        BroadcastHelper.send(new Intent(SDKActions.LOGOUT_SUCCESS));

    }


    public static String getFormattedWelfareCoin() {
        // Formats the balance, or 0.0 when logged out, with PackageUtils.formatNumber and an
        // argument of 3; the other formatted getters follow the same pattern.
        return com.brivivia.sdk.common.utils.PackageUtils.formatNumber(getWelfareCoin(), 3);
    }


    public static String getFormattedWelfareCoinExpiringToday() {
        return com.brivivia.sdk.common.utils.PackageUtils.formatNumber(getWelfareCoinExpiringToday(), 3);
    }


    public static String getFormattedVoucher() {
        return com.brivivia.sdk.common.utils.PackageUtils.formatNumber(getVoucher(), 3);
    }


    public static String getFormattedBlackGold() {
        return com.brivivia.sdk.common.utils.PackageUtils.formatNumber(getBlackGold(), 3);
    }


    public static String getFormattedCoin() {
        return com.brivivia.sdk.common.utils.PackageUtils.formatNumber(getCoin(), 3);
    }


    public static boolean isLoggedIn() {
        return currentUser != null;
    }

    public static void setCurrentUser(UserInfo userInfo) {
        // userInfo must be non-null, as it is dereferenced before any check; name and phone are
        // captured first so the log shows both the stored and the decrypted forms.
        String nameBefore = userInfo.getUserName();
        String phoneBefore = userInfo.getBindPhoneNum();
        // Decrypts in place, so the caller's object changes too.
        UserStorage.decryptUserFields(userInfo);
        Logger.d("UserUtil", "setCurrentUser,解密前,name=" + nameBefore + ",phone=" + phoneBefore + "\n解密后,Name=" + userInfo.getUserName() + ",phone=" + userInfo.getBindPhoneNum());

        updateUserInfo(userInfo);
        // Sent after the user is replaced and saved, so receivers see the new account.
        SyncBroadcastHelper.sendSyncBroadcast();
    }

    public static void updateUserInfo(UserInfo user) {
        // The sub-account survives only when the new user has the same user id as the current one,
        // e.g. refreshing user "123" with new balances keeps it, while switching to "456", passing
        // null or having no current user drops it.
        if (user == null
                || currentUser == null
                || !TextUtils.equals(user.getUserId(), currentUser.getUserId())) {
            currentSubAccount = null;
        }

        currentUser = user;
        // saveUserData runs decryptUserFields again on this same object before writing; for a null
        // user it writes nothing, while currentUser has become null without the broadcast that
        // logout sends.
        UserStorage.saveUserData(currentUser);

    }
}
