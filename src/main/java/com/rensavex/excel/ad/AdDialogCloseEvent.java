package com.rensavex.excel.ad;

/** Posted when the interstitial of AdManager.show closes, fails to load or is off. */
public class AdDialogCloseEvent {
}
