/*
 * Declares the order operations implemented by OrderServiceImpl: two paged order lists and a
 * QR-code payment order built from table and drinks amounts.
 */
package com.ny.android.business.business.service;

import com.ny.android.business.base.request.RequestCallback2;

public interface OrderService {

    void getOrderDateAndProfitByStatus(RequestCallback2 callback, int what, String date,String status,int pageNo);

    void getOrderPaymentClassify(RequestCallback2 callback, int what,int pageNo, String date,String orderStatus);

    void scanQrCodeGathering(RequestCallback2 callback, int what, String tableAmount,String drinksAmount);
}
