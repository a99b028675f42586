// Stand-in for DBFlow (com.raizlabs.android.dbflow): SQLite, the entry point of SQLite.selectCountOf().from(..).where(..).
package com.raizlabs.android.dbflow.sql.language;

public final class SQLite {

    private SQLite() {
    }

    /**
     * 计数查询；结果由 Where.hasData 读取
     */
    public static Select selectCountOf() {
        return new Select();
    }
}
