/** Stand-in for LitePal's model base class (not served by any registry): the entity's row in its table. */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Row id; 0 until saved. */
    long baseObjId;

    /** Inserts the row, or updates it once saved. */
    public boolean save() {
        baseObjId = LitePal.saveRow(this, baseObjId);
        return baseObjId > 0;
    }

    public int delete() {
        int n = LitePal.deleteAll(getClass(), "id = ?", String.valueOf(baseObjId));
        baseObjId = 0;
        return n;
    }
}
