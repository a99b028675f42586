/*
 * Wraps a ChangeTableEntity for the event bus; TableFragment reloads its table list whenever one
 * arrives.
 */
package com.ny.android.business.manager.events;

import com.ny.android.business.manager.entity.ChangeTableEntity;

public class TableChangeEvent {
    public ChangeTableEntity changeTableEvent;

    public TableChangeEvent(ChangeTableEntity changeTableEnty) {
        this.changeTableEvent = changeTableEnty;
    }
}
