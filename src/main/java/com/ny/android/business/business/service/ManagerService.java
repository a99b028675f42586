/*
 * Declares manager operations on club products, product categories, refunds, coupons, QR codes,
 * offline payment, table bills and staff. Each method takes a RequestCallback2 and an int code,
 * which the QR-code methods name what.
 */
package com.ny.android.business.business.service;

import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.manager.entity.ClubProductEntity;
import com.ny.android.business.manager.entity.newBill.CreateProductEntity;

import java.util.ArrayList;

public interface ManagerService {

    void clubCouponType(RequestCallback2 callback, int code, String couponType);

    void clubProductCategory(RequestCallback2 callback, int code);

    /**
     * Add takes a single ClubProductEntity, while clubProductChange and clubProductReturn take
     * lists of them.
     */
    void clubProductAdd(RequestCallback2 callback, int code, ClubProductEntity clubProductEntity);

    void clubProductDelete(RequestCallback2 callback, int code, String productId);

    void clubProductList(RequestCallback2 callback, int code, String categoryId);

    void clubProductChange(RequestCallback2 callback, int code, ArrayList<ClubProductEntity> clubProductEntity);

    /**
     * isReturn is passed alongside productQrCode as a separate flag.
     */
    void clubProductDetail(RequestCallback2 callback, int code, String productId, String productQrCode,boolean isReturn);

    void clubProductReturn(RequestCallback2 callback, int code, ArrayList<ClubProductEntity> clubProductEntity);

    /**
     * userMobiles is a single String even though its name is plural, and discount and days are
     * strings as well.
     */
    void clubCoupon(RequestCallback2 callback, int code, String userMobiles, String type, String discount, String days);

    void clubCouponRecord(RequestCallback2 callback, int code, int pagenum);

    /**
     * Takes a list of CreateProductEntity rather than ClubProductEntity.
     */
    void createProductPetailScanQr(RequestCallback2 callback, int code, ArrayList<CreateProductEntity> clubProductEntity);

    /**
     * cash is a String, so formatting the amount is left to the caller.
     */
    void orderPayOffline(RequestCallback2 callback, int code, String orderCodeSplitNum, String cash);

    /**
     * This and the next two methods each take the scanned code text as qcoder.
     */
    void getQrcodeAnalysis(RequestCallback2 callback, int what, String qcoder);

    void getStaffLoginCashierQrcode(RequestCallback2 callback, int what, String qcoder);

    void getCodeOrderCreate(RequestCallback2 callback, int what, String qcoder);

    void userInfoByMobile(RequestCallback2 callback, int code, String mobile);

    void clubAddProductType(RequestCallback2 callback, int code, String category);

    void clubDelectProductType(RequestCallback2 callback, int code, String typeId);

    void clubProductRefundRecord(RequestCallback2 callback, int code, String categoryId);

    /**
     * A table bill is looked up by both its id and a player id.
     */
    void clubTableBill(RequestCallback2 callback, int code, String tableBillId, String playerId);

    void clubaccountStaff(RequestCallback2 callback, int code);
}
