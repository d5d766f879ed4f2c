/*
 * Writes a distribution channel id into a downloaded APK and picks the method by the file's
 * signature scheme. needsRepack decides whether a download qualifies. repack then sends scheme 1
 * to repackV1 and scheme 2 to repackV2, and both mark the download key as in progress in a shared
 * static set while they work. A state-change broadcast goes out when work starts and again when it
 * ends, so listeners can re-read the key's status. The channel id comes from the global scattered
 * config, which must have repack mode 1.
 */
package app.sdk;

import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.utils.PackageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import app.apk.ChannelWriter;
import context.AppContext;
import util.BroadcastHelper;
import util.FileUtils;
import log.Logger;
import app.util2.SignTypeDetector;

public class ChannelRepacker {
    /**
     * Keys of downloads being rewritten. Each key is added before work starts and removed in a
     * finally block, so a failed run does not leave it stuck.
     */
    public static HashSet<String> sProcessingKeys = new HashSet<>();

    public static boolean repackV2(final DownloadFile file) {
        if (file == null) {
            return false;
        }
        Logger.debug("subpack", "--start v2 pack：" + file.getFilePath());
        String filePath = file.getFilePath();
        File sourceFile = new File(filePath);
        if (!sourceFile.exists()) {
            return false;
        }
        boolean success = false;
        sProcessingKeys.add(file.getKey());
        // Sent after the key is added, so a receiver calling isProcessing sees true; errorType is
        // always -1 here.
        BroadcastHelper.send(buildStateIntent(file.getKey(),
                file.getState(), -1));

        // The id is inserted without quotes, so a channel id of 123 becomes {"channelid":123}.
        String channelJson = "{\"channelid\":" +
                SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getRepackChannelId() + "}";
        Logger.debug("subpack", "--v2 pack will write：" + channelJson);
        try {
           ChannelWriter.writeChannel(sourceFile, channelJson);
           Logger.debug("subpack", "--v2 pack finished.");
            success = true;
        } catch (Exception e) {
            Logger.debug("subpack", "--v2 pack error：" + e.getMessage());
            e.printStackTrace();
        } finally {
            // The key is removed before the broadcast, so receivers see the finished state.
            sProcessingKeys.remove(file.getKey());
            BroadcastHelper.send(buildStateIntent(file.getKey(),
                    file.getState(), -1));
        }
        return success;
    }

    /**
     * 进行分包渠道号写入
     *
     * @param file 下载文件
     */
    public static boolean repackV1(final DownloadFile file) {
        Logger.debug("subpack", "--开始分包：" + file.getFilePath());
        sProcessingKeys.add(file.getKey());
        BroadcastHelper.send(buildStateIntent(file.getKey(),
                file.getState(), -1));
        String channelId =
                SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getRepackChannelId();
        String filePath = file.getFilePath();
        // The rewritten archive goes to a sibling .temp file and replaces the original only after
        // it is complete.
        String tempFilePath = filePath + ".temp";

        try {
            ZipFile zipFile = new ZipFile(new File(filePath));
            ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(new File(tempFilePath)));

            Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
            while (zipEntries.hasMoreElements()) {
                ZipEntry zipEntry = zipEntries.nextElement();
                InputStream zipInputStream = zipFile.getInputStream(zipEntry);
                // The new entry copies only the name and compression method, so timestamps and
                // extra fields are not carried over.
                ZipEntry entry = new ZipEntry(zipEntry.getName());
                entry.setMethod(zipEntry.getMethod());
                // ZipOutputStream needs size and CRC up front for STORED entries, and putNextEntry
                // throws without them. For deflated entries these values are computed as data is
                // written.
                if (entry.getMethod() == ZipEntry.STORED) {
                    entry.setSize(zipEntry.getSize());
                    entry.setCrc(zipEntry.getCrc());
                }
                zipOutputStream.putNextEntry(entry);

                byte[] buf = new byte[4096];
                int len;
                while ((len = zipInputStream.read(buf)) != -1) {
                    zipOutputStream.write(buf, 0, len);
                }
                zipOutputStream.closeEntry();
            }
            // The channel is marked by an empty entry whose name carries the id; for example id
            // 123 gives META-INF/btgo_channel_123.
            ZipEntry newEntry = new ZipEntry("META-INF/btgo_channel_" + channelId);
            zipOutputStream.putNextEntry(newEntry);
            zipOutputStream.closeEntry();
            zipOutputStream.close();
            zipFile.close();

            // If the rename fails, the temp file is deleted and false is returned.
            if (!FileUtils.rename(tempFilePath, filePath)) {
                handleRepackError(tempFilePath, "rename file error");
                return false;
            }
            Logger.debug("subpack", "--分包完成，渠道ID=" + channelId);
        } catch (Exception e) {
            // Any exception, including an unreadable archive, deletes the partial temp file and
            // reports failure.
            handleRepackError(tempFilePath, e.getMessage());
            return false;
        } finally {
            sProcessingKeys.remove(file.getKey());
            BroadcastHelper.send(buildStateIntent(file.getKey(), file.getState(), -1));
        }
        return true;
    }

    /**
     * Checks run in this order: the key is not already processing, repack mode 1 is configured,
     * the channel id is non-empty, and then the signing scheme. A scheme 1 or scheme 2 file
     * qualifies only while its channel id reads as 0. Scheme 3 never qualifies. Any other scheme
     * value passes here, though repack handles only 1 and 2 and returns false for it.
     */
    public static boolean needsRepack(DownloadFile file) {
        // 判断下载任务是否处于分包中
        if (isProcessing(file.getKey())) {
            return false;
        }
        // 配置不需要分包，则不分包
        if (SdkGlobalConfig.getInstance() == null
                || SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() == null
                || SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getRepackMode() != 1) {
            return false;
        }

        // 没有渠道信息
        if (TextUtils.isEmpty(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getRepackChannelId())) {
            Logger.debug("subpack", "--repackChannelId not config.");
            return false;
        }

        String filePath = file.getFilePath();
        int signType = SignTypeDetector.getSignType(filePath);
        Logger.debug("subpack", "--signType:" + signType + ",repackChannelId:"
                + SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getRepackChannelId());
        if (signType == 1) {
            // 已有渠道号不需要进行分包
            long channelId = PackageUtils.getV1ChannelId(filePath);
            if (channelId != 0) {
                Logger.debug("subpack", "--the game(v1) already had channelid:" + channelId);
                return false;
            }
        } else if (signType == 2) {
            long channelId = PackageUtils.getV2ChannelId(filePath);
            if (channelId != 0) {
                Logger.debug("subpack", "--the game(v2) already had channelid:" + channelId);
                return false;
            }
        } else if (signType == 3) {
            Logger.debug("subpack", "--the game(v3) nonsupport subpack.");
            return false;
        }

        return true;
    }

    public static Intent buildStateIntent(String key, int state, int errorType) {
        // The action is the host package name plus .ACTION_DOWNLOAD_STATE_CHANGED, so receivers
        // must register for this package-specific action.
        String action = AppContext.getContext().getPackageName() + ".ACTION_DOWNLOAD_STATE_CHANGED";
        Intent intent = new Intent(action);
        intent.putExtra("key", key);
        intent.putExtra("fileState", state);
        intent.putExtra("errorType", errorType);
        return intent;
    }

    public static boolean repack(DownloadFile file) {
        int signType = SignTypeDetector.getSignType(file.getFilePath());
        if (signType == 1) {
            return repackV1(file);
        } else if (signType == 2) {
            return repackV2(file);
        }
        return false;
    }

    /**
     * Same mode check as needsRepack, without the per-file tests.
     */
    public static boolean isRepackEnabled() {
        return SdkGlobalConfig.getInstance() != null
                && SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null
                && SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getRepackMode() == 1;
    }

    public static void handleRepackError(String tempFilePath, String errorMsg) {
        FileUtils.delete(tempFilePath);
        Logger.debug("subpack", "--分包出错，errorMsg=" + errorMsg);
    }

    /**
     * Reads the shared static set, so a key shows as busy only between the start of a repack call
     * and its finally block.
     */
    public static boolean isProcessing(String key) {
        return sProcessingKeys.contains(key);
    }
}
