/*
 * Event object carrying a message count, which is set once by the constructor and cannot be
 * changed afterwards.
 */
package com.ny.android.business.publics.entity;

public class NewHxMessageEvent {

    public NewHxMessageEvent(int messageCount) {
        this.messageCount = messageCount;
    }

    private int messageCount;
}
