// Stand-in for DBFlow (com.raizlabs.android.dbflow): From, the table of a select, count or delete.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class From<T> {

    final Class<T> table;
    final boolean delete;

    From(Class<T> table, boolean delete) {
        this.table = table;
        this.delete = delete;
    }

    public Where<T> where(SQLOperator... conditions) {
        OperatorGroup group = OperatorGroup.clause();
        for (SQLOperator condition : conditions) {
            group.and(condition);
        }
        return new Where<>(this, group);
    }

    public List<T> queryList() {
        return where().queryList();
    }
}
