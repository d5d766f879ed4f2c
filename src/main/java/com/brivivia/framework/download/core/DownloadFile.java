package com.brivivia.framework.download.core;

import downloader.DownloadProgress;

/**
 * One download: its key, address, local file, size, bytes read so far and state, with ten spare
 * text fields (ext1..ext10) the app fills with the game's data (ext1 app id, ext2 name, ext3
 * package, ext4 version code, ext5 version name, ext6 icon, ext7 class name, ext8 virtual
 * progress, ext9 animation key), and its running figures (getStatis).
 */
public class DownloadFile {

    public String key;
    public String resUrl;
    public String filePath;
    public String displayName;
    public long fileSize;
    public long haveRead;
    public int state;
    public int delete;
    public String ext1;
    public String ext2;
    public String ext3;
    public String ext4;
    public String ext5;
    public String ext6;
    public String ext7;
    public String ext8;
    public String ext9;
    public String ext10;
    public final DownloadProgress statis = new DownloadProgress();

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Bytes downloaded so far.
     */
    public long getHaveRead() {
        return haveRead;
    }

    public void setHaveRead(long haveRead) {
        this.haveRead = haveRead;
    }

    /**
     * Bytes to show as downloaded: the real count, or, while ext8 holds a virtual progress in
     * percent that is ahead of it, that share of the size.
     */
    public long getHaveReadVirtual() {
        long virtual = 0;
        try {
            if (ext8 != null && ext8.length() > 0) {
                virtual = (long) (fileSize * Math.min(100f, Float.parseFloat(ext8)) / 100f);
            }
        } catch (NumberFormatException ignored) {
        }
        return Math.max(haveRead, virtual);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * 1 when the user removed the download (its record is kept until cleaned up), else 0.
     */
    public int isDelete() {
        return delete;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public DownloadProgress getStatis() {
        return statis;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public String getExt6() {
        return ext6;
    }

    public void setExt6(String ext6) {
        this.ext6 = ext6;
    }

    public String getExt7() {
        return ext7;
    }

    public void setExt7(String ext7) {
        this.ext7 = ext7;
    }

    public String getExt8() {
        return ext8;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }

    public String getExt9() {
        return ext9;
    }

    public void setExt9(String ext9) {
        this.ext9 = ext9;
    }

    public String getExt10() {
        return ext10;
    }

    public void setExt10(String ext10) {
        this.ext10 = ext10;
    }
}
