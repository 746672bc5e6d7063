package com.rensavex.excel.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A saved document. dbId holds its save time in milliseconds, which the list shows.
 */
public class DocumentEntityVo extends LitePalSupport {

    private String title;
    private long dbId;

    public String getTitle() {
        return title;
    }

    public long getDbId() {
        return dbId;
    }
}
