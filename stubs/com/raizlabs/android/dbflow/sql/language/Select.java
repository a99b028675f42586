// Stand-in for DBFlow (com.raizlabs.android.dbflow): Select, the start of new Select().from(..).where(..) queries
// and of SQLite.selectCountOf().from(..).where(..).hasData(..).
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, false);
    }
}
