/*
 * Issues the table requests of the club app: listing tables and their prices, opening and closing
 * tables, unpaid bills, and match-rating games with their scores, voice records and error reports.
 * Each method fills a Params set, adds the club id from UserUtil where the endpoint takes one, and
 * hands the callback and code to OkHttpUtil. The class keeps no fields, so its methods can be
 * called in any order.
 */
package com.ny.android.business.business.impl;

import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.service.TableService;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

public class TableServiceImpl implements TableService {

    /**
     * The club id is read from UserUtil at call time, so this sends whatever UserUtil holds at
     * that moment.
     */
    @Override
    public void getAllTablesForMatchRating(RequestCallback2 callback, int code, String ratingGameTableStatus) {
        Params p = new Params("clubId", UserUtil.getClubId());
        p.put("status", ratingGameTableStatus);
        OkHttpUtil.get(AppConfig.IP + "club/match/rating/merchant/table", p, callback, code);
    }

    /**
     * gameId is left out when it is null or empty, and the page number is sent under current, not
     * pageNo.
     */
    @Override
    public void getTableDetailForMatchRating(RequestCallback2 callback, int code, String gameId, int page) {
        Params p = new Params();
        if (NullUtil.isNotNull(gameId)) {
            p.put("gameId", gameId);
        }
        p.put("current", page);
        OkHttpUtil.get(AppConfig.IP + "club/match/rating/detail", p, callback, code);
    }

    /**
     * Opening needs both the table id and the chosen price id; neither is checked here.
     */
    @Override
    public void clubTableOpen(RequestCallback2 callback, int code,String tableId,String priceId) {
        Params p = new Params();
        p.put("tableId",tableId);
        p.put("priceId",priceId);
        OkHttpUtil.post(AppConfig.IP + "club/table/open", p, callback, code);
    }

    @Override
    public void clubTableStatus(RequestCallback2 callback, int code,String tableId) {
        Params p = new Params("tableId",tableId);
        OkHttpUtil.post(AppConfig.IP + "club/table/status", p, callback, code);
    }

    @Override
    public void getClubTable(RequestCallback2 callback, int code) {
        Params p = new Params("clubId",UserUtil.getClubId());
        OkHttpUtil.get(AppConfig.IP + "club/table/list", p, callback, code);
    }

    /**
     * Paging is handled by the Params(int) constructor, and no other filter is added.
     */
    @Override
    public void matchRatingBillUnpaid(RequestCallback2 callback, int code, int pageNo) {
        Params p = new Params(pageNo);
        OkHttpUtil.get(AppConfig.IP + "club/table/bill/waitPay", p, callback, code);
    }

    /**
     * Uses the overload without Params, so the count is fetched with no query arguments.
     */
    @Override
    public void getTableBillWaitPayCount(RequestCallback2 callback, int code) {
        OkHttpUtil.get(AppConfig.IP + "club/table/bill/waitPay/count", callback, code);
    }

    /**
     * A table is closed by its bill id, not its table id.
     */
    @Override
    public void closeTable(RequestCallback2 callback, int code, String billId) {
        Params p = new Params("billId", billId);
        OkHttpUtil.post(AppConfig.IP + "club/table/close", p, callback, code);
    }

    /**
     * gameRecordId is added only when NullUtil finds it present. winBilliardsCount is put as an
     * int, and clubId comes from UserUtil rather than from the caller.
     */
    @Override
    public void score(RequestCallback2 callback, int code, String gameRecordId,String tableId, String winUserId, int winBilliardsCount,String gameId) {
        Params p = new Params("tableId", tableId);
        if (NullUtil.isNotNull(gameRecordId)) {
             p.put("gameRecordId", gameRecordId);
        }
        p.put("winUserId", winUserId);
        p.put("winBilliardsCount", winBilliardsCount);
        p.put("clubId", UserUtil.getClubId());
        p.put("gameId", gameId);
        OkHttpUtil.post(AppConfig.IP + "club/match/rating/score", p, callback, code);
    }

    /**
     * The voice recording is posted as voiceUrl and linked to the given game record.
     */
    @Override
    public void SaveRatingGameRecordVoice(RequestCallback2 callback, int code, String scoreVoice,String gameRecordId) {
        Params p = new Params();
        p.put("voiceUrl",scoreVoice);
        p.put("gameRecordId",gameRecordId);
        OkHttpUtil.post(AppConfig.IP + "club/match/rating/game/record/voice", p, callback, code);
    }

    /**
     * The club id is part of the path rather than a parameter, and isK8 is always sent as the
     * string "1".
     */
    @Override
    public void clubPrice(RequestCallback2 callback, int code,String tableId) {
        Params p = new Params();
        p.put("tableId",tableId);
        p.put("isK8","1");
        OkHttpUtil.get(AppConfig.IP + "club/price/" + UserUtil.getClubId(), p, callback, code);
    }

    /**
     * A match-rating error is reported by game id alone.
     */
    @Override
    public void clubMatchRatingError(RequestCallback2 callback, int code, String gameId) {
        Params p = new Params();
        p.put("gameId",gameId);
        OkHttpUtil.post(AppConfig.IP+"club/match/rating/error",p,callback,code);
    }


    @Override
    public void getMatchRatingTableInfo(RequestCallback2 callback, int code, String tableId) {
        Params p = new Params();
        p.put("tableId",tableId);
        OkHttpUtil.get(AppConfig.IP+"club/match/rating/table/info",p,callback,code);
    }

}
