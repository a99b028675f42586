/*
 * Wraps a ClubTableEntity for the event bus; TableFragment reloads its table list whenever one
 * arrives.
 */
package com.ny.android.business.manager.events;

import com.ny.android.business.table.entity.ClubTableEntity;

public class TableOpenEvent {
    public ClubTableEntity clubTableEntity;

    public TableOpenEvent(ClubTableEntity clubTableEntity){
        this.clubTableEntity = clubTableEntity;
    }
}
