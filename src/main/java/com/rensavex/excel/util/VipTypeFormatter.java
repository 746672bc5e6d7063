package com.rensavex.excel.util;

/**
 * Label of a VIP type; "0" is the lasting one.
 */
public class VipTypeFormatter {

    public static String format(String vipType) {
        if ("0".equals(vipType)) {
            return "永久会员";
        } else if ("1".equals(vipType)) {
            return "月度会员";
        } else if ("2".equals(vipType)) {
            return "季度会员";
        } else if ("3".equals(vipType)) {
            return "年度会员";
        }
        return "会员";
    }
}
