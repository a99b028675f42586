/*
 * Plain data holder pairing a club income amount with its creation date string.
 */
package com.ny.android.business.account.entity;

public class TurnoverEntity {
        public double clubIncome;
        public String createDate;
}
