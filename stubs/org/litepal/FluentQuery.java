/** Stand-in for LitePal's FluentQuery (not served by any registry): where(..).find(Class). */
package org.litepal;

import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> type) {
        return LitePal.query(type, conditions);
    }
}
