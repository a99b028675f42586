/*
 * Formats billing-record amounts and product counts, some as HTML rendered with the inherited
 * getTextFromHtml, using StringUtil.formatPriceStr for every price. Parameter meanings differ: the
 * first two price methods treat manoy as a total that already includes wine, while
 * getTableAndDrinkPrice4 treats manoy as the table fee alone.
 */
package com.ny.android.business.util;

import android.widget.TextView;

import com.zalneto.android.core.util.StringUtil;

public class HtmlUtil extends com.zalneto.android.core.util.HtmlUtil {
    /**
     * 设置销售商品个被赠送商品描述
     *
     * @param textView
     * @param head
     * @param count
     */
    public static void setRecordProducts(TextView textView, String head, String count) {
        // head is placed before the font tag as is, and only count is coloured.
        String str = head + "<font color='#fb6c27'>" + count + "</font>";
        textView.setText(getTextFromHtml(str));
    }

    /**
     * 设置计费记录里面的台费加酒水（总台费）
     *
     * @param manoy 总共的金额
     * @param wine  酒水费用
     * @return
     */
    public static String getTableAndDrinkPrice(double manoy, double wine) {
        // The table fee is total minus drinks; for example, manoy 100 and wine 30 give table 70
        // and drinks 30.
        double tableMoney = manoy - wine;
        return String.format("(台费:%s  酒水:%s)", StringUtil.formatPriceStr(Double.valueOf(tableMoney)), StringUtil.formatPriceStr(Double.valueOf(wine)));

    }

    /**
     * 设置计费记录 台费加酒水
     *
     * @param manoy 总共的金额
     * @param wine  酒水费用
     * @return
     */
    public static String getTableAndDrinkPrice1(double manoy, double wine) {
        double tableMoney = manoy - wine;
        // Same split as above, but the total is shown first: for 100 and 30 it gives original
        // price 100, then table 70 and drinks 30, each as formatted by formatPriceStr.
        return String.format("订单原价:%s(台费:%s %s)", StringUtil.formatPriceStr(Double.valueOf(manoy)), StringUtil.formatPriceStr(Double.valueOf(tableMoney)),
                "酒水:" + StringUtil.formatPriceStr(Double.valueOf(wine)));

    }

    public static CharSequence getTableAndDrinkPrice4(double manoy, double wine) {
        // Here the income total is manoy plus wine; for example, 70 and 30 show 100 in a big font,
        // followed by table 70 and drinks 30.
        return getTextFromHtml("收入" + ":<big>" + StringUtil.formatPriceStr(manoy + wine) + "</big>"
                + "(台费:" + StringUtil.formatPriceStr(manoy) + "  酒水:" + StringUtil.formatPriceStr(wine) + ")");

    }

}
