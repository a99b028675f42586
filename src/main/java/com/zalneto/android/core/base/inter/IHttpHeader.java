/*
 * Supplies the shared request header parameters, as Params, for HTTP calls.
 */
package com.zalneto.android.core.base.inter;

import com.zalneto.android.core.util.http.Params;

/**
 * 公共请求头
 */
public interface IHttpHeader {

    Params getPublicHeaders();
}
