// Stand-in for DBFlow (com.raizlabs.android.dbflow): AutoIncrementModelSaver, inserts a model without its
// id when the id is not set yet (SQLite assigns it and it is written back), with the id otherwise.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    private boolean hasId(T model) {
        Number id = getModelAdapter().getAutoIncrementingId(model);
        return id != null && id.longValue() > 0;
    }

    @Override
    protected String getInsertQuery(T model) {
        return hasId(model) ? getModelAdapter().getCompiledStatementQuery() : getModelAdapter().getInsertStatementQuery();
    }

    @Override
    protected void bindInsert(DatabaseStatement statement, T model) {
        if (hasId(model)) {
            getModelAdapter().bindToStatement(statement, model);
        } else {
            getModelAdapter().bindToInsertStatement(statement, model, 0);
        }
    }
}
