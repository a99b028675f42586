// Stand-in for DBFlow (com.raizlabs.android.dbflow): FlowManager, the registry of databases and their table adapters.
// No generated database holder exists, so the Application registers each database class with its *_Table adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlowManager {

    private static Context context;
    private static final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();
    private static final List<DatabaseDefinition> databases = new ArrayList<>();

    private FlowManager() {
    }

    /**
     * 应用启动时调用；清空之前的登记（测试中每次新建 Application 都会再调用一次）
     */
    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext();
        for (DatabaseDefinition database : databases) {
            database.close();
        }
        databases.clear();
        modelAdapters.clear();
    }

    /**
     * 登记一个数据库及其表适配器（*_Table 类，构造参数为 DatabaseDefinition）
     */
    public static synchronized void register(Class<?> databaseClass, Class<?>... tableClasses) {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(context) must be called first");
        }
        DatabaseDefinition definition = new DatabaseDefinition(context, databaseClass);
        databases.add(definition);
        for (Class<?> tableClass : tableClasses) {
            ModelAdapter<?> adapter;
            try {
                // DBFlow builds adapters in generated holders; here each *_Table class needs a
                // public constructor taking DatabaseDefinition.
                adapter = (ModelAdapter<?>) tableClass.getConstructor(DatabaseDefinition.class).newInstance(definition);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create table adapter " + tableClass.getName(), e);
            }
            definition.addModelAdapter(adapter);
            modelAdapters.put(adapter.getModelClass(), adapter);
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) modelAdapters.get(modelClass);
        if (adapter == null) {
            // An unregistered model class gets IllegalStateException here, where DBFlow throws its
            // InvalidDBConfiguration.
            throw new IllegalStateException("No table registered for " + modelClass.getName() + "; register it in the Application");
        }
        return adapter;
    }
}
