package com.ny.android.business.manager.entity;

/**
 * 选手信息
 */
public class ClubTablePlayersEntity {

    /**
     * The only field of a player entry held in ClubTableBillEntity.players.
     */
    public String nickname;
}
