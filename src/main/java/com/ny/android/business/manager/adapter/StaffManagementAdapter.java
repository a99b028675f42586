/*
 * Shows staff grouped by role. Each list item is one group of ClubsCashierEntity, titled from its
 * first member's role, with its members in a nested grid. Tapping a member can open a popup, if
 * the signed-in user's identity allows it, that offers a change of position or marking the member
 * as resigned. A position change calls updateCashier, and resignation asks for confirmation before
 * calling deleteCashier. Both requests use request type 1 and share one callback, which reloads
 * the host activity's data on status 0 and otherwise shows the server's message. The context must
 * be a StaffManagementActivity, because the adapter reads cover views from it and calls initData
 * on it.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.login.constant.UserIdentity;
import com.ny.android.business.login.util.AuthorityType;
import com.ny.android.business.manager.activity.StaffManagementActivity;
import com.ny.android.business.manager.utils.StaffManagerPop;
import com.ny.android.business.setting.entity.ClubsCashierEntity;
import com.ny.android.business.util.SToast;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.view.gridview.SocGridView;

import java.text.MessageFormat;
import java.util.ArrayList;

public class StaffManagementAdapter extends BaseDyeAdapter<ArrayList<ClubsCashierEntity>> {

    /**
     * Identity code of the signed-in user, read once at construction. Codes 2 and 7 get no staff
     * actions at all. Code 5 is offered fewer positions and gets no actions on members whose role
     * is also 5.
     */
    private int userIdentity;
    private StaffManagerPop pop;
    /**
     * One callback shared by the update and delete requests, so both results are handled in the
     * same place.
     */
    private RequestCallback2 requestCallback2;
    /**
     * Identity code picked in the position popup. It is reset to 0 each time the manage popup
     * reports a choice, so a name that matches none of the three cases sends 0 through
     * UserIdentity.valueOf.
     */
    private int accountIdentity;


    public StaffManagementAdapter(Context context) {
        super(context);
        iniyRequset();
    }

    /**
     * Must run in the constructor, before any bind, because setView and the click handlers use
     * pop, userIdentity and requestCallback2. The casts throw ClassCastException if the context is
     * not a StaffManagementActivity.
     */
    private void iniyRequset() {
        userIdentity = UserUtil.getUserIdentity();
        View public_cover_view = ((StaffManagementActivity) context).public_cover_view;
        View public_cover_view1 = ((StaffManagementActivity) context).public_cover_view1;
        pop = new StaffManagerPop(context, public_cover_view, public_cover_view1);

        requestCallback2 = new RequestCallback2(context) {
            @Override
            public void success(int requestType, String data) {
                super.success(requestType, data);
                // Only type 1 is handled. Updates and deletions both send 1, so a single case
                // covers both results.
                switch (requestType) {
                    case 1:
                        //修改或删除员工的请求结果
                        SingleResult updateCashier = GsonUtil.from(data, new
                                TypeToken<SingleResult>() {
                        });
                        // Status 0 counts as success. initData refetches the staff list, which
                        // then replaces the groups this adapter shows.
                        if (updateCashier.status == 0) {
                            ((StaffManagementActivity) StaffManagementAdapter.this.context).initData();
                        } else {
                            SToast.showShort(StaffManagementAdapter.this.context, updateCashier.message);
                        }
                        break;
                }
            }

            @Override
            public void failure(int requestType, String error) {
                super.failure(requestType, error);
            }
        };
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.staff_management_item;
    }

    @Override
    protected ViewHolder getHolder(View convertView) {
        return new StaffManagementHolder(convertView);
    }

    @Override
    protected void setView(final com.zalneto.android.core.base.holder.ViewHolder holder, final int position, final
    ArrayList<ClubsCashierEntity> data) {

        StaffManagementHolder staffHolder = (StaffManagementHolder) holder;
        // The title comes from the first entity, so each group must be non-empty and should hold a
        // single role. A code other than 5, 7 or 2 leaves the recycled view's old title text in
        // place.
        switch (Integer.parseInt(AuthorityType.valueOf(data.get(0).role))) {
            case 5:
                staffHolder.smiTitle.setText("店长");
                break;
            case 7:
                staffHolder.smiTitle.setText("服务员");
                break;
            case 2:
                staffHolder.smiTitle.setText("收银员");
                break;
        }


        // A fresh inner adapter is built on every bind, over this group's own list.
        StaffManagementItemAdapter staffManagementItemAdapter = new StaffManagementItemAdapter(context, data);
        staffHolder.smiGv.setAdapter(staffManagementItemAdapter);

        staffHolder.smiGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // Collects the positions offered in the popup, which always leave out the group's
                // current role. For example, in the cashier group (role 2), a user with identity 5
                // gets only waiter, while any other user gets store manager and waiter. A user
                // with identity 5 is never offered store manager.
                ArrayList<String> strings = new ArrayList<>();
                final ArrayList<ArrayList<ClubsCashierEntity>> staffList = getList();
                switch (Integer.parseInt(AuthorityType.valueOf(data.get(0).role))) {
                    case 2:
                        if (userIdentity == 5) {
                            strings.add("服务员");
                        } else {
                            strings.add("店长");
                            strings.add("服务员");
                        }
                        break;
                    case 5:
                        strings.add("收银员");
                        strings.add("服务员");
                        break;
                    case 7:
                        if (userIdentity == 5) {
                            strings.add("收银员");
                        } else {
                            strings.add("店长");
                            strings.add("收银员");
                        }
                        break;
                }
                // Identities 2 and 7 fall through with no action. Any other identity opens the
                // manage popup, except when a user with identity 5 taps a member whose role is 5.
                switch (userIdentity) {
                    case 2:
                    case 7:
                        break;
                    default:
                        if (Integer.parseInt(AuthorityType.valueOf(staffList.get(position).get(index).role)) == 5 && userIdentity == 5) {
                            break;
                        } else {
                            pop.managerPop(new SCallBack<Integer>() {
                                @Override
                                public void onCallBack(Integer status) {
                                    // The entity is read again from getList when the popup
                                    // answers, by the group position and cell index captured at
                                    // tap time.
                                    final ClubsCashierEntity clubsCashier = getList().get(position).get(index);
                                    accountIdentity = 0;
                                    // 0：调整职位，1：设置离职
                                    switch (status) {
                                        case 0:
                                            pop.positionPop(new SCallBack<String>() {
                                                @Override
                                                public void onCallBack(String s) {
                                                    // Maps the chosen position name to its identity
                                                    // code: waiter 7, cashier 2, store manager 5.
                                                    switch (s) {
                                                        case "服务员":
                                                            accountIdentity = 7;
                                                            break;
                                                        case "收银员":
                                                            accountIdentity = 2;
                                                            break;
                                                        case "店长":
                                                            accountIdentity = 5;
                                                            break;
                                                    }

                                                    // Request type 1 routes the result to the shared
                                                    // callback's case 1. The request sends the member's
                                                    // id, mobile number and name together with the new
                                                    // identity.
                                                    SMFactory.getSettingService().updateCashier
                                                            (requestCallback2, 1, clubsCashier.id, clubsCashier.mobile,
                                                                    clubsCashier.staffName, UserIdentity
                                                                    .valueOf(accountIdentity));
                                                }
                                            }, strings);
                                            break;
                                        case 1:
                                            delectProduct(clubsCashier.staffName, clubsCashier.id);
                                            break;
                                    }
                                }
                            });
                        }
                }

            }
        });

    }

    /**
     * Its two fields are filled by StaffManagementAdapter$StaffManagementHolder_ViewBinding from
     * R.id.smi_title and R.id.smi_gv.
     */
    class StaffManagementHolder extends ViewHolder {
        @BindView(R.id.smi_title)
        TextView smiTitle;
        @BindView(R.id.smi_gv)
        SocGridView smiGv;

        public StaffManagementHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 弹出框 确认将员工设置为离职
     *
     * @param name 员工姓名
     */
    private void delectProduct(String name, final String staffId) {
        // Builds the confirmation text from the staff name with MessageFormat. Nothing is sent
        // unless the positive button is pressed.
        DialogUtil.instanceMaterialDialog(context, true, R.string.employee_turnover,
                MessageFormat.format("您正在将员工 {0} 设置成离职状态，该员工将在列表中被删除，确认吗？", name),
                R.string.make_sure, R.string.cancel,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (DialogAction.POSITIVE == which) {
                            // Uses the same request type 1 as updates, so a successful deletion
                            // also triggers initData, and a failure status shows the server
                            // message.
                            SMFactory.getSettingService().deleteCashier(requestCallback2, 1, staffId);
                        }
                    }
                });
    }
}
