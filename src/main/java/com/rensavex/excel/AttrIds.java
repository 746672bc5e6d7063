/*
 * Holds one fixed array of four attribute ids for shared use.
 */
package com.rensavex.excel;

public final class AttrIds {

    public static final int[] attrs = {
            16842976,
            16843049,
            16843685,
            2130903295
    };
}
