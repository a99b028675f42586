/*
 * Shows the products of one category in a grid, loading either the product list or the refund
 * record depending on a flag fixed at creation. newInstance puts the category and flag into the
 * arguments, initArgumentsData reads them back, initView builds the adapter, and initData sends
 * request 1; initView and initData both branch on the flag, so the arguments must be read first. A
 * successful response replaces the adapter's items and shows or hides the empty icon, and
 * updateData lets the host copy selected counts into the current items by id.
 */
package com.ny.android.business.manager.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.fragment.BaseFragment;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.activity.CommoditiesEditorActivity;
import com.ny.android.business.manager.adapter.ProductAdapter;
import com.ny.android.business.manager.entity.ClubProductEntity;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.view.gridview.SocGridView;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductRetailFragment extends BaseFragment{
    @BindView(R.id.im_recyler)
    SocGridView imRecyler;
    @BindView(R.id.img_empty_icon)
    ImageView img_empty_icon;
    private String categoryId;
    private ProductAdapter adapter;

    /**
     * Chooses refund mode: it picks the service request, the empty image and whether tapping an
     * item opens the editor.
     */
    private boolean isRefund;

    public SCallBack<ClubProductEntity> callBack;

    public static ProductRetailFragment newInstance(String category, boolean isRefund, SCallBack<ClubProductEntity> mCallBack){
        ProductRetailFragment retailFragment =new ProductRetailFragment();
        Bundle bundle =new Bundle();
        bundle.putString("categoryId",category);
        bundle.putBoolean("isRefund", isRefund);
        retailFragment.setArguments(bundle);
        // The callback lives only on this instance and not in the arguments, so a fragment rebuilt
        // from its arguments has it as null, which the adapter listener checks for.
        retailFragment.callBack=mCallBack;
        return retailFragment;
    }

    @Override
    protected void success(int requestNet, String json) {
        super.success(requestNet, json);
        // Both requests in initData use code 1, so this single case handles either mode's reply.
        switch (requestNet){
            case 1:
                // The reply is wrapped in a SingleResult and only its value list is kept, which
                // may be null.
                ArrayList<ClubProductEntity> data=GsonUtil.from(json, new TypeToken<SingleResult<ArrayList<ClubProductEntity>>>() {
                }).value;
                adapter.clear();
                adapter.setList(data);
                adapter.notifyDataSetChanged();
                // A null or empty list shows the empty icon, with a different image for refund
                // mode and for the normal product list.
                if(data != null&&data.size()>0){
                    img_empty_icon.setVisibility(View.GONE);
                }else{
                    if (isRefund) {
                        img_empty_icon.setImageResource(R.drawable.icon_nogoods);
                    } else {
                        img_empty_icon.setImageResource(R.drawable.ivi_no_category);
                    }
                    img_empty_icon.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void failure(int requestNet, String err) {
        super.failure(requestNet, err);
    }

    @Override
    public void initData() {
        super.initData();
        if (isRefund) {
            SMFactory.getManagerService().clubProductRefundRecord(callback, 1, categoryId);
        } else {
            SMFactory.getManagerService().clubProductList(callback, 1, categoryId);
        }
    }

    /**
     * Copies selectCount from the map, keyed by product id, onto matching items and leaves the
     * others alone; for items a, b, c and a map holding b with count 3, only b becomes 3 and the
     * grid refreshes once. Before initView has built the adapter it does nothing.
     */
    public void updateData(HashMap<String,ClubProductEntity> map){
        if(adapter!=null){
            boolean isUpdate=false;
            ArrayList<ClubProductEntity> list=adapter.getList();
            for (ClubProductEntity entity:list) {
                if(map.containsKey(entity.id)){
                    entity.selectCount= map.get(entity.id).selectCount;
                    isUpdate=true;
                }
            }
            // Refreshes only when at least one id matched, so a map with no shown products causes
            // no redraw.
            if(isUpdate){
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter gets the mode and hands each entity it reports back to the host callback.
        adapter=new ProductAdapter(getContext(), isRefund, (entity)-> {
            if (callBack != null) {
                callBack.onCallBack(entity);
            }
        });
        imRecyler.setAdapter(adapter);
        // Only in normal mode does tapping a cell open the editor, passing the product id as the
        // clubProductId extra.
        if(!isRefund){
            imRecyler.setOnItemClickListener((adapterView, view, i, l) -> {
                ClubProductEntity entity=adapter.getListItem(i);
                ActivityUtil.startActivity(context,CommoditiesEditorActivity.class, "clubProductId", entity.id);
            });
        }
    }

    @Override
    public void initArgumentsData(Bundle bundle) {
        super.initArgumentsData(bundle);
        categoryId=bundle.getString("categoryId");
        isRefund=bundle.getBoolean("isRefund");
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_vp_item;
    }
}
