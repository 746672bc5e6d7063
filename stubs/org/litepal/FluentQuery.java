package org.litepal;

import java.util.List;

/** Stand-in for LitePal's FluentQuery (not served by any registry): where(..).find(Class). */
public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> type) {
        return LitePal.query(type, conditions);
    }
}
