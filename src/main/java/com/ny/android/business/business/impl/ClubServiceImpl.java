/*
 * Sends club profile, picture, service, account and pricing requests. Like the other service
 * classes, it reads the club id from UserUtil on each call and hands the URL, params or a Gson
 * JSON body, the callback and the request code to OkHttpUtil. The monthly sales income request is
 * not sent here; it is routed through the account service from SMFactory. Several pricing methods
 * send an isK8 flag as 1 or 0, and two of them drop priceId when it is true.
 */
package com.ny.android.business.business.impl;

import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.business.service.ClubService;
import com.ny.android.business.club.entity.UpLoadPriceEntity;
import com.ny.android.business.club.entity.clubEntity.ClubNewEntity;
import com.ny.android.business.club.entity.clubEntity.ClubServiceEntity;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

import java.util.ArrayList;

public class ClubServiceImpl implements ClubService {
    @Override
    public void getClubDetail(RequestCallback2 callback, int requestCode) {
        Params params = new Params();
        // clubId is added only when present, so the detail request goes out without it when no
        // club is stored.
        if (NullUtil.isNotNull(UserUtil.getClubId())) {
            params.put("clubId", UserUtil.getClubId());
        }
        OkHttpUtil.get(AppConfig.IP + "club/detail", params, callback, requestCode);
    }

    @Override
    public void confirmClubInfo(RequestCallback2 callback, int requestCode) {
        Params params = new Params("clubId", UserUtil.getClubId());
        OkHttpUtil.post(AppConfig.IP + "club/confirmation/post", params, callback, requestCode);
    }

    @Override
    public void getClubServiceEdit(RequestCallback2 callback, int requestCode, ArrayList<ClubServiceEntity> clubServiceEntities) {
        // The club id is put into the path, and the list is serialized whole as a JSON array body.
        OkHttpUtil.postJson(AppConfig.IP + "club/" + UserUtil.getClubId() + "/service", GsonUtil.to(clubServiceEntities), callback, requestCode);
    }

    @Override
    public void getClubPicture(RequestCallback2 callback, int requestCode) {
        Params params = new Params("clubId", UserUtil.getClubId());
        OkHttpUtil.get(AppConfig.IP + "club/picture", params, callback, requestCode);
    }

    @Override
    public void getClubService(RequestCallback2 callback, int requestCode) {
        Params params = new Params("clubId", UserUtil.getClubId());
        OkHttpUtil.get(AppConfig.IP + "club/service", params, callback, requestCode);
    }

    @Override
    public void changeClubInfo(RequestCallback2 callback, int requestCode, ClubNewEntity clubInfoEntity) {
        // Same path as getClubDetail, but posted with the entity as JSON instead of read with
        // query params.
        OkHttpUtil.postJson(AppConfig.IP + "club/detail", GsonUtil.to(clubInfoEntity), callback, requestCode);
    }

    @Override
    public void getClubTotalIncomeAndWithdrawalAmount(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "account/club/account", callback, requestCode);
    }

    @Override
    public void getClubExclusivesSalesVolume(RequestCallback2 callback, int requestCode) {
        Params params = new Params("clubId", UserUtil.getClubId());
        OkHttpUtil.get(AppConfig.IP + "order/club/exclusivecard/count", params, callback, requestCode);
    }

    @Override
    public void getClubMonthsSalesIncomes(RequestCallback2 callback, int requestCode, int pageNo) {
        // Delegates to AccountService.getClubIncome with type YearOfMonth, value "10" and
        // AppConfig's page size, so that method's field rules apply.
        SMFactory.getAccountService().getClubIncome(callback, requestCode, "YearOfMonth", String.valueOf(10), pageNo, AppConfig.pageSize);
    }

    @Override
    public void getClubWithdrawAccount(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "account/club/staff/bankcard", callback, requestCode);
    }

    @Override
    public void getClubPrice(RequestCallback2 callback, int requestCode) {
        Params params = new Params();
        // isK8 is fixed to the string "0" here, while the other pricing calls send the int 0 or 1.
        params.put("isK8", "0");
        params.put("clubId", UserUtil.getClubId());
        // The club id is carried in the path of this request as well.
        OkHttpUtil.get(AppConfig.IP + "club/price/" + UserUtil.getClubId(), params, callback, requestCode);
    }

    @Override
    public void updateClubPrice(RequestCallback2 callback, int requestCode, UpLoadPriceEntity clubPriceEntity) {
        OkHttpUtil.postJson(AppConfig.IP + "club/price", GsonUtil.to(clubPriceEntity), callback, requestCode);
    }

    @Override
    public void deleteClubPrice(RequestCallback2 callback, int requestCode, String priceId) {
        Params params = new Params("priceId", priceId);
        // Deletion is a form POST to a separate delete path, not an HTTP DELETE.
        OkHttpUtil.post(AppConfig.IP + "club/price/delete", params, callback, requestCode);
    }

    @Override
    public void getClubPriceRelationTable(RequestCallback2 callback, int requestCode, String priceId, boolean isK8) {
        Params params = new Params("priceId", priceId);
        // The boolean becomes 1 or 0; priceId is sent in both cases here, unlike in relateTable
        // and clubTableTypeStatus.
        params.put("isK8", isK8 ? 1 : 0);
        OkHttpUtil.get(AppConfig.IP + "club/table/price", params, callback, requestCode);
    }

    @Override
    public void relateTable(RequestCallback2 callback, int requestCode, String priceId, boolean isK8, String tableIds) {
        Params params = new Params("clubId", UserUtil.getClubId());
        params.put("tableIds", tableIds);
        // priceId is sent only when isK8 is false; when it is true, only clubId, tableIds and
        // isK8=1 are posted.
        if (!isK8) {
            params.put("priceId", priceId);
        }
        params.put("isK8", isK8 ? 1 : 0);
        OkHttpUtil.post(AppConfig.IP + "club/table/ref/price", params, callback, requestCode);
    }

    @Override
    public void clubTableTypeStatus(RequestCallback2 callback, int requestCode, String tableId, String priceId, boolean isK8) {
        Params params = new Params();
        params.put("tableId", tableId);
        // Same rule as relateTable: priceId is dropped when isK8 is true, so isK8=true sends only
        // tableId and isK8=1.
        if (!isK8) {
            params.put("priceId", priceId);
        }
        params.put("isK8", isK8 ? 1 : 0);
        OkHttpUtil.get(AppConfig.IP + "club/table/price/check", params, callback, requestCode);
    }
}
