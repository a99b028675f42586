/*
 * Shows a tabbed product picker for retail sales: one tab per product category fetched from the
 * server, each backed by a ProductRetailFragment, plus a badge with the total quantity picked.
 * initData requests the categories, and success builds the tabs and gives every fragment a
 * callback that merges the picked product into clubProducts, refreshes the badge and recomputes
 * each tab's count. clubProducts, lastPickById and productCount are shared by those callbacks, the
 * page-change listener and the click handlers. Tapping the sales area passes the picks as JSON to
 * ProductSaleOrReturnListActivity, and the toolbar menu opens a popup whose entries launch other
 * product screens or the camera-gated QR scan.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.ny.android.business.table.activity.QrCodeScanActivity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.ClubProductUtils;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.view.relativelayout.BadgeLayout;
import com.zalneto.android.core.view.tablayout.SlidingTabLayout;
import com.view.popupwindow.managerTypePop;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 零售管理
 */
public class ProductRetailActivity extends BaseActivity {


    /**
     * Dimming layer shown while the toolbar popup is open and hidden again by the popup's dismiss
     * listener.
     */
    @BindView(R.id.public_cover_view)
    View publicCoverView;
    @BindView(R.id.toolbar_menu)
    LinearLayout toolbar_menu;
    @BindView(R.id.public_tab_layout)
    SlidingTabLayout public_tab_layout;
    @BindView(R.id.im_vp)
    ViewPager im_vp;
    @BindView(R.id.ll_sales)
    RelativeLayout ll_sales;
    @BindView(R.id.im_retail)
    ImageView im_retail;
    /**
     * Badge over the sales area showing productCount; setHasChoose hides it when the count is
     * zero.
     */
    @BindView(R.id.m_unread_count_num)
    BadgeLayout m_unread_count_num;
    private managerTypePop pop;
    /**
     * Reassigned to whatever ClubProductUtils.addProduct returns on each pick, and serialised as
     * it stands when the sale list is opened.
     */
    ArrayList<ClubProductEntity> clubProducts = new ArrayList<>();// 已选商品
    /**
     * Latest pick per product id; a later pick of the same id overwrites the earlier one. The
     * whole map goes to a fragment when its page is selected.
     */
    private HashMap<String, ClubProductEntity> lastPickById = Maps.newHashMap();
    /**
     * Page fragments in tab order, so a ViewPager position indexes straight into it; null until
     * the category response arrives.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Passed to every fragment at creation; each assignment in this class sets it to false, in
     * initData and onDestroy.
     */
    private boolean isRefund;

    @Override
    protected void success(int id, String message) {
        super.success(id, message);
        switch (id) {
            case 1://查询俱乐部所有类型
                // Parses the response as a SingleResult wrapping a category list; if value is
                // null, the 全部 entry below is not inserted.
                final ArrayList<ClubProductEntity> clubProductEntities = GsonUtil.from(message, new TypeToken<SingleResult<ArrayList<ClubProductEntity>>>() {
                }).value;
                // Extra 全部 category with id "0" is inserted at index 0, so it becomes the first
                // tab.
                ClubProductEntity clubProductEntity = new ClubProductEntity();
                clubProductEntity.name = "全部";
                clubProductEntity.id = "0";
                if (clubProductEntities != null) {
                    clubProductEntities.add(0,clubProductEntity);
                }
                // A fresh list on each response, so a repeated response replaces the fragments
                // rather than appending to them.
                fragments = new ArrayList<>();
                if (NullUtil.isNotNull(clubProductEntities)) {
                    // Titles and fragments are filled in the same loop, so title i and fragment i
                    // describe the same category.
                    String[] strings = new String[clubProductEntities.size()];
                    for (int i = 0; i < clubProductEntities.size(); i++) {
                        strings[i] = clubProductEntities.get(i).name;
                        // Each fragment gets its category id, isRefund and a callback that runs
                        // when a product is picked there.
                        fragments.add(ProductRetailFragment.newInstance(clubProductEntities.get(i).id, isRefund, new SCallBack<ClubProductEntity>() {// 回调方法 更新商品列表和商品数量
                            @Override
                            public void onCallBack(ClubProductEntity product) {
                                // Merges the pick into the selection; the returned list replaces
                                // clubProducts.
                                clubProducts = ClubProductUtils.addProduct(clubProducts, product);
                                // The badge is recomputed from the merged list, so it shows the
                                // selectCount values as addProduct left them.
                                setHasChoose();
                                // Recorded by id so onPageSelected can hand the latest picks to
                                // whichever fragment is shown next.
                                lastPickById.put(product.id,product);
                                // Every tab count is recomputed from scratch by summing
                                // selectCount over chosen entries whose categoryId equals that tab's
                                // entry id. For example, two matching entries with 2 and 3 show 5 on
                                // tab j.
                                for (int j = 0; j < clubProductEntities.size(); j++) {
                                    ClubProductEntity clubProductEntity = clubProductEntities.get(j);
                                    int count = 0;
                                    for (ClubProductEntity entity : clubProducts) {
                                        if (clubProductEntity.id.equals(String.valueOf(entity.categoryId))) {
                                            count += entity.selectCount;
                                        }
                                    }
                                    // Every tab is updated on each pick, including tabs whose
                                    // count is 0.
                                    public_tab_layout.showMsg(j, count);
                                }
                            }
                        }));
                    }

                    // strings and fragments have the same length by construction, so each title
                    // lines up with its page.
                    public_tab_layout.setViewPager(im_vp, strings, context, fragments);
                    // The offscreen limit equals the tab count, so the ViewPager keeps every
                    // page's fragment alive instead of recreating it on swipes.
                    im_vp.setOffscreenPageLimit(strings.length);
                }
                break;
        }
    }

    /**
     * Sums selectCount over the picked products into productCount, which the sales click checks;
     * for example, picks with counts 2 and 3 give a badge of 5, and an empty selection gives 0 and
     * hides the badge.
     */
    protected void setHasChoose() {
        productCount = 0;
        if (NullUtil.isNotNull(clubProducts)) {
            for (ClubProductEntity entity : clubProducts) {
                productCount += entity.selectCount;
            }
        }
        if (productCount > 0) {
            m_unread_count_num.setBadge(productCount);
        } else {
            m_unread_count_num.hide();
        }
    }

    @Override
    protected void failure(int id, String message) {
        super.failure(id, message);
    }


    /**
     * Resets isRefund before asking for the categories; the 1 passed here is the id that success
     * handles in case 1.
     */
    @Override
    public void initData() {
        super.initData();
        isRefund = false;
        SMFactory.getManagerService().clubProductCategory(callback, 1);
    }

    /**
     * Restores the sales icon and recounts the badge, so returning from another screen shows the
     * current selection total.
     */
    @Override
    protected void onResume() {
        super.onResume();
        im_retail.setImageResource(R.drawable.iocn_sales);
        setHasChoose();
    }

    /**
     * The listener reads fragments only when a page is selected, and pages exist only after
     * success has bound the pager.
     */
    @Override
    public void initView() {
        super.initView();
        im_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pushes picks only once at least one exists; the selected fragment receives the
                // whole map, so after picking A twice it sees A's second pick.
                if (lastPickById.size() > 0) {
                    ProductRetailFragment productFragment=(ProductRetailFragment)fragments.get(position);
                    productFragment.updateData(lastPickById);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.ll_sales, R.id.toolbar_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sales: //零售单
                // productCount comes from the last setHasChoose run; with nothing picked, a toast
                // asks for a product instead of opening the list.
                if (productCount > 0) {
                    Intent intent = new Intent();
                    im_retail.setImageResource(R.drawable.iocn_sales);
                    intent.putExtra("type", "sale");
                    // The selection travels as a JSON string under Products, alongside type set to
                    // sale.
                    intent.putExtra("Products", GsonUtil.to(clubProducts));
                    intent.setClass(context, ProductSaleOrReturnListActivity.class);
                    startActivity(intent);
                } else {
                    SToast.showShort(context, "请选择商品");
                }
                break;
            case R.id.toolbar_menu:
                // Cover is shown before the popup is built, and the dismiss listener below hides
                // it again.
                publicCoverView.setVisibility(View.VISIBLE);

                pop = new managerTypePop(context, view, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Each popup entry carries its index as an Integer tag; 0 does nothing,
                        // and 3 goes through the camera permission check before scanning.
                        int menuIndex = (int) v.getTag();
                        if (menuIndex == 0) {
                            // 无操作
                        } else if (menuIndex == 1) {
                            // 商品管理 查看商品类型
                            ActivityUtil.startActivity(context, ProductTypeListActivity.class);
                        } else if (menuIndex == 2) {
                            // 退货
                            ActivityUtil.startActivity(context,  ProductReturnActivity.class);
                        } else if (menuIndex == 3) {
                            // 扫描二维码
                            ProductRetailActivityPermissionsDispatcher.startScanQrCodeActivityWithPermissionCheck(ProductRetailActivity.this);
                        } else if (menuIndex == 4) {
                            // 退货记录
                            ActivityUtil.startActivity(context, ProductReturnsRecordActivity.class);
                        }
                        // Every tap closes the popup, including index 0.
                        pop.popDismiss();
                    }
                });
                pop.setOnDismiss(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        publicCoverView.setVisibility(View.GONE);
                    }
                });
                break;
        }

    }

    /**
     * Reached only through the permission dispatcher once camera access is held; opens the scanner
     * with From set to purchase.
     */
    void  startScanQrCodeActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("From", "purchase");
        ActivityUtil.startActivity(context, QrCodeScanActivity.class, bundle);
    }

    /**
     * Forwards results to the dispatcher so a camera grant for its request code resumes the scan.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ProductRetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.retail_management;
    }

    /**
     * Total quantity picked, written by setHasChoose and read by the sales click.
     */
    int  productCount;

    /**
     * Empties the selection, the per-id picks and the fragment list after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRefund = false;
        im_retail.setImageResource(R.drawable.iocn_sales);
        if(NullUtil.isNotNull(clubProducts)){
            clubProducts.clear();
        }
        if (NullUtil.isNotNull(lastPickById)) {
            lastPickById.clear();
        }
        if (NullUtil.isNotNull(fragments)) {
            fragments.clear();
        }
    }
}
