package com.rensavex.excel.ad;

/** Posted when the ad of AdManager.showFlow closes or fails to load. */
public class AdCloseEvent {
}
