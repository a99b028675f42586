package com.ny.android.business.manager.entity;

import java.io.Serializable;

/**
 * 选手信息
 * Serializable, so ClubTableBillEntity can write its players list to a Parcel.
 */
public class ClubTablePlayersEntity implements Serializable {

    /**
     * The only field of a player entry held in ClubTableBillEntity.players.
     */
    public String nickname;
}
