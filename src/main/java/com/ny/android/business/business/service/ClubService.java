/*
 * Declares club-profile operations: details and pictures, table prices and the tables linked to
 * them, the withdrawal account, sales and income figures, and club service entries. Each method
 * takes a RequestCallback2 and an int code.
 */
package com.ny.android.business.business.service;

import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.club.entity.UpLoadPriceEntity;
import com.ny.android.business.club.entity.clubEntity.ClubNewEntity;
import com.ny.android.business.club.entity.clubEntity.ClubServiceEntity;

import java.util.ArrayList;

public interface ClubService {

    void getClubDetail(RequestCallback2 callback, int code);

    void getClubPicture(RequestCallback2 callback, int code);

    void updateClubPrice(RequestCallback2 callback, int code, UpLoadPriceEntity model);

    void deleteClubPrice(RequestCallback2 callback, int code, String priceId);

    /**
     * isK8 is a boolean here, while TableServiceImpl.clubPrice sends isK8 as the string "1".
     */
    void clubTableTypeStatus(RequestCallback2 callback, int code,String tableId, String priceId,boolean isK8);

    void getClubPrice(RequestCallback2 callback, int code);

    void getClubPriceRelationTable(RequestCallback2 callback, int code, String priceId,boolean isK8);

    /**
     * The table ids arrive as one String, not as a list.
     */
    void relateTable(RequestCallback2 callback, int code, String priceId, boolean isK8,String tableIds);

    void getClubWithdrawAccount(RequestCallback2 callback, int code);

    void confirmClubInfo(RequestCallback2 callback, int code);

    void getClubExclusivesSalesVolume(RequestCallback2 callback, int code);

    void getClubMonthsSalesIncomes(RequestCallback2 callback, int code, int pageNo);

    void getClubTotalIncomeAndWithdrawalAmount(RequestCallback2 callback, int code);

    /**
     * The changed club data is passed as one ClubNewEntity.
     */
    void changeClubInfo(RequestCallback2 callback, int code, ClubNewEntity newClubEntity);

    void getClubService(RequestCallback2 callback, int code);

    /**
     * The service entries are passed as one whole ArrayList.
     */
    void getClubServiceEdit(RequestCallback2 callback, int code, ArrayList<ClubServiceEntity> addserviceEntityList);
}
