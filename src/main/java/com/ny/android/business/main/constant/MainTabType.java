/*
 * Pairs the tab keys 0, 1 and 2, by list position, with their display labels.
 */
package com.ny.android.business.main.constant;

import com.google.common.collect.ImmutableList;

public interface MainTabType {
    /**
     * 0=周数据。1=挑战中，2=收款
     */
    ImmutableList<Integer> keys = ImmutableList.of(0, 1, 2);
    ImmutableList<String> values = ImmutableList.of("周数据", "挑战中", "收款");
}
