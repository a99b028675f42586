/*
 * Declares the table and match-rating operations implemented by TableServiceImpl.
 */
package com.ny.android.business.business.service;

import com.ny.android.business.base.request.RequestCallback2;

public interface TableService {

    /**
     * Parameter names differ from the implementation, for example what here and code there, but
     * Java matches arguments by position only.
     */
    void getAllTablesForMatchRating(RequestCallback2 callback, int what, String ratingGameTableStatus);

    void getTableDetailForMatchRating(RequestCallback2 callback, int what, String gameId, int page);

    void clubTableOpen(RequestCallback2 callback, int what, String tableId,String priceId);

    /**
     * The table id is sent under the key tableId.
     */
    void clubTableStatus(RequestCallback2 callback, int code, String tableId);

    void getClubTable(RequestCallback2 callback, int code);

    /**
     * pageNo is the page of unpaid bills to fetch.
     */
    void matchRatingBillUnpaid(RequestCallback2 callback, int code, int pageNo);

    void getTableBillWaitPayCount(RequestCallback2 callback, int what);

    void closeTable(RequestCallback2 callback, int where, String billId);

    /**
     * gameRecordId may be null or empty; the implementation then leaves it out.
     */
    void score(RequestCallback2 callback, int where, String gameRecordId,String tableId, String winUserId, int winBilliardsCount, String gameId);

    /**
     * scoreVoice is the voice URL saved against the given game record.
     */
    void SaveRatingGameRecordVoice(RequestCallback2 callback, int code, String scoreVoice, String gameRecordId);

    void clubPrice(RequestCallback2 callback, int code, String tableId);

    void clubMatchRatingError(RequestCallback2 callback, int code, String GameId);

    void getMatchRatingTableInfo(RequestCallback2 callback, int code, String tableId);
}
