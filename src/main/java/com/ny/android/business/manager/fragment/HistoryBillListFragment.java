/*
 * Fragment that inflates the shared recycler view layout and passes every lifecycle and network
 * callback straight to BaseFragment; it issues no request of its own, so success and failure only
 * run the base handling.
 */
package com.ny.android.business.manager.fragment;

import android.os.Bundle;

import com.ny.android.business.R;
import com.ny.android.business.base.fragment.BaseFragment;

public class HistoryBillListFragment extends BaseFragment{

    @Override
    public void success(int requestNet, String json) {
        super.success(requestNet, json);

    }

    @Override
    public void failure(int requestNet, String err) {
        super.failure(requestNet, err);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initArgumentsData(Bundle bundle) {
        super.initArgumentsData(bundle);
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_recyclerview;
    }
}
