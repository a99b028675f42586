/*
 * Holds one instance of each of eight request services. All of them are created when the class is
 * initialized and kept in static final fields. Each getter returns that same object, so every
 * activity and fragment that calls it shares one service.
 */
package com.ny.android.business.business;

import com.ny.android.business.business.impl.AccountServiceImpl;
import com.ny.android.business.business.impl.ClubServiceImpl;
import com.ny.android.business.business.impl.ManagerServiceImpl;
import com.ny.android.business.business.impl.MyQiNiuServiceImpl;
import com.ny.android.business.business.impl.OrderServiceImpl;
import com.ny.android.business.business.impl.SettingServiceImpl;
import com.ny.android.business.business.impl.TableServiceImpl;
import com.ny.android.business.business.impl.UserServiceImpl;
import com.ny.android.business.business.service.AccountService;
import com.ny.android.business.business.service.ClubService;
import com.ny.android.business.business.service.ManagerService;
import com.ny.android.business.business.service.MyQiNiuService;
import com.ny.android.business.business.service.OrderService;
import com.ny.android.business.business.service.SettingService;
import com.ny.android.business.business.service.TableService;
import com.ny.android.business.business.service.UserService;

/**
 * Hands out the one shared instance of each request service.
 */
public final class SMFactory {

    /**
     * The fields are initialized in declaration order during class initialization, so the first
     * call to any getter creates all eight services.
     */
    private static final UserService userService = new UserServiceImpl();
    private static final ClubService clubService = new ClubServiceImpl();
    private static final AccountService accountService = new AccountServiceImpl();
    private static final ManagerService managerService = new ManagerServiceImpl();
    private static final OrderService orderService = new OrderServiceImpl();
    private static final SettingService settingService = new SettingServiceImpl();
    private static final TableService tableService = new TableServiceImpl();
    /**
     * Note that the getter for this field is spelled getQiniuService.
     */
    private static final MyQiNiuService qiniuService = new MyQiNiuServiceImpl();

    /**
     * The private constructor means the services are reached only through the static getters.
     */
    private SMFactory() {
    }

    public static UserService getUserService() {
        return userService;
    }

    public static ClubService getClubService() {
        return clubService;
    }

    public static AccountService getAccountService() {
        // WithdrawalRecordActivity uses this instance to load its withdrawal pages.
        return accountService;
    }

    public static ManagerService getManagerService() {
        return managerService;
    }

    public static OrderService getOrderService() {
        return orderService;
    }

    public static SettingService getSettingService() {
        return settingService;
    }

    public static TableService getTableService() {
        return tableService;
    }

    public static MyQiNiuService getQiniuService() {
        return qiniuService;
    }
}
