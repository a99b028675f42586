// Stand-in for DBFlow (com.raizlabs.android.dbflow): Operator, the condition `column` = value
// (value bound as a parameter; a null value becomes IS NULL).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String columnName;
    private Object value;

    public Operator(String columnName, T value) {
        this.columnName = columnName;
        this.value = value;
    }

    /**
     * 比较值换成 value
     */
    public Operator<T> is(T value) {
        this.value = value;
        return this;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(columnName);
        if (value == null) {
            query.append(" IS NULL");
        } else {
            query.append("=?");
            args.add(value);
        }
    }
}
