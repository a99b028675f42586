/*
 * Home screen of the business app. It shows a toolbar with the club name and an unread-message
 * badge, a header with a function grid and a tab bar, and a refreshable list whose content depends
 * on the checked tab. Every call to getData(24), which onResume always makes, fires the
 * month-income, challenge-count and unread-count requests, and then asks for the checked tab's
 * list. Responses arrive by request id in success, while list pages go through getList, which also
 * rebuilds the list adapter for the tab's entrance type. The tab layout comes from a stored tab
 * list, and the function grid comes from a permission list fetched asynchronously. EventBus events
 * and activity results trigger refreshes; choosing another club re-stores the session and reloads
 * everything.
 */
package com.ny.android.business.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.account.activity.AccountMsgListActivity;
import com.ny.android.business.account.activity.ClubMonthsSalesIncomesActivity;
import com.ny.android.business.account.activity.WithdrawalWaitSettledActivity;
import com.ny.android.business.base.activity.BaseRecyclerActivity;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.club.entity.ClubIncomeEntity;
import com.ny.android.business.club.entity.clubEntity.StaffLoginEntity;
import com.ny.android.business.login.update.SoftUpdate;
import com.ny.android.business.main.adapter.FunctionAdapter;
import com.ny.android.business.main.constant.MainTabType;
import com.ny.android.business.main.db.MainTabDbUtil;
import com.ny.android.business.main.events.HomePageCrashNotify;
import com.ny.android.business.manager.activity.ClubSettingActivity;
import com.ny.android.business.manager.activity.PreferentialSettingsActivity;
import com.ny.android.business.manager.activity.ProductRetailActivity;
import com.ny.android.business.manager.activity.StaffManagementActivity;
import com.ny.android.business.manager.activity.TableManagerActivity;
import com.ny.android.business.manager.events.MatchRatingScoreEvent;
import com.ny.android.business.manager.events.TableEndEvent;
import com.ny.android.business.order.activity.OrdersActivity;
import com.ny.android.business.order.activity.ProceedsActivity;
import com.ny.android.business.order.adapter.MainListsAdapter;
import com.ny.android.business.order.entity.OrderEntity;
import com.ny.android.business.order.entity.newEntity.HomePageListEntity;
import com.ny.android.business.publics.entity.NewHxMessageEvent;
import com.ny.android.business.setting.activity.SettingActivity;
import com.ny.android.business.table.activity.QrCodeScanActivity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.DialogUtil;
import com.ny.android.business.util.SharedPreferenceUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleIntResult;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.ScreenUtil;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.view.relativelayout.BadgeLayout;
import com.view.popupwindow.SwitchClubPopupWindow;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

public class MainActivity extends BaseRecyclerActivity<HomePageListEntity> {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_arrow_down)
    ImageView toolbar_arrow_down;
    @BindView(R.id.toolbar_title_layout)
    RelativeLayout toolbar_title_layout;
    @BindView(R.id.menu_right)
    ImageView menu_right;
    @BindView(R.id.m_unread_count_layout)
    RelativeLayout m_unread_count_layout;
    @BindView(R.id.m_unread_count_num)
    BadgeLayout m_unread_count_num;
    @BindView(R.id.main_money_notification_layout)
    LinearLayout main_money_notification_layout;
    @BindView(R.id.main_money_notification_text)
    TextView main_money_notification_text;
    @BindView(R.id.main_money_notification_date)
    TextView main_money_notification_date;
    /**
     * Wraps the header layout. It is created in initHeadView, and every method that touches tabs,
     * the empty view or the function grid dereferences it.
     */
    private MainViewHolder mainHolder;
    /**
     * Read once in initView. The values 5, 6 and 8 decide which header parts are shown and whether
     * the club list is fetched.
     */
    private int userIdentity;
    /**
     * Clubs returned by request 4. A size above one enables the title drop-down that switches
     * clubs.
     */
    private ArrayList<StaffLoginEntity> clubEntities;
    /**
     * Timestamp of the last back press that showed the exit hint; it starts at 0, so the first
     * press always shows the hint.
     */
    private long firstTime;
    private FunctionAdapter functionAdapter;
    private MainListsAdapter ordersAdapter;
    /**
     * Index of the checked tab, as derived from its label by getChangeIndex: 0 for the weekly data
     * tab and 1 for the challenge tab. It stays -1 until a label matches.
     */
    private int currentTabIndex = -1;
    /**
     * The last challenge list from a response whose status was not 210. getList returns it in
     * place of a 210 response's list.
     */
    private ArrayList<HomePageListEntity> challengesList;
    /**
     * Function ids shown in the grid, indexed by grid position. The item click handler maps each
     * id to a screen.
     */
    private ArrayList<Integer> possionlist = new ArrayList<>();
    //遮罩View
    public View public_cover_view;
    @BindView(R.id.refresh_recyclerview_rela)
    RelativeLayout refresh_recyclerview_rela;
    @BindView(R.id.main_notification_layout)
    RelativeLayout main_notification_layout;
    @BindView(R.id.main_notification_text)
    TextView main_notification_text;
    @BindView(R.id.tab_gathering)
    ImageView tab_gathering;

    /**
     * Handles the non-list responses by request id. refreshComplete runs for every id, so the
     * pull-to-refresh spinner stops even for ids not handled below.
     */
    @Override
    public void success(int requestId, String msg) {
        super.success(requestId, msg);
        refreshRecyclerView.refreshComplete();
        switch (requestId) {
            case 1:
                SingleResult<Pagination<ClubIncomeEntity>> bill = GsonUtil.from(msg, new TypeToken<SingleResult<Pagination<ClubIncomeEntity>>>() {
                });
                // Only the first entry of the income page is used; an empty or null list leaves
                // the header text unchanged.
                ClubIncomeEntity last = NullUtil.isNotNull(bill.value.list) ? bill.value.list.get(0) : null;
                if (last != null) {
                    Date monthDate = DateUtil.getParse(last.date, "yyyy-MM");
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(monthDate);
                    // Calendar.MONTH is zero-based, so it needs plus one. A date whose month field
                    // is 03 gives MONTH 2, and the label shows 3.
                    int month = cal.get(Calendar.MONTH) + 1;
                    mainHolder.mainHeaderOperate.setText(MessageFormat.format("经营({0}月)", month));
                    mainHolder.mainHeaderOperateCount.setText(StringUtil.formatPriceRemainStr(last.tradeAmount));
                }
                break;
            case 4:
                clubEntities = GsonUtil.from(msg, new TypeToken<SingleResult<ArrayList<StaffLoginEntity>>>() {
                }).value;
                if (clubEntities.size() > 1) {
                    toolbar_title_layout.setOnClickListener(titleClick);
                    toolbar_arrow_down.setVisibility(View.VISIBLE);
                } else {
                    toolbar_arrow_down.setVisibility(View.GONE);
                }
                break;
            case 7:
                int tabStatus = GsonUtil.getInt(msg, "status");
                // A status of 210 skips the count update, so the challenge tab keeps its previous
                // label.
                if (tabStatus != 210) {
                    SingleResult<ArrayList<HomePageListEntity>> challenges = GsonUtil.from(msg, new TypeToken<SingleResult<ArrayList<HomePageListEntity>>>() {
                    });
                    setTabTextCount("挑战中", challenges.value.size());
                }
                break;
            case 10:
                SingleIntResult singleIntResult = GsonUtil.from(msg, SingleIntResult.class);
                int unReadCount = singleIntResult.value;
                // Zero or a negative value hides the badge instead of showing 0.
                if (unReadCount > 0) {
                    m_unread_count_num.setBadge(unReadCount);
                } else {
                    m_unread_count_num.hide();
                }
                break;
            case 11:
                SingleResult<StaffLoginEntity> staffLoginEntity = GsonUtil
                        .from(msg, new TypeToken<SingleResult<StaffLoginEntity>>() {
                        });
                // Request 11 answers a club switch. The new club's id, name, user id, token and
                // staff name replace the stored session before any reload.
                StaffLoginEntity staffLogin = staffLoginEntity.value;
                UserUtil.setClubId(staffLogin.clubId);
                UserUtil.setClubName(staffLogin.clubName);
                UserUtil.setCashUserId(staffLogin.id);
                UserUtil.setStaffToken(staffLogin.token);
                UserUtil.setUserName(staffLogin.staffName);

                SMFactory.getUserService().uploadGeTuiClientId(new RequestCallback2(context));
                // Reloads in order: the club list and functions, then the data through onResume
                // (which calls getData(24)), then the tab layout from storage.
                initData();
                onResume();
                initTab();

                SMFactory.getUserService().uploadTokenRefresh(new RequestCallback2(context));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentViewId() {
        return R.layout.main;
    }

    @Override
    public BaseRecyclerAdapter<HomePageListEntity> getAdapter() {
        // This initial adapter uses entrance type 0. getList replaces it through newOrderAdapter
        // on every request 24.
        ordersAdapter = new MainListsAdapter(context, 0, entity -> refresh());
        return (this.ordersAdapter);
    }

    @Override
    public int getHeadViewLayoutId() {
        return R.layout.header_main;
    }

    @Override
    public void initHeadView(View headView) {
        super.initHeadView(headView);

        mainHolder = new MainViewHolder(headView);
    }

    /**
     * Request 24 means a full reload, and it also fires the three header requests. Any other id is
     * a load-more page and only fetches the current tab's list.
     */
    @Override
    public void getData(int requestId) {
        if (24 == requestId) {
            resumeAndRefrashData();
        }
        // The cover blocks the tabs while a request is in flight; getList hides it again when the
        // response arrives.
        mainHolder.tab_cover.setVisibility(View.VISIBLE);
        getChangeIndex();
        switch (currentTabIndex) {
            case 0: //周数据
                // The weekly tab is fetched only on a full reload. Its load-more is turned off, so
                // no other id reaches it in practice.
                if (requestId == 24) {
                    SMFactory.getAccountService().getClubLastWeekIncome(callback, requestId);
                }
                refreshRecyclerView.setLoadingMoreEnabled(false);
                break;
            case 1: //挑战中
                // The challenge tab is fetched for every request id, with the same id passed
                // through so getList can tell a reload from a page.
                SMFactory.getTableService().getAllTablesForMatchRating(callback, requestId, "Challenge");
                refreshRecyclerView.setLoadingMoreEnabled(false);
                break;
        }
    }

    /**
     * Matches by label text, not by button position, because initTab assigns labels to buttons in
     * whatever order the stored tab list gives. If no button is checked or the label matches
     * neither tab, the previous index stays.
     */
    private void getChangeIndex() {
        RadioButton checkRb = mainHolder.tabRg.findViewById(mainHolder.tabRg.getCheckedRadioButtonId());
        if (checkRb != null) {
            String text = checkRb.getText().toString();
            if (text.contains("周数据")) {
                currentTabIndex = 0;
            } else if (text.contains("挑战中")) {
                currentTabIndex = 1;
            }


        }
    }

    @Override
    public ArrayList<HomePageListEntity> getList(int requestId, String msg) {
        int entranceType = 1;
        ArrayList<HomePageListEntity> list = new ArrayList<>();
        switch (currentTabIndex) {
            case 0://周数据
                entranceType = 0;
                ArrayList<HomePageListEntity> weekList = new ArrayList<>();
                HomePageListEntity homePageListEntity = new HomePageListEntity();
                try {
                    SingleResult<Pagination<HomePageListEntity>> page = GsonUtil.from(msg, new TypeToken<SingleResult<Pagination<HomePageListEntity>>>() {
                    });
                    // If parsing throws after this assignment, the catch leaves the raw page list
                    // in place of the single summary row.
                    list = page.value.list;
                    ArrayList<Float> lastWeekList = new ArrayList<>();
                    if (NullUtil.isNotNull(list)) {
                        // The first seven amounts, or fewer if the list is shorter, form last
                        // week's series.
                        for (int i = 0; i < 7 && i < list.size(); i++) {
                            lastWeekList.add((float) list.get(i).tradeAmount);
                        }
                    }
                    homePageListEntity.lastWeekData = lastWeekList;

                    ArrayList<Float> currentWeekList = new ArrayList<>();
                    if (NullUtil.isNotNull(list)) {
                        // Everything after index 6 forms the current week. For 10 entries, indexes
                        // 0 to 6 go to last week and 7 to 9 give three current-week values; for 7
                        // or fewer entries this series is empty.
                        for (int i = 0; i < list.size() - 7; i++) {
                            currentWeekList.add((float) list.get(i + 7).tradeAmount);
                        }
                    }
                    homePageListEntity.currentWeekData = currentWeekList;

                    weekList.add(homePageListEntity);
                    // The weekly tab shows one summary row that holds both series, not one row per
                    // day.
                    list = weekList;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1: //挑战中
                entranceType = 1;
                // The empty-state image and text are set here so that the shared empty view shows
                // challenge wording when it appears below.
                mainHolder.empty_img.setImageResource(R.drawable.img_coffee);
                mainHolder.empty_text.setText(R.string.default_page_text_no_chellange);
                try {
                    ArrayList<HomePageListEntity> tablesList = GsonUtil.from(msg, new TypeToken<SingleResult<ArrayList<HomePageListEntity>>>() {
                    }).value;
                    list = tablesList;
                    int challengeStatus = GsonUtil.getInt(msg, "status");
                    if (challengeStatus != 210) {
                        challengesList = tablesList;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        if (entranceType == 1) {
            // The empty view shows only on a full reload with no rows; a load-more page that comes
            // back empty keeps the existing rows visible.
            if (requestId == 24 && !NullUtil.isNotNull(list)) {
                mainHolder.main_empty_view.setVisibility(View.VISIBLE);
                refreshRecyclerView.setLoadingMoreEnabled(false);
            } else {
                mainHolder.main_empty_view.setVisibility(View.GONE);
                refreshRecyclerView.setLoadingMoreEnabled(true);
            }
        } else {
            mainHolder.main_empty_view.setVisibility(View.GONE);
        }
        if (requestId == 24) {
            // Only a full reload replaces the adapter. Load-more pages are returned for the base
            // class to handle. The adapter gets the list from before the status 210 substitution
            // below.
            newOrderAdapter(entranceType, list);
        }
        mainHolder.tab_cover.setVisibility(View.GONE);
        int status = GsonUtil.getInt(msg, "status");
        // A challenge response with status 210 returns the cached challengesList instead of its
        // own list.
        if ((status == 210 && entranceType == 1)) {
            list = challengesList;
        }

        return list;
    }

    /**
     * A new adapter is created because the entrance type can change between tabs, and the type is
     * only passed in the constructor.
     */
    private void newOrderAdapter(int entranceType, ArrayList<HomePageListEntity> list) {
        ordersAdapter = new MainListsAdapter(context, entranceType, entity -> refresh());
        ordersAdapter.setList(list);
        refreshRecyclerView.setAdapter(this.ordersAdapter);
    }

    @Override
    protected void onResume() {
        // Every return to the screen does a full reload, including the header figures and badge.
        super.onResume();
        getData(24);
    }

    /**
     * Sticky: an event posted before registration is still delivered when this subscriber
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void matchRatingScoreEvent(MatchRatingScoreEvent matchRatingScoreEvent) {
        SLog.e("MainActivity收到评级赛计分通知");
        if (context != null) {
            // The refresh runs on the UI thread because it changes the list views.
            context.runOnUiThread(() -> {
                onRefresh();
            });
        }
    }


    @Subscribe
    public void tableEndEvent(TableEndEvent tableEndEvent) {
        SLog.e("MainActivity收到关台通知");
        if (context != null) {
            context.runOnUiThread(() -> {
                onRefresh();

            });
        }
    }


    @Subscribe
    public void hXNewMessage(NewHxMessageEvent event) {
        if (context != null) {
            context.runOnUiThread(() -> {
                onRefresh();

            });
        }
    }

    @Subscribe
    public void HomePageCrashNotifyObserver(HomePageCrashNotify event) {
        if (context != null) {
            main_money_notification_layout.setVisibility(View.VISIBLE);
            main_money_notification_text.setText(event.context);
            // The server timestamp is reparsed from "yyyy-MM-dd HH:mm:ss" and shown as "MM-dd
            // HH:mm".
            main_money_notification_date.setText(DateUtil.getFormat(DateUtil.getParse(event.createDate, "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));
            // The banner hides itself 3000 ms later. The Handler uses the calling thread's looper,
            // and the hide is posted on to the UI thread.
            new Handler().postDelayed(() -> context.runOnUiThread(() -> {
                main_money_notification_layout.setVisibility(View.GONE);
            }), 3000);
        }
    }


    @Override
    public boolean isRegistEventBus() {
        // Returning true enables the @Subscribe methods in this class.
        return true;
    }

    /**
     * Request ids 1, 7 and 10 are the ones success uses to update the month income, the challenge
     * tab count and the unread badge.
     */
    private void resumeAndRefrashData() {
        SMFactory.getAccountService().getClubCurrentMonthIncome(callback, 1);
        SMFactory.getTableService().getAllTablesForMatchRating(callback, 7, "Challenge");
        SMFactory.getAccountService().getAccountUnreadMsgCount(callback, 10);
    }

    /**
     * This is the scan action that runs after the camera permission check. Request code 5 is
     * handled in onActivityResult.
     */
    void startScanQrCodeActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("From", "MainActivity");
        ActivityUtil.startActivityForResult(context, QrCodeScanActivity.class, 5, bundle);
    }

    void startAgainScanQrCodeActivity(final PermissionRequest request) {
        // Proceeding the request re-prompts for the camera permission after the user accepts the
        // dialog.
        DialogUtil.showAlert(context, "需要再次访问相机权限吗？", request::proceed);
    }

    void onCameraDenied() {
        DialogUtil.showAlert(context, "请授权本应用的相机权限，才能使用扫一扫哦", "确认");
    }

    void onCameraNeverAskAgain() {
        // When the permission can no longer be requested, the dialog sends the user to this app's
        // system settings page.
        DialogUtil.showAlert(context, "请确认授权管理中，是否将本应用的相机权限打开", () -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        });
    }

    void checkUpdate() {
        SoftUpdate.checkUpdateForBackground(context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The dispatcher turns permission results into calls to the scan, rationale, denial and
        // never-ask methods above.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the tab picker (1) and the QR scan (5) results are handled. A result code of 1, 2
        // or 4 from either screen leads to a refresh.
        if (requestCode == 1 || requestCode == 5) {
            switch (resultCode) {
                case RESULT_OK:
                    //重新布局Tab
                    if (requestCode == 1) {
                        initTab();
                    }
                    break;
                case 1:
                case 2:
                    // Result codes 1 and 2 refresh only when an order came back. data must be
                    // non-null for these codes.
                    OrderEntity orderEntity = data.getParcelableExtra("orderEntity");
                    if (orderEntity != null) {
                        refresh();
                    }
                    break;
                case 4:
                    refresh();
                    break;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back needs two presses within 2000 ms. The first press shows a hint and is consumed; the
        // second finishes this activity and clears the activity stack.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                long secondTime = System.currentTimeMillis();
                // For example, presses at 10000 and 11500 ms are 1500 ms apart, which is not over
                // 2000, so the second press exits.
                if (secondTime - firstTime > 2 * 1000) {
                    SToast.showShort(this, getString(R.string.tips_exit_app));
                    firstTime = secondTime;
                    return true;
                } else {
                    finish();
                    try {
                        // 退出之前清理堆栈activity
                        ActivityStackUtil.getInstanse().exit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // An exiting back press also falls through to the default handling.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void initView() {
        super.initView();
        userIdentity = UserUtil.getUserIdentity();
        //遮罩View
        public_cover_view = findViewById(R.id.public_cover_view);

        // Checking another tab reloads its list. initTab setting the first button as checked goes
        // through this listener too.
        mainHolder.tabRg.setOnCheckedChangeListener((radioGroup, i) ->
                refresh());

        toolbar_title.setText(UserUtil.getClubName());
        functionAdapter = new FunctionAdapter(context, possionlist);
        initAddButton();

        // The grid's bottom padding is 3% of the screen height; a 2000 px screen gives 60 px.
        mainHolder.headerMainPermissions.setPadding(0, 0, 0, (int) (ScreenUtil.getScreenHeight(context) * 0.03));
        // The function grid has five columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mainHolder.headerMainPermissions.setLayoutManager(gridLayoutManager);
        mainHolder.headerMainPermissions.setAdapter(functionAdapter);

        functionAdapter.setOnItemClickListener((view, tag) -> {
            // The click gives a grid position, and the id at that position decides the screen; ids
            // not listed here do nothing.
            switch (possionlist.get(tag)) {
                case 0://扫一扫
                    // Scanning requires a login, and it goes through the permission check rather
                    // than calling startScanQrCodeActivity directly.
                    if (UserUtil.isLogin()) {
                        MainActivityPermissionsDispatcher.startScanQrCodeActivityWithPermissionCheck(MainActivity.this);
                    }
                    break;
                case 10://台面管理
                    ActivityUtil.startActivity(context, TableManagerActivity.class);
                    break;
                case 6://设置
                    ActivityUtil.startActivity(context, SettingActivity.class);
                    break;
                case 1://订单管理
                    ActivityUtil.startActivity(context, OrdersActivity.class);
                    break;
                case 9://赠送规则
                    ActivityUtil.startActivity(context, PreferentialSettingsActivity.class);
                    break;
                case 2://提现申请
                    ActivityUtil.startActivity(context, WithdrawalWaitSettledActivity.class);
                    break;

                case 4: //员工管理
                    ActivityUtil.startActivity(context, StaffManagementActivity.class);
                    break;
                case 5: //场地设置
                    ActivityUtil.startActivity(context, ClubSettingActivity.class);
                    break;
                case 11://零售商品
                    ActivityUtil.startActivity(context, ProductRetailActivity.class);
                    break;

            }
        });

        m_unread_count_layout.setOnClickListener(v -> {
            ActivityUtil.startActivity(context, AccountMsgListActivity.class);
        });

        tab_gathering.setOnClickListener(v -> ActivityUtil.startActivity(context, ProceedsActivity.class));

        refresh_recyclerview_rela.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        refreshRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        // Identities 6 and 5 see the monthly operation block and commission row; all others have
        // them hidden.
        if (userIdentity == 6 ||
                userIdentity == 5) {
            mainHolder.operate_layout.setVisibility(View.VISIBLE);
            mainHolder.operate_commission_layout.setVisibility(View.VISIBLE);
        } else {
            mainHolder.operate_layout.setVisibility(View.GONE);
            mainHolder.operate_commission_layout.setVisibility(View.GONE);
        }
    }

    /**
     * The function list arrives asynchronously. The grid, the add button and the tabs are all
     * refreshed once it is there, since they were first drawn with the empty list.
     */
    private void setDataForPerssion_new() {
        UserUtil.getFunctions_new(context, functions -> {
            possionlist = functions;
            functionAdapter.setList(possionlist);
            initAddButton();
            initTab();
        });
    }

    @Override
    public void initData() {
        super.initData();

        // The update check also goes through the permissions dispatcher before it runs.
        MainActivityPermissionsDispatcher.checkUpdateWithPermissionCheck(MainActivity.this);
        // Only identities 6 and 8 fetch their club list, so only they can get the club switcher.
        if (userIdentity == 6 ||
                userIdentity == 8) {
            SMFactory.getUserService().getUserClubs(callback, 4);
        }
        setDataForPerssion_new();

        SMFactory.getUserService().uploadGeTuiClientId(callback);
        SMFactory.getUserService().uploadTokenRefresh(new RequestCallback2(context));

    }

    /**
     * Lays out the tab bar from the stored tab ids. Id 2 turns on the separate gathering icon and
     * does not use a radio slot. Every other id takes the next radio button, gets its label from
     * MainTabType.values when the id is in range, and the first of these is checked. The number of
     * ids other than 2 must not exceed the radio group's child count.
     */
    private void initTab() {
        ArrayList<Integer> tabList = MainTabDbUtil.getInstance().getUserMainTabs(context);

        // Everything is hidden first, so tabs dropped from the stored list do not stay visible.
        for (int i = 0; i < mainHolder.tabRg.getChildCount(); i++) {
            mainHolder.tabRg.getChildAt(i).setVisibility(View.GONE);
        }
        tab_gathering.setVisibility(View.GONE);
        int rbIndex = 0;
        for (int j = 0; j < tabList.size(); j++) {
            Integer filterModel = tabList.get(j);
            if (filterModel == 2) {
                tab_gathering.setVisibility(View.VISIBLE);
            } else {
                mainHolder.tabRg.getChildAt(rbIndex).setVisibility(View.VISIBLE);
                RadioButton tabView = (RadioButton) mainHolder.tabRg.getChildAt(rbIndex);
                if (filterModel < MainTabType.values.size()) {
                    tabView.setText(MainTabType.values.get(filterModel));
                }
                // For example, [2, 0, 1] shows the gathering icon and labels buttons 0 and 1 from
                // values 0 and 1, and button 0 is checked.
                if (rbIndex == 0) {
                    tabView.setChecked(true);
                }
                rbIndex++;
            }

        }
    }

    /**
     * Appends a count to every visible tab whose label contains tabName. Because contains still
     * matches an earlier "name(n)" label, repeated calls replace the count instead of stacking it.
     * A count of 3 gives "name(3)"; zero or negative gives "name(0)".
     */
    private void setTabTextCount(String tabName, int count) {
        for (int i = 0; i < mainHolder.tabRg.getChildCount(); i++) {
            RadioButton tabview = (RadioButton) mainHolder.tabRg.getChildAt(i);
            if ((tabview.getVisibility() == View.VISIBLE) && tabview.getText().toString().contains(tabName)) {
                if (count >= 1) {
                    tabview.setText(MessageFormat.format("{0}({1})", tabName, count));
                } else {
                    tabview.setText(MessageFormat.format("{0}(0)", tabName));
                }
            }

        }
    }

    private void initAddButton() {
        // A missing preference reads as an empty string, which takes the identity-based branch.
        String ratingMode = SharedPreferenceUtil.get(context, "IsSupportRating", "");
        // In "Common" mode the add-tab button is hidden for every identity.
        if (ratingMode.equals("Common")) {
            mainHolder.tab_add.setVisibility(View.GONE);
        } else {
            if ((userIdentity == 6) || (userIdentity == 5)) {
                mainHolder.tab_add.setVisibility(View.VISIBLE);
            } else {
                mainHolder.tab_add.setVisibility(View.GONE);
            }
        }
    }


    private View.OnClickListener titleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without at least two clubs there is nothing to switch to, so the click does nothing.
            if (clubEntities == null || clubEntities.size() <= 1) {
                return;
            }
            new SwitchClubPopupWindow(context, toolbar_title_layout, clubEntities, position -> {
                StaffLoginEntity club = clubEntities.get(position);

                // Request 11 confirms the staff session for the chosen club; success then stores
                // it and reloads the screen.
                SMFactory.getUserService().getClubStaffConfirm(callback, 11, club.id);


                // The title changes right away, before the confirmation response arrives.
                toolbar_title.setText(clubEntities.get(position).clubName);
            });
        }
    };

    /**
     * Holds the header views, and as an inner class it can reach the activity's context and start
     * screens for result.
     */
    class MainViewHolder extends ViewHolder {

        @BindView(R.id.main_empty_view)
        LinearLayout main_empty_view;
        @BindView(R.id.empty_img)
        ImageView empty_img;
        @BindView(R.id.empty_text)
        TextView empty_text;
        @BindView(R.id.operate_commission_layout)
        LinearLayout operate_commission_layout; //提成
        @BindView(R.id.operate_layout)
        RelativeLayout operate_layout; //运营
        @BindView(R.id.main_header_operate)
        TextView mainHeaderOperate;
        @BindView(R.id.main_header_operate_count)
        TextView mainHeaderOperateCount;
        @BindView(R.id.header_main_permissions)
        RecyclerView headerMainPermissions;
        @BindView(R.id.tab_rg)
        RadioGroup tabRg;
        @BindView(R.id.tab_micro_data)
        RadioButton tab_micro_data;
        @BindView(R.id.tab_no_deal)
        RadioButton tab_no_deal;
        @BindView(R.id.tab_no_spending)
        RadioButton tab_no_spending;
        @BindView(R.id.tab_founding)
        RadioButton tab_founding;
        @BindView(R.id.tab_add)
        TextView tab_add;
        @BindView(R.id.tab_cover)
        View tab_cover;

        public MainViewHolder(View headerView) {
            super(headerView);
        }

        @OnClick({R.id.operate_layout, R.id.tab_add})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.operate_layout:
                    ActivityUtil.startActivity(context, ClubMonthsSalesIncomesActivity.class);
                    break;
                case R.id.tab_add:
                    // Request code 1 makes a RESULT_OK from the tab picker rebuild the tab bar
                    // through initTab.
                    MainActivity.this.startActivityForResult(new Intent(context, TabSelectActivity.class), 1);
                    break;
            }
        }
    }
}
