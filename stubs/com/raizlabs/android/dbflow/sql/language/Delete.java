// Stand-in for DBFlow (com.raizlabs.android.dbflow): Delete, the start of new Delete().from(..).where(..).execute().
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, true);
    }
}
