/*
 * Callback that receives the adapter position of a row whose action was triggered.
 */
package com.rensavex.excel.adapter;

public interface OnItemActionListener {
    void onItemAction(int position);
}
