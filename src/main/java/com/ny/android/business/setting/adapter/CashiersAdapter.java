/*
 * Lists club cashiers, one row each, with name, mobile, a shop-manager badge and a more button.
 * The row's role string is mapped through AuthorityType and parsed as an int, which decides both
 * the badge and the manager toggle. Tapping more opens CashiersMoreOperatePop when the user is not
 * an admin. The operation it reports either opens the edit screen or sends an update or delete
 * request through the setting service with the shared callback, after the row position is stored
 * in updatePosition or deletePosition.
 */
package com.ny.android.business.setting.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.login.constant.UserIdentity;
import com.ny.android.business.login.util.AuthorityType;
import com.ny.android.business.setting.activity.CashierAddAndModifyActivity;
import com.ny.android.business.setting.entity.ClubsCashierEntity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.view.popupwindow.CashiersMoreOperatePop;

/**
 * 收银员管理适配器
 */

public class CashiersAdapter extends BaseDyeAdapter<ClubsCashierEntity> {

  /**
   * Read once when the adapter is built, so a later change of the logged-in user's identity is not
   * picked up until a new adapter is made.
   */
  private int userIdentity;
  protected CashiersAdapter() {
    super(null);
    userIdentity = UserUtil.getUserIdentity();
  }

  private RequestCallback2 callback;
  @Override
  public int getContentViewId() {
    return R.layout.cashiers_item;
  }

  @Override
  protected ViewHolder getHolder(View convertView) {
    return new CashiersHolder(convertView);
  }

  @Override
  protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, final int position, final ClubsCashierEntity item) {
    final CashiersHolder cashiersHolder = (CashiersHolder) holder;
    cashiersHolder.ciName.setText(item.staffName);
    cashiersHolder.ciPhone.setText(item.mobile);
    // The listener is replaced on each bind so it captures this row's item and position. When
    // UserUtil.isAdmin() returns true, the tap does nothing.
    cashiersHolder.ci_cashiers_more.setOnClickListener(v -> {
      if (!UserUtil.isAdmin()) {
        // item.role is mapped through AuthorityType and parsed as an int; a non-numeric result
        // throws NumberFormatException on click.
        new CashiersMoreOperatePop(v.getContext(), position, cashiersHolder.ci_cashiers_more, Integer.parseInt(AuthorityType.valueOf(item.role)), operation -> {
          // The pop reports a comma-separated string. Only its first token picks the action, and
          // an unknown token is ignored.
          String[] operationParts = operation.split(",");
          switch (operationParts[0]) {
            case "update":
              Bundle bundle = new Bundle();
              // The edit screen receives the entity under its class name with type 1, and is
              // started with request code 2 so its result goes back to the hosting activity.
              bundle.putParcelable(item.getClass().getName(), item);
              bundle.putInt("type", 1);
              ActivityUtil.startActivityForResult((Activity) v.getContext(), CashierAddAndModifyActivity.class, 2, bundle);
              break;
            case "setShopManager":
              // Parsed role 5 becomes 2, and parsed role 2 or 7 becomes 5. Any other role stays 0
              // before the UserIdentity conversion.
              int role = 0;
              if (Integer.parseInt(AuthorityType.valueOf(item.role)) == 5) {
                role = 2;
              } else if (Integer.parseInt(AuthorityType.valueOf(item.role)) == 2 || Integer.parseInt(AuthorityType.valueOf(item.role)) == 7) {
                role = 5;
              }
              updatePosition = position;
              // Request code 3 tags this update and code 1 tags the delete below, and both are
              // answered through the same callback field.
              SMFactory.getSettingService().updateCashier(callback, 3, item.id, item.mobile, item.staffName, UserIdentity.valueOf(role));
              break;
            case "delete":
              deletePosition = position;
              SMFactory.getSettingService().deleteCashier(callback, 1, item.id);
              break;
          }
        });
      }
    });
    // Parsed role 5 shows the badge. INVISIBLE rather than GONE keeps the row layout the same
    // either way.
    if (Integer.parseInt(AuthorityType.valueOf(item.role)) == 5) {
      cashiersHolder.ci_shop_manager_logo.setVisibility(View.VISIBLE);
    } else {
      cashiersHolder.ci_shop_manager_logo.setVisibility(View.INVISIBLE);
    }
    // Identity 8 hides the more button entirely, so those users cannot open the operation pop.
    if (userIdentity == 8) {
      cashiersHolder.ci_cashiers_more.setVisibility(View.GONE);
    } else {
      cashiersHolder.ci_cashiers_more.setVisibility(View.VISIBLE);
    }
  }

  private int deletePosition;
  private int updatePosition;

  class CashiersHolder extends ViewHolder {
    @BindView(R.id.ci_name)
    TextView ciName;
    @BindView(R.id.ci_phone)
    TextView ciPhone;
    @BindView(R.id.ci_cashiers_more)
    ImageView ci_cashiers_more;//更多操作
    @BindView(R.id.ci_shop_manager_logo)
    ImageView ci_shop_manager_logo;//店长标识
    public CashiersHolder(View itemView) {
      super(itemView);
    }

  }
}
