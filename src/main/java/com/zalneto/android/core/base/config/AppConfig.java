package com.zalneto.android.core.base.config;

/**
 * 应用配置。
 * 服务器地址来自系统属性 "club.server"（以 "/" 结尾的基础地址），未设置时指向本机。
 */
public class AppConfig {

    /**
     * 服务器基础地址，调用方在其后拼接相对路径，例如 "club/staff/login"。
     */
    private static final String SERVER = System.getProperty("club.server", "http://127.0.0.1:8080/");

    /** 接口地址 */
    public static String IP = SERVER;
    /** 移动端网页地址 */
    public static String IP_M = SERVER;
    /** 静态页面地址 */
    public static String IP_STATIC = SERVER;

    /** 是否为调试版本 */
    public static boolean isDebug = false;

    /** 是否开启友盟统计（未配置友盟 key，关闭） */
    public static boolean isUmengStatistics = false;

    /** 网络环境：0 测试，1 UAT，2 正式 */
    public static int NetworkEnvironment = 2;

    /** 分页默认每页条数 */
    public static int pageSize = 10;
}
