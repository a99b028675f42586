/*
 * Provides the 49 half-hour time labels from 00:00 to 24:00 and works with them by position: it
 * finds a label's index and lists the labels covered by a start and end time. Each call to
 * getAllDate builds a fresh list and also stores it in the static data field. The other methods
 * read the labels only through their own local copies.
 */
package com.ny.android.business.util;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 一天的时间段的共用班的方法
 */

public class OneDayDateUtils {
    private static ArrayList<String> data;

    /**
     * 获取一天的时间
     *
     * @return
     */
    public static ArrayList<String> getAllDate() {
        // The list is rebuilt on every call, so a caller may change the returned list without
        // affecting later calls.
        data = new ArrayList<>();
        data.clear();
        data.add("00:00");
        data.add("00:30");
        data.add("01:00");
        data.add("01:30");
        data.add("02:00");
        data.add("02:30");
        data.add("03:00");
        data.add("03:30");
        data.add("04:00");
        data.add("04:30");
        data.add("05:00");
        data.add("05:30");
        data.add("06:00");
        data.add("06:30");
        data.add("07:00");
        data.add("07:30");
        data.add("08:00");
        data.add("08:30");
        data.add("09:00");
        data.add("09:30");
        data.add("10:00");
        data.add("10:30");
        data.add("11:00");
        data.add("11:30");
        data.add("12:00");
        data.add("12:30");
        data.add("13:00");
        data.add("13:30");
        data.add("14:00");
        data.add("14:30");
        data.add("15:00");
        data.add("15:30");
        data.add("16:00");
        data.add("16:30");
        data.add("17:00");
        data.add("17:30");
        data.add("18:00");
        data.add("18:30");
        data.add("19:00");
        data.add("19:30");
        data.add("20:00");
        data.add("20:30");
        data.add("21:00");
        data.add("21:30");
        data.add("22:00");
        data.add("22:30");
        data.add("23:00");
        data.add("23:30");
        data.add("24:00");
        return data;
    }

    //获取time的array的索引

    public static int getDateIndex(String time) {
        // Returns the index of an exact label match, so 01:30 gives 3. An unknown label, such as
        // 1:30 without the leading zero, also returns 0, the same as 00:00.
        ArrayList<String> data = getAllDate();
        for (int i = 0; i < getAllDate().size(); i++) {
            if (data.get(i).equals(time)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 根据开始和结束时间获取选中的时间
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static ArrayList<String> getSelectDateList(String startTime, String endTime) {
        ArrayList<String> data = getAllDate();
        int startIndex = 0;
        int endIndex = 0;
        // The map mirrors index to label, and the loops below read labels from it.
        HashMap<Integer, String> hashMap = Maps.newHashMap();
        ArrayList<String> cloneDate = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            hashMap.put(i, data.get(i));
            // A start or end label that is not in the list leaves its index at 0, which is 00:00.
            if (startTime.equals(data.get(i))) {
                startIndex = i;
            }
            if (endTime.equals(data.get(i))) {
                endIndex = i;
            }
        }
        /***
         *如果跨越23:00-0:00的情况，如23:00-1:00
         */
        if (endIndex < startIndex) {
            /****
             * 先取第一部分
             */
            for (int i = startIndex + 1; i < data.size() - 1; i++) {
                // For "23:00" to "01:00", this part adds 23:30 and stops before 24:00. The next
                // loop then adds 00:00, 00:30 and 01:00, so midnight appears once.
                cloneDate.add(hashMap.get(i));
            }
            /*****
             * 再取第二部分
             */
            for (int i = 0; i <=endIndex; i++) {
                cloneDate.add(hashMap.get(i));
            }
        } else {
            /***
             * 默认开始时间在结束时间之前的情况
             */
            for (int i = startIndex + 1; i <=endIndex; i++) {
                // The start slot is excluded and the end slot included: 08:00 to 10:00 gives
                // 08:30, 09:00, 09:30 and 10:00, and an equal start and end give an empty list.
                cloneDate.add(hashMap.get(i));
            }
        }
        return cloneDate;
    }
}
