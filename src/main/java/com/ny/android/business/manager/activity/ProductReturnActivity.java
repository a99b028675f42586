/*
 * Lets the user pick products to return, grouped by category tabs, and passes the picks on to the
 * return list screen. initData sends request id 1 for the categories. success then puts a category
 * with id "0" in front, builds one ProductRetailFragment per category and links them to the tab
 * layout and the pager. Each fragment reports a picked product through its callback. The callback
 * merges the product into clubProducts_return, refreshes the total badge, records it in
 * lastPickById and refreshes the badge on every tab. Changing pages pushes lastPickById into the
 * page now shown, and tapping ll_sales opens ProductSaleOrReturnListActivity with type "return".
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.entity.ClubProductEntity;
import com.ny.android.business.manager.fragment.ProductRetailFragment;
import com.ny.android.business.util.ClubProductUtils;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.view.relativelayout.BadgeLayout;
import com.zalneto.android.core.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductReturnActivity extends BaseActivity {

    /**
     * Sum of selectCount over clubProducts_return, rebuilt from zero by setHasChoose;
     * onViewClicked reads it to decide whether the list screen may open.
     */
    int productCount;
    /**
     * Passed to every ProductRetailFragment built in success; initData sets it to true before
     * sending the category request.
     */
    private boolean isRefund;
    @BindView(R.id.public_tab_layout)
    SlidingTabLayout public_tab_layout;

    /**
     * Running list of picks. Each pick replaces it with the list that ClubProductUtils.addProduct
     * returns, and onViewClicked serializes it as the "Products" extra.
     */
    ArrayList<ClubProductEntity> clubProducts_return = new ArrayList<>();
    @BindView(R.id.im_vp)
    ViewPager im_vp;
    @BindView(R.id.ll_sales)
    RelativeLayout ll_sales;
    /**
     * Latest picked entity per product id; picking the same id again overwrites the earlier entry.
     * It is only pushed to pages once it is non-empty.
     */
    private HashMap<String, ClubProductEntity> lastPickById = Maps.newHashMap();
    @BindView(R.id.im_retail)
    ImageView im_retail;
    /**
     * One fragment per category, in the same order as the tab titles and the category list, so
     * onPageSelected can fetch a fragment by pager position.
     */
    private ArrayList<Fragment> fragments_return;
    @BindView(R.id.m_unread_count_num)
    BadgeLayout m_unread_count_num;

    @Override
    protected void success(int requestId, String data) {
        super.success(requestId, data);
        switch (requestId) {
            case 1:
                // Request id 1 is the category request from initData. A null value is replaced by
                // an empty list so the category added below still has a list to go into.
                ArrayList<ClubProductEntity> categoryValue = GsonUtil.from(data, new TypeToken<SingleResult<ArrayList<ClubProductEntity>>>() {
                }).value;
                final ArrayList<ClubProductEntity> clubProductEntities_return = categoryValue != null ? categoryValue : new ArrayList<ClubProductEntity>();
                // Extra first category with id "0". It becomes tab 0, and its id is handed to its
                // fragment like any server category id.
                ClubProductEntity clubProductEntity_return = new ClubProductEntity();
                clubProductEntity_return.name = "全部";
                clubProductEntity_return.id = "0";
                clubProductEntities_return.add(0, clubProductEntity_return);
                fragments_return = new ArrayList<>();
                if (NullUtil.isNotNull(clubProductEntities_return)) {
                    // Tab titles, indexed like fragments_return because both are filled in the
                    // same loop.
                    String[] types = new String[clubProductEntities_return.size()];
                    for (int i = 0; i < clubProductEntities_return.size(); i++) {
                        types[i] = clubProductEntities_return.get(i).name;
                        // The callback below is shared by all tabs, so a pick on any tab updates
                        // the total, the per-id map and every tab's badge.
                        fragments_return.add(ProductRetailFragment.newInstance(clubProductEntities_return.get(i).id, isRefund, new SCallBack<ClubProductEntity>() {
                            @Override
                            public void onCallBack(ClubProductEntity product) {
                                // The returned list is reassigned instead of relying on the old
                                // reference, because addProduct may return a different list.
                                clubProducts_return = ClubProductUtils.addProduct(clubProducts_return, product);
                                // Runs after the merge so the total badge already includes this
                                // pick.
                                setHasChoose();
                                lastPickById.put(product.id, product);
                                // Recomputes every tab's badge. For tab j it sums selectCount of
                                // picks whose categoryId equals that tab's id. Example: picks in that
                                // category with counts 2 and 3 give a badge of 5.
                                for (int j = 0; j < clubProductEntities_return.size(); j++) {
                                    ClubProductEntity type = clubProductEntities_return.get(j);
                                    int indexCount = 0;
                                    for (ClubProductEntity clubProduct : clubProducts_return) {
                                        if (type.id.equals(String.valueOf(clubProduct.categoryId))) {
                                            indexCount += clubProduct.selectCount;
                                        }
                                    }
                                    public_tab_layout.showMsg(j, indexCount);
                                }

                            }
                        }));
                    }
                    public_tab_layout.setViewPager(im_vp, types, context, fragments_return);
                    // Keeps as many offscreen pages as there are tabs. Example: 3 server
                    // categories plus the extra one give a limit of 4.
                    im_vp.setOffscreenPageLimit(types.length);
                }
                break;
        }

    }

    /**
     * Rebuilds productCount from zero, then shows it on the badge or hides the badge at zero.
     * Example: picks with selectCount 2 and 1 give a count and a badge of 3.
     */
    protected void setHasChoose() {
        productCount = 0;
        if (NullUtil.isNotNull(clubProducts_return)) {
            for (ClubProductEntity clubProductEntity : clubProducts_return) {
                productCount += clubProductEntity.selectCount;
            }
        }

        if (productCount > 0) {
            m_unread_count_num.setBadge(productCount);
        } else {
            m_unread_count_num.hide();
        }
    }

    @Override
    protected void failure(int requestId, String data) {
        super.failure(requestId, data);
    }

    @Override
    public void initData() {
        super.initData();
        isRefund = true;
        // The request id 1 passed here is the case that success handles to build the tabs.
        SMFactory.getManagerService().clubProductCategory(callback, 1);
    }


    @Override
    protected void onResume() {
        // Resets the icon and recounts the badge each time the screen resumes, for example on
        // returning from the list screen.
        super.onResume();
        im_retail.setImageResource(R.drawable.iocn_refound);
        setHasChoose();
    }

    @Override
    public void initView() {
        super.initView();
        im_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Nothing is pushed until something has been picked. The fragment is looked up by
                // the pager position, which matches the tab order built in success.
                if (lastPickById.size() > 0) {
                    ProductRetailFragment fragment = (ProductRetailFragment) fragments_return.get(position);
                    fragment.updateData(lastPickById);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.return_management;
    }

    @OnClick(R.id.ll_sales)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sales:
                // With nothing picked, a toast is shown instead of opening the list.
                if (productCount > 0) {
                    Intent intent = new Intent();
                    im_retail.setImageResource(R.drawable.iocn_refound);
                    // The "return" type makes the list screen use refund wording and send a return
                    // request on confirm.
                    intent.putExtra("type", "return");
                    intent.putExtra("Products", GsonUtil.to(clubProducts_return));
                    intent.setClass(context, ProductSaleOrReturnListActivity.class);
                    startActivity(intent);
                } else {
                    SToast.showShort(context, "请选择商品");
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the pick list, the per-id map and the fragment list when the screen is
        // destroyed.
        isRefund = true;
        im_retail.setImageResource(R.drawable.iocn_refound);
        if (NullUtil.isNotNull(clubProducts_return)) {
            clubProducts_return.clear();
        }
        if (NullUtil.isNotNull(lastPickById)) {
            lastPickById.clear();
        }
        if (NullUtil.isNotNull(fragments_return)) {
            fragments_return.clear();
        }
    }
}
