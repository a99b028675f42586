// Stand-in for the Getui push SDK (com.igexin.sdk): PushManager, a local push channel with no server:
// initialize(..) starts the app's push service and, once the app's GTIntentService is registered, hands it
// this install's client id (onReceiveClientId); deliverPayload(..) hands a pushed payload to it
// (onReceiveMessageData). Events are posted to the main thread.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {

    private static final PushManager instance = new PushManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context appContext;
    private boolean initialized;
    private Class<? extends GTIntentService> intentServiceClass;
    private GTIntentService intentService;
    private boolean clientIdDelivered;
    private int startId;

    public static PushManager getInstance() {
        return instance;
    }

    public synchronized void initialize(Context context, Class<?> pushServiceClass) {
        useApplication(context);
        appContext.startService(new Intent(appContext, pushServiceClass));
        initialized = true;
        deliverClientId();
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        useApplication(context);
        if (serviceClass != intentServiceClass) {
            intentServiceClass = serviceClass;
            intentService = null;
            clientIdDelivered = false;
        }
        deliverClientId();
    }

    /**
     * 投递一条透传消息：交给已登记的 GTIntentService.onReceiveMessageData（本地推送通道的入口，测试也由此投递）
     */
    public void deliverPayload(byte[] payload) {
        post(service -> service.onReceiveMessageData(service, new GTTransmitMessage(payload)));
    }

    /**
     * 新的应用进程（Application）从头开始：重新创建服务实例并重新下发 client id
     */
    private void useApplication(Context context) {
        Context app = context.getApplicationContext();
        if (app != appContext) {
            appContext = app;
            initialized = false;
            intentService = null;
            clientIdDelivered = false;
        }
    }

    private void deliverClientId() {
        if (!initialized || intentServiceClass == null || clientIdDelivered) {
            return;
        }
        clientIdDelivered = true;
        String clientId = clientId();
        post(service -> service.onReceiveClientId(service, clientId));
    }

    /**
     * 本机安装的 client id：首次生成后保存在本地
     */
    private String clientId() {
        SharedPreferences preferences = appContext.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
        String clientId = preferences.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("client_id", clientId).apply();
        }
        return clientId;
    }

    private interface Event {
        void deliver(GTIntentService service);
    }

    private void post(Event event) {
        mainHandler.post(() -> {
            GTIntentService service = service();
            if (service != null) {
                event.deliver(service);
            }
        });
    }

    private synchronized GTIntentService service() {
        if (intentServiceClass == null) {
            return null;
        }
        if (intentService == null) {
            try {
                intentService = intentServiceClass.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + intentServiceClass.getName(), e);
            }
            intentService.attach(appContext);
            intentService.onCreate();
        }
        intentService.onStart(new Intent(appContext, intentServiceClass), ++startId);
        return intentService;
    }
}
