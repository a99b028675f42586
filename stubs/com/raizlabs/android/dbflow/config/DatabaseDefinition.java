// Stand-in for DBFlow (com.raizlabs.android.dbflow): DatabaseDefinition, one SQLite database file
// (named after the database class) whose tables are created from each adapter's getCreationQuery.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseDefinition {

    private final List<ModelAdapter<?>> modelAdapters = new ArrayList<>();
    private final SQLiteOpenHelper openHelper;
    private DatabaseWrapper database;

    DatabaseDefinition(Context context, Class<?> databaseClass) {
        // Version fixed at 1 with empty onCreate and onUpgrade, unlike DBFlow, which creates
        // tables in onCreate and runs migrations toward the @Database version.
        openHelper = new SQLiteOpenHelper(context, databaseClass.getSimpleName() + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                // CREATE TABLE IF NOT EXISTS：已有的表保持不变，新登记的表被补建
                for (ModelAdapter<?> adapter : modelAdapters) {
                    db.execSQL(adapter.getCreationQuery());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    void addModelAdapter(ModelAdapter<?> adapter) {
        modelAdapters.add(adapter);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            database = new DatabaseWrapper(openHelper.getWritableDatabase());
        }
        return database;
    }

    synchronized void close() {
        openHelper.close();
        database = null;
    }
}
