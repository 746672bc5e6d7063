package com.rensavex.excel.util.oss;

import org.litepal.crud.LitePalSupport;

/**
 * A video in OSS: fileId is the object key, fileName what the lists show. Saved rows are the
 * collected videos.
 */
public class OssFile extends LitePalSupport {
    private String fileId;
    private String fileName;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
