/*
 * Adds amount-input checks and a width-limited string helper to the core ShowUtil; the checks show
 * short toasts for bad input instead of throwing.
 */
package com.ny.android.business.util;

import android.content.Context;
import android.text.TextUtils;

import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

import java.io.UnsupportedEncodingException;

public class ShowUtil extends com.zalneto.android.core.util.ShowUtil {


	/** 检测金额和台费合法性
	 * @param context
	 * @param amount
	 */
	public static double setNumComplyRule(Context context,Object amount) {
		// Returns 0 for empty text, and also returns 0 after a toast for text starting with '.'. A
		// trailing dot is dropped before parsing, so "12." gives 12.0.
		double result = 0;

		String s = amount.toString();
		if (!TextUtils.isEmpty(s)) {
			if (s.charAt(0) == '.') {
				SToast.showShort(context, "请输入正确金额");
			} else {
				if (s.charAt(s.length() - 1) == '.') {
					result = Double.parseDouble(s.substring(0, s.length() - 1));
				} else {
					result = Double.parseDouble(s);
				}
			}
		}

		return result;
	}
	/**
	 * Returns true only for non-empty text that neither starts nor ends with '.' and is not
	 * exactly "0"; each rejection shows its own toast.
	 */
	public static boolean NumComplyRule(Context context, String amount) {
		boolean result = false;
		String s = amount.toString();
		if (TextUtils.isEmpty(s)) {
			SToast.showShort(context, "台费不能为空");
		} else if (s.charAt(0) == '.') {
			SToast.showShort(context, "请输入正确金额");
		} else {
			if (s.charAt(s.length() - 1) == '.') {
				SToast.showShort(context, "请输入正确金额");
			} else if (s.equals("0")) {
				SToast.showShort(context, "金额不能为0");
			} else {
				result = true;
			}
		}
		return result;
	}

		/**
	 * 限制字符串显示长度，超出部分以...代替
	 */
	public static String stringLengthLimit(String str,int limitLen){

		// Stays null when str fails NullUtil.isNotNull. Width counts any character whose UTF-8
		// form is three bytes as 2 and every other character as 1. The string is cut before the
		// first character that pushes width past limitLen, so with limit 3, "ab中d" reaches 4 at 中
		// and gives "ab...".
		String result = null;
		if (NullUtil.isNotNull(str)){
			//取要截取字符串的长度
			int orignLen=str.length();
			int resultLen=0;
			//用来记录最终输出字符串的长度
			String currentChar;
			//用来记录正搜索到的字符串
			//逐字检索
			for(int i=0;i<orignLen;i++){
				currentChar=str.substring(i,i+1);
				//取得一个字符
				try{
					if(currentChar.getBytes("utf-8").length==3)resultLen+=2;
					else resultLen++;
					//取得该字符的byte[]长度,当长度为3时视为汉字,按2位计入长度
				}catch(UnsupportedEncodingException e){
					e.printStackTrace();
				}
				if(resultLen>limitLen){
					//当输出字符串超出限制长度时,终止循环
					result = str.substring(0,i) + "...";
					break;
				}
				result = str;
			}
			//得到被截取的字符串

		}
		return  result;
	}
}
