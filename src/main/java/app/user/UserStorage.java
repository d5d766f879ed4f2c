/*
 * Persists accounts as encoded JSON files, one per user id, and chooses which saved account to
 * restore. Each record is written to an internal cache directory and, while the SD card is
 * mounted, mirrored to an SD directory; readers try the SD copy first and fall back to internal
 * storage. saveUserData also stores the file name in settings and, for SD writes, against the
 * package name, which getUserFromPrefs and getUserByPackage later read, and getLoginUser tries
 * these before taking the first of loadAllUsers. In brand channels with a stored brand, loaded
 * accounts are kept only if their brand number matches. In cloud-game and cloud-hook modes,
 * accounts come from those helpers, and saving and the startup lookups are skipped.
 */
package app.user;

import android.text.TextUtils;

import app.sdk.AgreementState;
import app.sdk.CloudGameHelper;
import app.sdk.CloudHookHelper;

import app.util2.CacheBase;
import app.util2.PackageUserRecord;
import app.util2.SdkSettings;
import app.util2.StringCodec;

import app.util.CryptoUtil;
import util.FileUtils;

import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;

import context.AppContext;

import log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserStorage {

    public static String getUserFileName(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return "";
        } else {
            // E.g. user id "123" gives "123.uc"; an empty or null id gives "", which
            // loadUserFromFile treats as nothing to load.
            return userId + ".uc";
        }
    }

    /**
     * 解密数据，若盒子，则不进行解密
     */
    public static void decryptUserFields(UserInfo userInfo) {
        // When running from the app, name and phone stay as received.
        if (SdkUtil.isFromApp()) {
            return;
        }

        String userName = userInfo.getUserName();
        // 是否为密钥加密
        try {
            // Each field is tried on its own, so a failure on the name does not stop the phone; a
            // decrypted value replaces the field only if it is non-empty and shorter than 25
            // characters, otherwise, or on an exception, the field keeps its current text.
            String decryptedName = CryptoUtil.decrypt(userName);
            if (!TextUtils.isEmpty(decryptedName) && decryptedName.length() < 25) {
                userInfo.setUserName(decryptedName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String phoneNum = userInfo.getBindPhoneNum();

        try {
            String decryptedPhoneNum = CryptoUtil.decrypt(phoneNum);
            if (!TextUtils.isEmpty(decryptedPhoneNum)
                    && decryptedPhoneNum.length() < 25) {
                userInfo.setBindPhoneNum(decryptedPhoneNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除本地用户数据
     */
    public static boolean deleteAllUserData() {
        try {
            // Whole cache directories are removed, so every saved account goes, not only the
            // current one; the SD copy is touched only while the card is mounted. Returns true
            // unless an exception is thrown, and the last-file setting and package record are left
            // as they are.
            String sdPath = CacheBase.sdCardDir;
            String internalPath = CacheBase.internalDir;

            if (FileUtils.isSdCardMounted() && FileUtils.exists(sdPath)) {
                FileUtils.delete(sdPath);
            }
            if (FileUtils.exists(internalPath)) {
                FileUtils.delete(internalPath);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteUserData(UserInfo delUserData) {
        if (delUserData == null) {
            return false;
        } else {
            try {
                // Built from the user id exactly as saveUserData builds it, e.g. id "123" targets
                // "123.uc" in both directories, so both copies of that one account are removed.
                String fileKey = getUserFileKey(delUserData);
                String sdPath = CacheBase.sdCardDir + fileKey;
                String internalPath = CacheBase.internalDir + fileKey;
                if (FileUtils.isSdCardMounted() && FileUtils.exists(sdPath)) {
                    FileUtils.delete(sdPath);
                }

                if (FileUtils.exists(internalPath)) {
                    FileUtils.delete(internalPath);
                }

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public static List<UserInfo> getUsersWithBoundPhone() {
        // The result is never null: when loadAllUsers returns null or an empty list, an empty list
        // comes back; otherwise only users with a non-empty phone number are kept.
        List<UserInfo> userList = loadAllUsers();
        List<UserInfo> haveBindPhoneNumUsers = new ArrayList();
        if (userList != null && userList.size() > 0) {
            Iterator<UserInfo> userListIter = userList.iterator();
            while (userListIter.hasNext()) {
                UserInfo user = userListIter.next();
                if (!TextUtils.isEmpty(user.getBindPhoneNum())) {
                    haveBindPhoneNumUsers.add(user);
                }
            }
        }
        return haveBindPhoneNumUsers;
    }

    public static ArrayList<UserInfo> loadAllUsers() {
        try {
            List<File> filesList = null;
            // The SD directory is preferred; the internal one is listed only when the SD listing
            // is absent or empty, so the two sets are not merged.
            if (FileUtils.isSdCardMounted()
                    && FileUtils.exists(CacheBase.sdCardDir)) {
                filesList = FileUtils.listFiles(CacheBase.sdCardDir);
            }
            if (filesList == null || filesList.size() == 0) {
                if (FileUtils.exists(CacheBase.internalDir)) {
                    filesList = FileUtils.listFiles(CacheBase.internalDir);
                }
            }
            if (filesList != null && filesList.size() != 0) {
                ArrayList<UserInfo> users = new ArrayList();
                for (int i = 0; i < filesList.size(); ++i) {
                    byte[] buff = FileUtils.readBytes(
                            (filesList.get(i)).getAbsolutePath());
                    // Empty files, text that decodes to nothing and JSON that does not parse are
                    // skipped without error.
                    if (buff != null && buff.length > 0) {
                        String encryptedText = new String(buff);
                        String plainText = StringCodec.decode(encryptedText);
                        if (!TextUtils.isEmpty(plainText)) {
                            UserInfo userinfo = UserInfo.parseJson(
                                    plainText);
                            if (userinfo != null) {
                                String gameBrand = SdkSettings.getAppInstance().getKeySdkReceiveBoxBrand();
                                // Outside brand channels, or with no stored brand, every parsed
                                // user is kept.
                                if (!AgreementState.isBrandChannel()
                                        || TextUtils.isEmpty(gameBrand)) {
                                    Logger.d("BoxBroadcastReceiver",
                                            "-->>BB sd uid：" + userinfo.getUserId());
                                    Logger.d("btgo",
                                            "--sd卡中缓存的账号："
                                                    + userinfo.getUserId());
                                    users.add(userinfo);
                                } else {
                                    // Reverses UserManager.setChannelBrand: the string it writes
                                    // for id 6 gives 6, the other string gives 5, and anything
                                    // else leaves 0.
                                    int boxBrand = 0;
                                    if ("YOUYO".equals(
                                            gameBrand)) {
                                        boxBrand = 5;
                                    } else if ("KHY".equals(
                                            gameBrand)) {
                                        boxBrand = 6;
                                    }
                                    Logger.d("BoxBroadcastReceiver",
                                            "-->>AA ApkChannelId："
                                                    + PackageUtils.getChannelId() + ", spGameBrand：" + gameBrand +
                                                    ", user.getBrand()：" + userinfo.getBrand() + ", boxBrand："
                                                    + boxBrand + ", userId：" +
                                                    userinfo.getUserId());
                                    // With an unrecognised stored brand, boxBrand stays 0 and no
                                    // user is kept, even one whose brand is 0.
                                    if (boxBrand != 0
                                            && boxBrand == userinfo.getBrand()) {
                                        Logger.d("BoxBroadcastReceiver",
                                                "-->>AA sd uid：" + userinfo.getUserId());
                                        Logger.d("btgo",
                                                "--sd卡中缓存的账号："
                                                        + userinfo.getUserId());
                                        // 品牌相同才添加
                                        users.add(userinfo);
                                    }
                                }
                            }
                        }
                    }
                }

                // Order follows FileUtils.listFiles; the list is empty when files exist but none
                // pass the filters.
                return users;
            } else {
                // null when no directory yields files or on any exception, unlike the empty list
                // above.
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static UserInfo getUserByPackage() {
        try {
            // Cloud modes get their account from the helpers in getLoginUser, so this lookup
            // returns null there.
            if (!CloudGameHelper.checkCustomCloudId()
                    && !CloudHookHelper.checkCustomHookId()) {
                String packageName = AppContext.getContext().getPackageName();
                // This package record is written by saveUserData only when the SD card was mounted
                // at save time.
                String fileNameByPackage = PackageUserRecord.getInstance()
                        .getUserFileName(packageName);
                return loadUserFromFile(fileNameByPackage);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static UserInfo getUserFromPrefs() {
        try {
            if (!CloudGameHelper.checkCustomCloudId()
                    && !CloudHookHelper.checkCustomHookId()) {
                // Written by each saveUserData that reaches the write step, with or without an SD
                // card.
                String lastUserDataFileName = SdkSettings.getAppInstance().getLastUserDataFilePath();
                return loadUserFromFile(lastUserDataFileName);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static UserInfo getLoginUser() {
        try {
            // Lookup order: cloud-game helper, cloud-hook helper, last saved file from settings,
            // file recorded for this package, then the first account from loadAllUsers; the first
            // non-null result wins.
            if (CloudGameHelper.checkCustomCloudId()) {
                UserInfo userInfo = CloudGameHelper.getUserInfo();
                if (userInfo != null) {
                    Logger.d("btgo", "云游戏模式-盒子传过来的账号：" +
                            userInfo.getUserId());
                    // Auto-login is switched on only for accounts handed over in a cloud mode.
                    SdkSettings.getAppInstance().setUserAutoLogin(true);
                }
                // In a cloud mode the helper's result is returned even when null; saved files are
                // not consulted.
                return userInfo;
            } else if (CloudHookHelper.checkCustomHookId()) {
                UserInfo userInfo = CloudHookHelper.getUserInfo();
                if (userInfo != null) {
                    Logger.d("btgo", "云挂机模式-盒子传过来的账号：" +
                            userInfo.getUserId());
                    SdkSettings.getAppInstance().setUserAutoLogin(true);
                }
                return userInfo;
            } else {
                UserInfo userFromPrefs = getUserFromPrefs();
                if (userFromPrefs != null) {
                    Logger.d("btgo", "SP中找到账号：" +
                            userFromPrefs.getUserId());
                    return userFromPrefs;
                } else {
                    UserInfo userByPackage = getUserByPackage();
                    if (userByPackage != null) {
                        Logger.d("btgo", "sd卡中根据包名找到账号：" +
                                userByPackage.getUserId());
                        return userByPackage;
                    } else {
                        UserInfo bestUser = getBestUserFromSd();
                        if (bestUser != null) {
                            Logger.d("btgo", "sd卡中挑选到最优的账号：" +
                                    bestUser.getUserId());
                            return bestUser;
                        } else {
                            return null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从缓存的多个账号中选取第一个账号
     */
    public static UserInfo getBestUserFromSd() {
        // The cloud check is repeated so direct callers also get null in those modes.
        if (CloudGameHelper.checkCustomCloudId()
                || CloudHookHelper.checkCustomHookId()) {
            return null;
        } else {
            ArrayList<UserInfo> userList = loadAllUsers();
            if (userList != null && userList.size() > 0) {
                // First means first in directory listing order after the brand filter of
                // loadAllUsers, not any ranking.
                return userList.get(0);
            }
        }
        return null;
    }

    public static UserInfo getUserByName(String userName) {
        ArrayList<UserInfo> userList = loadAllUsers();
        if (userList != null && userList.size() > 0) {
            Iterator<UserInfo> iter = userList.iterator();

            while (iter.hasNext()) {
                UserInfo user = iter.next();
                // TextUtils.equals treats two nulls as equal, so a null name matches a saved user
                // with no name; names compare as saved, i.e. after the decryptUserFields step in
                // saveUserData, and the first match in listing order is returned.
                if (TextUtils.equals(userName, user.getUserName())) {
                    return user;
                }
            }
        }

        return null;
    }

    public static UserInfo loadUser(String userId) {
        String fileName = getUserFileName(userId);
        return loadUserFromFile(fileName);
    }

    public static UserInfo loadUserFromFile(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            byte[] buff = null;
            if (FileUtils.isSdCardMounted()
                    && FileUtils.exists(CacheBase.sdCardDir)) {
                buff = FileUtils.readBytes(
                        CacheBase.sdCardDir + fileName);
            }

            // Internal storage is consulted only when the SD read gave null; a non-null but empty
            // SD buffer skips the fallback and the method returns null.
            if (buff == null
                    && FileUtils.exists(CacheBase.internalDir)) {
                buff = FileUtils.readBytes(
                        CacheBase.internalDir + fileName);
            }

            if (buff != null && buff.length > 0) {
                String encryptedText = new String(buff);
                String plainText = StringCodec.decode(encryptedText);

                if (!TextUtils.isEmpty(plainText)) {
                    UserInfo userinfo = UserInfo.parseJson(plainText);
                    if (userinfo == null) {
                        return null;
                    } else {
                        String gameBrand = SdkSettings.getAppInstance().getKeySdkReceiveBoxBrand();
                        // Same brand filter as loadAllUsers except there is no boxBrand != 0
                        // guard, so with an unrecognised stored brand a user whose brand is 0 is
                        // returned here but dropped by loadAllUsers.
                        if (!AgreementState.isBrandChannel() || TextUtils.isEmpty(gameBrand)) {
                            Logger.d("BoxBroadcastReceiver",
                                    "-->BB normal back：" + userinfo);
                            Logger.d("btgo", "--正常返回：" + userinfo);
                            return userinfo;
                        } else {
                            int boxBrand = 0;
                            if ("YOUYO".equals(
                                    gameBrand)) {
                                boxBrand = 5;
                            } else if ("KHY".equals(
                                    gameBrand)) {
                                boxBrand = 6;
                            }
                            Logger.d("BoxBroadcastReceiver",
                                    "-->AA check brand,gameBrand：" + gameBrand +
                                            ",user.getBrand()：" + userinfo.getBrand());
                            if (boxBrand == userinfo.getBrand()) {
                                Logger.d("BoxBroadcastReceiver",
                                        "-->AA check brand,getUserId：" + userinfo.getUserId());
                                Logger.d("btgo",
                                        "--返回对应品牌账号：" + userinfo.getUserId());
                                return userinfo;
                            } else {
                                return null;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public static boolean saveUserData(UserInfo saveUserInfo) {
        if (saveUserInfo == null) {
            return false;
        } else {
            try {
                // In cloud modes nothing is written and false is returned, the same as a failed
                // save.
                if (CloudGameHelper.checkCustomCloudId()
                        || CloudHookHelper.checkCustomHookId()) {
                    return false;
                }

                String nameBefore = saveUserInfo.getUserName();
                String phoneBefore = saveUserInfo.getBindPhoneNum();
                // Mutates the passed object, which from UserManager.updateUserInfo is the current
                // user itself; when reached via setCurrentUser it has already been through this
                // step once.
                decryptUserFields(saveUserInfo);
                Logger.d("UserUtil", "saveUserData,解密前,name=" + nameBefore + ",phone=" + phoneBefore + "\n解密后,Name=" + saveUserInfo.getUserName() + ",phone=" + saveUserInfo.getBindPhoneNum());

                String fileKey = getUserFileKey(saveUserInfo);
                String sdPath = CacheBase.sdCardDir + fileKey;
                String internalPath = CacheBase.internalDir + fileKey;
                // The loaders reverse this step with StringCodec.decode and UserInfo.parseJson.
                String plainText = saveUserInfo.toString();


                if (!TextUtils.isEmpty(plainText)) {
                    String encryptedText = StringCodec.encode(plainText);
                    byte[] saveData = encryptedText.getBytes();
                    // The internal copy is written first and regardless of the SD card, then the
                    // last-file setting updated, so getUserFromPrefs can find the account without
                    // an SD card.
                    if (!FileUtils.exists(internalPath)) {
                        FileUtils.createFile(internalPath);
                    }
                    FileUtils.writeBytes(internalPath, saveData);
                    SdkSettings.getAppInstance().setLastUserDataFilePath(fileKey);
                    // The SD copy and package record need a mounted card; true is returned either
                    // way once the internal write did not throw.
                    if (FileUtils.isSdCardMounted()) {
                        if (!FileUtils.exists(sdPath)) {
                            FileUtils.createFile(sdPath);
                        }

                        FileUtils.writeBytes(sdPath, saveData);
                        PackageUserRecord.getInstance()
                                .setUserFileName(AppContext.getContext().getPackageName(), fileKey);
                    }
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public static String getUserFileKey(UserInfo userInfo) {
        // A null user gives "", like an empty user id.
        if (userInfo == null) {
            return "";
        } else {
            return getUserFileName(userInfo.getUserId());
        }
    }
}
