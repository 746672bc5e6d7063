package com.rensavex.excel.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A template: from the template list, passed as JSON to the preview, stored once downloaded
 * (downloadFlag 1, with local path and size).
 */
public class MubanEntityVo extends LitePalSupport {
    private String entityId;
    private String title;
    private String imgUrl;
    private String localFilePath;
    private long fileSize;
    private int downloadFlag;

    public String getEntityId() {
        return entityId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getDownloadFlag() {
        return downloadFlag;
    }

    public void setDownloadFlag(int downloadFlag) {
        this.downloadFlag = downloadFlag;
    }
}
