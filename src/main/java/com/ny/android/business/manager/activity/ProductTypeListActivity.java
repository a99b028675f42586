/*
 * Shows club product categories in a grid, lets the user remove categories and add local ones,
 * then saves both kinds of change from the toolbar menu. Request 1 loads the list, and an empty
 * entry is appended to it for the add cell. Requests 3 (delete) and 2 (add) are counted in
 * pendingSaves. Once every counted request has succeeded, onSaveResult closes the screen and
 * reopens ProductRetailActivity. If any of them failed, it reloads the list instead.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.adapter.ProductTypeListAdapter;
import com.ny.android.business.manager.entity.ClubProductEntity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.MaxLimitTextWatcher;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.view.dialogfragment.PublicDialogFragment;
import com.view.gridview.SocGridView;

import java.util.ArrayList;

public class ProductTypeListActivity extends BaseActivity {

    @BindView(R.id.ptl_gv)
    SocGridView         ptlGv;
    @BindView(R.id.toolbar_back)
    ImageView toolbar_back;
    @BindView(R.id.toolbar_menu)
    TextView toolbar_menu;


    private ProductTypeListAdapter		                 adapter;
    private EditText					                   dialogEditText;
    /**
     * Ids of categories removed in the grid since the last load or failed save. The toolbar save
     * sends them comma-joined.
     */
    private ArrayList<String>               delectTypes=new ArrayList<>();
    /**
     * Save requests sent but not yet answered, at most two per save tap.
     */
    private int                             pendingSaves;
    /**
     * Set when any request of the current save fails or is refused. Reset at each save tap.
     */
    private boolean                         saveFailed;

    @Override
    protected void success(int requestCode, String response) {
        super.success(requestCode, response);

        switch (requestCode) {
            case 1:
                ArrayList<ClubProductEntity> clubProductEntities =
                    GsonUtil.from(response, new TypeToken<SingleResult<ArrayList<ClubProductEntity>>>() {
                    }).value;
                // trailing empty entry backs the "add category" cell
                ClubProductEntity entity=new ClubProductEntity();
                // Putting the empty entry last makes the final grid position the add cell, which
                // the item click handler checks by position.
                clubProductEntities.add(entity);
                adapter.setList(clubProductEntities);
                break;
            case 2:
            case 3:
                // A refused save comes back with a non-zero status and the server's message.
                SingleResult saveResult = GsonUtil.from(response, SingleResult.class);
                if (saveResult.status != 0) {
                    SToast.showShort(context, saveResult.message);
                }
                // Status 0 counts as success. Any other status counts as a refusal, so the pending
                // count still falls.
                onSaveResult(saveResult.status == 0);
                break;
        }

    }

    @Override
    protected void failure(int requestCode, String response) {
        super.failure(requestCode, response);
        // Failed save requests are counted too, so pendingSaves reaches zero and the progress
        // dialog is dismissed.
        if (requestCode == 2 || requestCode == 3) {
            onSaveResult(false);
        }
    }

    @Override
    public void initData() {
        super.initData();

        SMFactory.getManagerService().clubProductCategory(callback, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after TransferClassificationActivity, started below with request code 1, returns
        // result code 1.
        if(requestCode==1&&resultCode==1){
            SMFactory.getManagerService().clubProductCategory(callback, 1);

        }
    }

    @Override
    public void initView() {
        super.initView();
        toolbar_menu.setOnClickListener(view->{
            // Clears the failure flag left by a previous save before a new batch starts.
            saveFailed = false;
            if(NullUtil.isNotNull(delectTypes)){
                ArrayList<String> delectTypeIds=new ArrayList<>();
                for (String delectType : delectTypes) {
                    delectTypeIds.add(delectType);
                }

                if(NullUtil.isNotNull(delectTypeIds)){
                    String paramsStr = "";
                    // Each earlier id is prepended and the last one appended. For [a,b,c] this
                    // gives "a,", then "b,a,", then "b,a,c".
                    for (int i = 0; i < delectTypeIds.size(); i++) {
                        if (i == delectTypeIds.size() - 1) {
                            paramsStr += delectTypeIds.get(i);
                        }
                        else {
                            paramsStr = delectTypeIds.get(i) + "," + paramsStr;
                        }
                    }
                    pendingSaves++;
                    SMFactory.getManagerService().clubDelectProductType(callback, 3, paramsStr);

                }
            }

            // newly added categories are marked with categoryId -1
            ArrayList<String> names=new ArrayList<>();
            for (ClubProductEntity entity : adapter.getList()) {
                if(entity.categoryId==-1){
                    names.add(entity.name);
                }
            }
            if(NullUtil.isNotNull(names)){
                String paramsStr = "";
                // Same joining with "☆" as separator. For [x,y] it gives "x☆", then "x☆y".
                for (int i = 0; i < names.size(); i++) {
                    if (i == names.size() - 1) {
                        paramsStr += names.get(i);
                    }
                    else {
                        paramsStr = names.get(i) + "☆" + paramsStr;
                    }
                }
                pendingSaves++;
                SMFactory.getManagerService().clubAddProductType(callback,2,paramsStr);
            }

            // The delete (3) and add (2) requests are only started here. The screen closes once
            // all of them have succeeded.
            showProgressIrrevocable();
            // Nothing was sent, so no result will arrive, and the screen closes at once.
            if (pendingSaves == 0) {
                closeAfterSave();
            }

        });
        toolbar_back.setOnClickListener(view->{
            finish();
        });


        adapter = new ProductTypeListAdapter(context);
        ptlGv.setAdapter(adapter);
        // Removal records the category id for the next save and drops the item from the grid. Any
        // exception along the way is printed and ignored.
        adapter.setCallBack(position -> {
            try {
               ClubProductEntity listItem= adapter.getListItem(position);
               delectTypes.add(listItem.id);
               adapter.remove(position);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        });

        ptlGv.setOnItemClickListener((adapterView, view, position, id) -> {
            ClubProductEntity listItem = adapter.getListItem(position);
            // The last position is the add cell. Other cells open the transfer screen only if the
            // category has products.
            if (position == adapter.getCount() - 1) {
                addCategory();
            }
            else {
                if(listItem.clubProductCount>0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", listItem.name);
                    bundle.putString("categoryId", listItem.id);
                    ActivityUtil.startActivityForResult(context, TransferClassificationActivity.class, 1, bundle);
                }
            }
        });
    }

	private void addCategory(){
		PublicDialogFragment addCategoryDialog = PublicDialogFragment.newInstance(getSupportFragmentManager());
		addCategoryDialog.updataConfig(0.8f, 1, -1, -1);
		// The confirm button adds a local category. The edit field limits input to 8 characters.
		addCategoryDialog.setLayoutRes(R.layout.add_category_dialog).addClick(R.id.acd_sure, (view) -> {
			// An empty name shows a toast asking for a category name and leaves the dialog open.
			if (NullUtil.isNotNull(dialogEditText.getText().toString())) {
                ClubProductEntity addEntity=new ClubProductEntity();
                addEntity.name=dialogEditText.getText().toString();
                addEntity.clubProductCount=0;
                // categoryId -1 marks a category that exists only locally. The toolbar save
                // collects these by that value. It goes before the trailing "add category" cell.
                addEntity.categoryId=-1;
				adapter.getList().add(adapter.getCount() - 1, addEntity);
				adapter.notifyDataSetChanged();
				addCategoryDialog.dismiss();
			}
			else {
				SToast.showShort(context, "请填写分类名称");
			}

		}).addClose(R.id.acd_cancel).setViewListener((v) -> {
			// The field is filled when the dialog's view is created. The confirm handler reads it
			// later.
			dialogEditText = v.findViewById(R.id.acd_edit);
			dialogEditText.addTextChangedListener(new MaxLimitTextWatcher(dialogEditText, 8));
		}).setCancelOutside(true).setTag("addCategory").show();
	}

    /**
     * Example: a delete and an add are pending (2). The delete fails, so saveFailed is set, the
     * count becomes 1 and the method returns. The add then succeeds and the count becomes 0.
     * Because saveFailed is set, the progress dialog is dismissed, the removed ids are cleared and
     * the list is reloaded from the server.
     */
    private void onSaveResult(boolean ok) {
        if (!ok) {
            saveFailed = true;
        }
        if (--pendingSaves > 0) {
            return;
        }
        if (!saveFailed) {
            closeAfterSave();
            return;
        }
        dismissProgressIrrevocable();
        // The reload restores the server's list, which also drops local additions, so the queued
        // removals are discarded too.
        delectTypes.clear();
        SMFactory.getManagerService().clubProductCategory(callback, 1);
    }

    private void closeAfterSave() {
        dismissProgressIrrevocable();
        // Removes any ProductRetailActivity already on the stack before starting a new one, then
        // finishes this screen.
        ActivityStackUtil.getInstanse().popActivity(ProductRetailActivity.class);
        ActivityUtil.startActivity(context,ProductRetailActivity.class);
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.product_type_list;
    }

}
