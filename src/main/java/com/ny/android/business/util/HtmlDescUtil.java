/*
 * Builds HTML snippets for product stock and for delete-confirmation messages. Stock is set on a
 * TextView with its count coloured by level. The delete prompts return HTML strings with the title
 * highlighted, for the caller to render.
 */
package com.ny.android.business.util;

import android.widget.TextView;

public class HtmlDescUtil {

	public static void setProductCont(TextView textView, int cont){
		// Counts of 10 or more show in black, and anything lower, including 0 and negatives, shows
		// in red; for example 9 is red and 10 is black.
		if (cont >= 10) {
			textView.setText(HtmlUtil.getTextFromHtml("库存："+"<font color='#000000'>"+cont+"</font>"));
		} else {
			textView.setText(HtmlUtil.getTextFromHtml("库存："+"<font color='#ff0000'>"+cont+"</font>"));
		}
	}

	/**
	 * 设置删除商品的提示信息
	 */
	public static String setDelectProductMsg(String title){
		// The returned text is raw HTML; showing it in a TextView without HTML parsing would
		// display the font tags literally.
		return "即将删除" +
				"<font color='#fb6c27'>" +
				title +
				"</font>" +
				"条码商品,删除后数据将无法恢复,确认吗？";


	}
	/**
	 * 设置删除计费方案的提示信息
	 */
	public static String setDelectProjectMsg(String title){
		return "即将删除 " +
				"<font color='#fb6c27'>" +
				title +
				"</font>" +
				"计费方案，删除该方案之后，该方案所关联的所有球台将被空置，确认吗？";

	}
}
