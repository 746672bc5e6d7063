package com.rensavex.excel.common;

/**
 * Contact numbers shown on the about and purchase-notes pages (placeholders).
 */
public class AppConstants {

    public static final String QQ = "800000000";
    public static final String SERVICE_QQ = "800000001";
}
