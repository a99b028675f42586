// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): InitListener, told the engine's init result (0 = ready).
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
