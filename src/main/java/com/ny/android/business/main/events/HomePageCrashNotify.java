/*
 * Carries a text payload and a creation date string, both supplied to the constructor.
 */
package com.ny.android.business.main.events;

public class HomePageCrashNotify {
    public  String context;
    public  String createDate;

    public HomePageCrashNotify(String context, String createDate) {
        this.context = context;
        this.createDate = createDate;
    }
}
