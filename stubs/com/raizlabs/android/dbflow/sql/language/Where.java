// Stand-in for DBFlow (com.raizlabs.android.dbflow): Where, runs the statement on the table's SQLite database
// with the condition values bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final From<T> from;
    private final OperatorGroup conditions;
    private final ModelAdapter<T> adapter;

    Where(From<T> from, OperatorGroup conditions) {
        this.from = from;
        this.conditions = conditions;
        this.adapter = FlowManager.getModelAdapter(from.table);
    }

    private String sql(String head, List<Object> args) {
        StringBuilder query = new StringBuilder(head).append(" FROM ").append(adapter.getTableName());
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        return query.toString();
    }

    private DatabaseWrapper database() {
        return adapter.getDatabaseDefinition().getWritableDatabase();
    }

    private static void bind(DatabaseStatement statement, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            if (value instanceof Integer || value instanceof Long) {
                statement.bindLong(i + 1, ((Number) value).longValue());
            } else {
                statement.bindStringOrNull(i + 1, String.valueOf(value));
            }
        }
    }

    private List<T> query(String suffix) {
        List<Object> args = new ArrayList<>();
        String sql = sql("SELECT *", args) + suffix;
        String[] selectionArgs = new String[args.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            selectionArgs[i] = String.valueOf(args.get(i));
        }
        List<T> list = new ArrayList<>();
        FlowCursor cursor = database().rawQuery(sql, selectionArgs);
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public List<T> queryList() {
        return query("");
    }

    public T querySingle() {
        List<T> list = query(" LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    private long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        DatabaseStatement statement = wrapper.compileStatement(sql("SELECT COUNT(*)", args));
        try {
            bind(statement, args);
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    /**
     * 执行 DELETE
     */
    public void execute() {
        // On a Select this throws, whereas DBFlow's execute() runs the statement and ignores any
        // result.
        if (!from.delete) {
            throw new IllegalStateException("execute() runs a Delete; use queryList/querySingle for a Select");
        }
        List<Object> args = new ArrayList<>();
        DatabaseStatement statement = database().compileStatement(sql("DELETE", args));
        try {
            bind(statement, args);
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
