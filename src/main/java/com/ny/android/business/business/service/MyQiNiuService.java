package com.ny.android.business.business.service;

import com.ny.android.business.base.request.RequestCallback2;

/**
 * getQiniuToken takes prefixId as an int, not as a path string.
 */
public interface MyQiNiuService {

    void getQiniuRecordToken(RequestCallback2 callback, int what);

    void getQiniuToken(RequestCallback2 callback, int what, int prefixId);
}
