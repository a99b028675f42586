/*
 * Static helpers that turn doubles into price strings through BigDecimal, shorten names, and test
 * strings against phone, URL, path and extension patterns. No method depends on another's state;
 * the boolean checks return false on null, while nameOmit passes null back unchanged.
 */
package com.zalneto.android.core.util;

import com.zalneto.android.core.base.config.AppConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串工具：金额格式化、名称截取、校验。
 */
public class StringUtil {

    /**
     * Currency sign that formatPriceStr and formatPriceRemainStr put in front of the number.
     */
    private static final String PRICE_UNIT = "￥";

    /**
     * 金额，带单位，两位小数，例如 ￥12.50
     */
    public static String formatPriceStr(double price) {
        // Rounds half up through keep2Decimal; for example, 12.5 gives ￥12.50 and 3.005 gives
        // ￥3.01.
        return PRICE_UNIT + keep2Decimal(price);
    }

    public static String formatPriceStr(String price) {
        // Parsing happens first, so null throws NullPointerException and non-numeric text throws
        // NumberFormatException.
        return formatPriceStr(Double.parseDouble(price));
    }

    /**
     * 金额，不带单位，两位小数，例如 12.50
     */
    public static String formatPriceStrNoUnit(double price) {
        return keep2Decimal(price);
    }

    /**
     * 金额，带单位，保留原有小数位（去掉末尾的 0），例如 ￥12.5
     */
    public static String formatPriceRemainStr(double price) {
        // BigDecimal.valueOf goes through Double.toString, so 12.50 becomes 12.5 after stripping.
        BigDecimal value = BigDecimal.valueOf(price).stripTrailingZeros();
        // A whole number such as 100.0 strips to 1E+2 with scale -2; resetting the scale to 0
        // gives 100 with no exponent form.
        if (value.scale() < 0) {
            value = value.setScale(0);
        }
        return PRICE_UNIT + value.toPlainString();
    }

    /**
     * 保留两位小数（四舍五入）
     */
    public static String keep2Decimal(double value) {
        // BigDecimal.valueOf uses the shortest decimal string of the double, so 2.675 rounds to
        // 2.68 instead of following its binary value 2.67499….
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 保留一位小数（四舍五入）
     */
    public static String keep1Decimal(double value) {
        // Same approach to one place; for example, 0.25 gives 0.3 and 7 gives 7.0.
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 名称超过 maxLength 个字符时截取并以 ... 结尾
     */
    public static String nameOmit(String name, int maxLength) {
        // length counts UTF-16 chars; for example, "abcdef" with maxLength 4 gives "abcd...", and
        // "abcd" comes back unchanged.
        if (name != null && name.length() > maxLength) {
            return name.substring(0, maxLength) + "...";
        }
        return name;
    }

    /**
     * 11 位、以 1 开头的手机号
     */
    public static boolean checkPhoneNum(String phone) {
        // matches requires the whole string to fit: 13800000000 passes, while a 10- or 12-digit
        // number, or one starting with 2, fails.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * 本地文件路径
     */
    public static boolean isLocalPath(String path) {
        return path != null && (path.startsWith("/") || path.startsWith("file://"));
    }

    public static boolean isGif(String url) {
        // Lower-casing is only for the comparison, so ".GIF" matches, but a query string after the
        // extension makes the test fail.
        return url != null && url.toLowerCase().endsWith(".gif");
    }

    /**
     * 七牛存储的图片地址（上传服务器的基础地址下）
     */
    public static boolean isQiniuUrl(String url) {
        // True only when the string starts with the AppConfig.IP_STATIC prefix.
        return url != null && url.startsWith(AppConfig.IP_STATIC);
    }
}
