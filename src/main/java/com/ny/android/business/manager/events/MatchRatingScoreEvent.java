/*
 * Wraps a ClubTableEntity for the event bus; TableFragment receives it as a sticky event and
 * reloads its tables.
 */
package com.ny.android.business.manager.events;

import com.ny.android.business.table.entity.ClubTableEntity;

public class MatchRatingScoreEvent {
    public ClubTableEntity clubTableEntity;

    public MatchRatingScoreEvent(ClubTableEntity clubTableEntity) {
        this.clubTableEntity = clubTableEntity;
    }
}
