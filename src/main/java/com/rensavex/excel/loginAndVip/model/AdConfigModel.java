package com.rensavex.excel.loginAndVip.model;

import java.util.Map;

/**
 * Answer of api/queryConfigByKey: obj maps channel names to config values.
 */
public class AdConfigModel {

    private int code;
    private String msg;
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }
}
