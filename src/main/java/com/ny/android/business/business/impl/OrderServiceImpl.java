/*
 * Builds parameters for club order requests and passes them to OkHttpUtil, together with the
 * caller's callback and request code, under the AppConfig.IP prefix. Results come back only
 * through that callback. Two methods read order lists and one posts a new order.
 */
package com.ny.android.business.business.impl;

import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.service.OrderService;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

public class OrderServiceImpl implements OrderService {

    /**
     * date is optional: when NullUtil finds it null or empty the key is left out, so the list is
     * not limited to one date. The list is paged by pageNo with a size argument of 30.
     */
    @Override
    public void getOrderDateAndProfitByStatus(RequestCallback2 callback, int what, String date, String status, int pageNo) {
        Params p = new Params();
        p.put("status", status);
        if (NullUtil.isNotNull(date)) {
            p.put("date",date);
        }
        p.putPagination(pageNo,30);
        OkHttpUtil.get(AppConfig.IP + "order/list/club", p, callback, what);
    }

    /**
     * Unlike the list call above, date and status are always put, even when null, and the size
     * argument is 9999 rather than 30.
     */
    @Override
    public void getOrderPaymentClassify(RequestCallback2 callback, int what,int pageNo, String date, String orderStatus) {
        Params p = new Params();
        p.put("date",date);
        p.put("status",orderStatus);
        p.putPagination(pageNo,9999);
        OkHttpUtil.get(AppConfig.IP + "order/list/club/detail", p, callback, what);
    }

    /**
     * drinksAmount is sent under the key drinkAmount. Both amounts stay strings and are posted as
     * given, with no parsing here.
     */
    @Override
    public void scanQrCodeGathering(RequestCallback2 callback, int what,String tableAmount,String drinksAmount) {
        Params p = new Params();
        p.put("tableAmount", tableAmount);
        p.put("drinkAmount", drinksAmount);
        OkHttpUtil.post(AppConfig.IP + "order/create/scan/qr", p, callback, what);
    }
}
