/*
 * Sends coupon, product, order, QR-code, table-bill and staff requests for the club manager
 * screens. Each method assembles form Params or serializes an entity or list with GsonUtil, then
 * calls OkHttpUtil with a path on AppConfig.IP, the callback and the request code. Most requests
 * carry the club id from UserUtil, either as clubId or inside the path. Nothing is cached between
 * calls, so each call reflects the currently stored club.
 */
package com.ny.android.business.business.impl;

import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.service.ManagerService;
import com.ny.android.business.manager.entity.ClubProductEntity;
import com.ny.android.business.manager.entity.newBill.CreateProductEntity;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

import java.util.ArrayList;

public class ManagerServiceImpl implements ManagerService {
    @Override
    public void clubCouponType(RequestCallback2 callback, int requestCode, String type) {
        // The caller's type string is sent unchanged next to clubId.
        Params params = new Params("clubId", UserUtil.getClubId());
        params.put("type", type);
        OkHttpUtil.get(AppConfig.IP + "club/coupon/config", params, callback, requestCode);
    }

    @Override
    public void userInfoByMobile(RequestCallback2 callback, int requestCode, String key) {
        // Looks a user up by the raw key sent as mobile, with no club id.
        Params params = new Params("mobile", key);
        OkHttpUtil.get(AppConfig.IP + "user/detail/mobile", params, callback, requestCode);
    }

    @Override
    public void clubCouponRecord(RequestCallback2 callback, int requestCode, int pageNo) {
        Params params = new Params();
        // Paging fields come from Params.putPagination; no club id is added.
        params.putPagination(pageNo);
        OkHttpUtil.get(AppConfig.IP + "club/coupon/list", params, callback, requestCode);
    }

    @Override
    public void clubCoupon(RequestCallback2 callback, int requestCode, String userMobiles, String type, String discount, String days) {
        // All four values are sent as given, with no null checks, and the days argument goes out
        // under the name validDay.
        Params params = new Params();
        params.put("userMobiles", userMobiles);
        params.put("type", type);
        params.put("discount", discount);
        params.put("validDay", days);
        OkHttpUtil.post(AppConfig.IP + "club/coupon/grant", params, callback, requestCode);
    }

    @Override
    public void clubProductCategory(RequestCallback2 callback, int requestCode) {
        Params params = new Params();
        params.put("clubId", UserUtil.getClubId());
        OkHttpUtil.get(AppConfig.IP + "club/product/category", params, callback, requestCode);
    }

    @Override
    public void clubProductList(RequestCallback2 callback, int requestCode, String categoryId) {
        Params params = new Params();
        params.put("clubId", UserUtil.getClubId());
        // A null id, one NullUtil rejects, or "0" omits the filter; for example, categoryId "0"
        // sends only clubId.
        if (NullUtil.isNotNull(categoryId) && !categoryId.equals("0")) {
            params.put("categoryId", categoryId);
        }
        OkHttpUtil.get(AppConfig.IP + "club/product/list", params, callback, requestCode);
    }

    @Override
    public void clubProductRefundRecord(RequestCallback2 callback, int requestCode, String categoryId) {
        Params params = new Params();
        params.put("clubId", UserUtil.getClubId());
        // Same "0"-means-no-filter rule as clubProductList, applied to the product flow records.
        if (NullUtil.isNotNull(categoryId) && !categoryId.equals("0")) {
            params.put("categoryId", categoryId);
        }
        OkHttpUtil.get(AppConfig.IP + "club/product/flow", params, callback, requestCode);
    }

    @Override
    public void clubAddProductType(RequestCallback2 callback, int requestCode, String category) {
        Params params = new Params();
        params.put("clubId", UserUtil.getClubId());
        params.put("name", category);
        OkHttpUtil.post(AppConfig.IP + "club/product/category", params, callback, requestCode);
    }

    @Override
    public void clubDelectProductType(RequestCallback2 callback, int requestCode, String categoryId) {
        Params params = new Params();
        params.put("clubId", UserUtil.getClubId());
        params.put("categoryId", categoryId);
        // Category add and delete both post form params; delete uses its own /delete path rather
        // than an HTTP DELETE.
        OkHttpUtil.post(AppConfig.IP + "club/product/category/delete", params, callback, requestCode);
    }

    @Override
    public void clubProductDetail(RequestCallback2 callback, int requestCode, String productId, String productQrCode, boolean isReturn) {
        Params params = new Params();
        params.put("clubId", UserUtil.getClubId());
        // Lookup can be by product id, by bar code, or both; each is added only when present, and
        // with neither, only clubId is sent.
        if (NullUtil.isNotNull(productId)) {
            params.put("clubProductId", productId);
        }
        if (NullUtil.isNotNull(productQrCode)) {
            params.put("barCode", productQrCode);
        }
        // record=1 is added only for the return flow; otherwise the field is absent, not 0.
        if (isReturn) {
            //退货
            params.put("record", 1);
        }
        OkHttpUtil.get(AppConfig.IP + "club/product/detail", params, callback, requestCode);
    }

    @Override
    public void clubProductDelete(RequestCallback2 callback, int requestCode, String clubProductId) {
        Params params = new Params();
        // Product delete also posts to a /delete path with the product id and club id.
        params.put("clubProductId", clubProductId);
        params.put("clubId", UserUtil.getClubId());
        OkHttpUtil.post(AppConfig.IP + "club/product/delete", params, callback, requestCode);
    }

    @Override
    public void clubProductChange(RequestCallback2 callback, int requestCode, ArrayList<ClubProductEntity> entities) {
        // Edits use PUT and additions use POST on the same club product path; the change call
        // sends a JSON array, and the add call sends a single object.
        OkHttpUtil.putJson(AppConfig.IP + "club/" + UserUtil.getClubId() + "/product", GsonUtil.to(entities), callback, requestCode);
    }

    @Override
    public void clubProductAdd(RequestCallback2 callback, int requestCode, ClubProductEntity clubProductEntity) {
        OkHttpUtil.postJson(AppConfig.IP + "club/" + UserUtil.getClubId() + "/product", GsonUtil.to(clubProductEntity), callback, requestCode);
    }

    @Override
    public void clubProductReturn(RequestCallback2 callback, int requestCode, ArrayList<ClubProductEntity> entities) {
        // Returns post the whole entity list to the refund sub-path under the same club id.
        OkHttpUtil.postJson(AppConfig.IP + "club/" + UserUtil.getClubId() + "/product/refund", GsonUtil.to(entities), callback, requestCode);
    }

    @Override
    public void createProductPetailScanQr(RequestCallback2 callback, int requestCode, ArrayList<CreateProductEntity> dataArray) {
        // The retail scan order is built from the serialized list alone, with no club id in the
        // path or body.
        OkHttpUtil.postJson(AppConfig.IP + "order/create/product/retail/scan/qr", GsonUtil.to(dataArray), callback, requestCode);
    }

    @Override
    public void orderPayOffline(RequestCallback2 callback, int requestCode, String orderNo, String amount) {
        Params params = new Params();
        params.put("orderNo", orderNo);
        params.put("amount", amount);
        // amount is passed as the caller's string, with no parsing or formatting here.
        OkHttpUtil.post(AppConfig.IP + "order/pay/offline", params, callback, requestCode);
    }

    @Override
    public void getCodeOrderCreate(RequestCallback2 callback, int requestCode, String token) {
        // Only the token is sent to create the order.
        Params params = new Params("token", token);
        OkHttpUtil.post(AppConfig.IP + "order/create", params, callback, requestCode);
    }

    @Override
    public void getQrcodeAnalysis(RequestCallback2 callback, int requestCode, String imgData) {
        Params params = new Params();
        params.put("qrcode", imgData);
        // The scanned qrcode string is sent as a GET query here, while the cashier login below
        // posts it together with clubId.
        OkHttpUtil.get(AppConfig.IP + "appconfig/qrcode/analysis", params, callback, requestCode);
    }

    @Override
    public void getStaffLoginCashierQrcode(RequestCallback2 callback, int requestCode, String imgData) {
        Params params = new Params();
        params.put("qrcode", imgData);
        params.put("clubId", UserUtil.getClubId());
        OkHttpUtil.post(AppConfig.IP + "club/staff/login/cashier/qrcode", params, callback, requestCode);
    }

    @Override
    public void clubTableBill(RequestCallback2 callback, int requestCode, String tableBillId, String playerId) {
        Params params = new Params();
        params.put("billId", tableBillId);
        // billId has no null check, while playerId is added only when NullUtil reports it
        // non-null.
        if (NullUtil.isNotNull(playerId)) {
            params.put("playerId", playerId);
        }
        OkHttpUtil.get(AppConfig.IP + "club/table/bill/detail", params, callback, requestCode);
    }

    @Override
    public void clubaccountStaff(RequestCallback2 callback, int requestCode) {
        Params params = new Params();
        params.put("clubId", UserUtil.getClubId());
        OkHttpUtil.get(AppConfig.IP + "club/staff/list", params, callback, requestCode);
    }

}
