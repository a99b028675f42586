/*
 * Supplies the withdrawal-specific parts of the paged list in BaseRecyclerActivity. getData asks
 * the shared account service for page pageNo, passing the inherited callback and the request code.
 * getList parses the reply as a single result wrapping a pagination and returns its list.
 * getEmptyView hands the bound empty_view to the base class, and getList hides that view itself
 * when a refresh brings rows.
 */
package com.ny.android.business.account.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.account.adapter.WithdrawalRecordAdapter;
import com.ny.android.business.account.entity.WithdrawalPaymentRecordEntity;
import com.ny.android.business.base.activity.BaseRecyclerActivity;
import com.ny.android.business.business.SMFactory;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

/**
 * The club's withdrawal requests, newest first, paged; each row shows its progress (applied,
 * audited, paid or rejected). empty_view shows when the first page is empty.
 */
public class WithdrawalRecordActivity extends BaseRecyclerActivity<WithdrawalPaymentRecordEntity> {

    /**
     * The list container and the empty view are bound from the withdrawal_record layout that
     * getContentViewId names.
     */
    @BindView(R.id.list_parent)
    RelativeLayout list_parent;
    @BindView(R.id.empty_view)
    TextView empty_view;

    @Override
    public BaseRecyclerAdapter<WithdrawalPaymentRecordEntity> getAdapter() {
        // Each call builds a new adapter bound to this activity's context.
        return new WithdrawalRecordAdapter(context);
    }

    @Override
    public void getData(int requestId) {
        // pageNo and callback are inherited from the base activity, and requestId is passed
        // through unchanged.
        SMFactory.getAccountService().getWithdrawalRecords(callback, requestId, pageNo);
    }

    @Override
    public ArrayList<WithdrawalPaymentRecordEntity> getList(int requestId, String resultJson) {
        // The parse follows the nesting SingleResult, then Pagination, then list, and reads
        // value.list. For example, a reply whose value.list holds three records returns those
        // three rows.
        ArrayList<WithdrawalPaymentRecordEntity> list = GsonUtil.from(resultJson, new TypeToken<SingleResult<Pagination<WithdrawalPaymentRecordEntity>>>() {
        }).value.list;
        // A refresh with rows hides the empty view; an empty refresh shows it through setEmptyView.
        if (requestId == 24 && NullUtil.isNotNull(list)) {
            // This only hides the view. Code 48 (load more) never touches it, so rows appended
            // later do not change its state.
            empty_view.setVisibility(View.GONE);
        }
        return list;
    }

    @Override
    public View getEmptyView() {
        return empty_view;
    }

    @Override
    public int getTitleRes() {
        return R.string.withdrawal_record;
    }

    @Override
    public int getContentViewId() {
        return R.layout.withdrawal_record;
    }
}
