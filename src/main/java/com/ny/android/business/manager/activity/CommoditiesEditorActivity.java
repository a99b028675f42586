/*
 * Edits or creates one club product. initIntentData reads an optional product id and barcode.
 * initData then sends a detail request (method 1) and a category request (method 2), and success
 * fills the form from whichever reply arrives first. The shared fields entity,
 * clubProductEntities, strings and selectIndex link those two replies to the category picker and
 * to the commit step. Commit turns the form into a new ClubProductEntity and calls
 * clubProductChange when an id is known, otherwise clubProductAdd. Save and delete both answer as
 * method 3, which restarts ProductRetailActivity and closes this screen.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.entity.ClubProductEntity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.DialogUtil;
import com.ny.android.business.util.HtmlDescUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;
import com.view.pickview.OptionsPickerView;

import java.text.MessageFormat;
import java.util.ArrayList;

public class CommoditiesEditorActivity extends BaseActivity {

    @BindView(R.id.ce_barcode)
    TextView ceBarcode;
    @BindView(R.id.ce_name_one)
    EditText ceNameOne;
    @BindView(R.id.ce_name_tip)
    TextView ceNameTip;
    @BindView(R.id.ce_name_layout)
    LinearLayout ceNameLayout;
    @BindView(R.id.ce_price)
    EditText cePrice;
    @BindView(R.id.ce_count)
    EditText ceCount;
    @BindView(R.id.ce_typeName)
    TextView ceTypeName;
    @BindView(R.id.ce_typeName_layout)
    LinearLayout ceTypeNameLayout;
    @BindView(R.id.ce_commit)
    Button ceCommit;
    @BindView(R.id.ce_delect)
    Button ceDelect;

    /**
     * Product id, taken from the intent or from the detail reply. When it is non-empty, commit
     * sends a change instead of an add, and delete sends it to the server.
     */
    private String id;
    /**
     * Barcode from the intent. It is passed to the detail request and shown in the barcode label.
     */
    private String barCode;
    /**
     * Product loaded by the detail reply, or null. Its categoryId picks the initial category, and
     * its barCode and name label the delete dialog.
     */
    private ClubProductEntity entity;
    /**
     * Categories from the method 2 reply. The entry at selectIndex supplies categoryId on commit.
     */
    private ArrayList<ClubProductEntity> clubProductEntities;
    /**
     * Category names in the same order as clubProductEntities, fed to the picker. It stays null
     * until a non-empty category reply arrives, and changeProductType checks for that.
     */
    private ArrayList<String> strings;
    /**
     * Index into both clubProductEntities and strings. It is set by either reply or by the picker.
     */
    private int selectIndex=0;

    @OnClick({R.id.ce_typeName_layout, R.id.ce_commit,R.id.ce_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ce_typeName_layout:
                changeProductType();
                break;
            case R.id.ce_commit:
                // upDateEntity returns null after showing a toast when the form is incomplete or
                // invalid, so no request is sent.
                ClubProductEntity clubProductEntity = upDateEntity();
                if (clubProductEntity != null) {
                    // A known id means an existing product. The change call takes a list, so the
                    // single entity is wrapped in one.
                    if (NullUtil.isNotNull(id)) {
                        clubProductEntity.id = id;
                        ArrayList<ClubProductEntity> list = new ArrayList<>();
                        list.add(clubProductEntity);
                        SMFactory.getManagerService().clubProductChange(callback, 3, list);
                    } else {
                        SMFactory.getManagerService().clubProductAdd(callback, 3, clubProductEntity);
                    }
                }
                break;
            case R.id.ce_delect:
                delectProduct();
                break;
        }
    }

    /**
     * Checks name, price and stock in that order and stops at the first empty one with a toast. It
     * then validates the numbers and the category list, and returns either a fully filled entity
     * or null.
     */
    private ClubProductEntity upDateEntity() {
        ClubProductEntity entity = null;
        String name = ceNameOne.getText().toString();
        String price = cePrice.getText().toString();
        String stock = ceCount.getText().toString();
        boolean islagel = true;
        if (!NullUtil.isNotNull(name)) {
            SToast.showShort(context, "请完整填写进货内容");
        } else if (!NullUtil.isNotNull(price)) {
            SToast.showShort(context, "请完整填写进货内容");
        } else if (!NullUtil.isNotNull(stock)) {
            SToast.showShort(context, "请完整填写进货内容");
        } else {
            // Parsing here only validates the input; the values are parsed again when the entity
            // is built. Stock goes through Integer.parseInt, so "2.5" throws and takes the
            // format-error path. A price of "0" or "0.00" parses to 0 and returns null after its
            // toast.
            try {
                double dPrice = Double.parseDouble(price);
                double dStock = Integer.parseInt(stock);
                if (dPrice == 0) {
                    SToast.showShort(context, "请填写正确的价格格式");
                    return entity;
                }
                if (dStock == 0) {
                    SToast.showShort(context, "请完整填写进货内容");
                    return entity;
                }
            } catch (NumberFormatException e) {
                islagel = false;
                e.printStackTrace();
            }
            // A parse failure is reported here. The category list must be non-empty because the
            // selected category's id becomes categoryId.
            if (!islagel) {
                SToast.showShort(context, "请填写正确的价格格式");
            } else if (!NullUtil.isNotNull(clubProductEntities)) {
                SToast.showShort(context, "请先添加分类");
            } else {
                entity = new ClubProductEntity();
                // Category ids arrive as strings and are parsed to int. For example, a selected id
                // of "12" gives categoryId 12.
                entity.categoryId = Integer.parseInt(clubProductEntities.get(selectIndex).id);
                entity.stock = Integer.parseInt(stock);
                entity.price = Double.parseDouble(price);
                entity.name = name;
                // The barcode is read back from the label, which shows either the intent's barcode
                // or the loaded product's.
                entity.barCode = ceBarcode.getText().toString();
            }
        }
        return entity;

    }

    @Override
    protected void success(int method, String result) {
        super.success(method, result);
        switch (method) {
            case 1:
                // A null value means there is no existing product. The delete button is hidden and
                // the form keeps its current contents.
                entity = GsonUtil.from(result, new TypeToken<SingleResult<ClubProductEntity>>() {}).value;
               if(entity!=null){
                   ceCount.setText(String.valueOf(entity.stock));
                   // The price is shown through keep2Decimal, so the price watcher's two-decimal
                   // rule accepts it.
                   cePrice.setText(String.valueOf(StringUtil.keep2Decimal(entity.price)));
                   ceNameOne.setText(entity.name);
                   ceBarcode.setText(entity.barCode);
                   // Storing the id here makes the next commit a change, even if the intent
                   // carried only a barcode.
                   id=entity.id;
                   ceDelect.setVisibility(View.VISIBLE);
                   if(NullUtil.isNotNull(clubProductEntities)){
                       // The category list may have arrived first, so select the product's category now.
                       for(int i=0;i<clubProductEntities.size();i++){
                           // Category ids are strings and categoryId is an int, so the int is
                           // turned into a string for the match; for example, categoryId 5 matches
                           // id "5". With no match, selectIndex and the label keep their previous
                           // values.
                           if(clubProductEntities.get(i).id.equals(""+entity.categoryId)){
                               selectIndex=i;
                               ceTypeName.setText(clubProductEntities.get(i).name);
                           }
                       }
                   }
               }else{
                   ceDelect.setVisibility(View.GONE);
               }

                break;
            case 2:
                clubProductEntities = GsonUtil.from(result, new TypeToken<SingleResult<ArrayList<ClubProductEntity>>>() {}).value;
                if(NullUtil.isNotNull(clubProductEntities)) {
                    // Rebuilt on each reply so its indexes stay aligned with clubProductEntities.
                    strings = new ArrayList<>();

                    for (int i = 0; i < clubProductEntities.size(); i++) {
                        strings.add(clubProductEntities.get(i).name);
                    }

                    // With no product loaded, the first category is preselected. If the detail
                    // reply comes later, method 1 selects again by categoryId.
                    if(entity==null){
                        selectIndex=0;
                        ceTypeName.setText(clubProductEntities.get(0).name);
                    }else{
                        for(int i=0;i<clubProductEntities.size();i++){
                            if(clubProductEntities.get(i).id.equals(""+entity.categoryId)){
                                selectIndex=i;
                                ceTypeName.setText(clubProductEntities.get(i).name);
                            }
                        }
                    }

                }else{
                    // When there are no categories, the dialog opens ProductTypeListActivity when
                    // 确认 (button index 1) is tapped.
                    DialogUtil.showAlert("提示","请先添加分类","取消", new String[]{"取消", "确认"}, null, context, (dialogInterface, i) ->
                    {
                        if (i == 1) {
                            ActivityUtil.startActivity(context, ProductTypeListActivity.class);
                        }
                    });
                }
                break;
            case 3:
                // Method 3 covers add, change and delete alike. The server message is toasted,
                // ProductRetailActivity is popped from the activity stack and started again, and
                // then this screen finishes.
                SingleResult singleResult = GsonUtil.from(result, SingleResult.class);
                SToast.showShort(context,singleResult.message);
                ActivityStackUtil.getInstanse().popActivity(ProductRetailActivity.class);
                ActivityUtil.startActivity(context, ProductRetailActivity.class);
                finish();
                break;

        }

    }

    @Override
    protected void failure(int method, String result) {
        super.failure(method, result);
    }

    /**
     * Opens a single-column picker over the category names, starting at selectIndex. Picking an
     * option updates selectIndex and the label, which commit reads. Without names, only a toast is
     * shown.
     */
    private void changeProductType() {
        if (!NullUtil.isNotNull(strings)) {
            SToast.showShort(context, "请先添加分类");
            return;
        }
        OptionsPickerView categoryPicker = new OptionsPickerView(context);
        categoryPicker.setPicker(strings);
        categoryPicker.setTitle(null, null, "选择分类");
        categoryPicker.setCyclic(false);
        categoryPicker.setTextSize(17);
        categoryPicker.setSelectOptions(selectIndex);
        categoryPicker.setOnoptionsSelectListener((options1, option2, options3) -> {
            selectIndex=options1;
            ceTypeName.setText(strings.get(options1));
        });
        categoryPicker.show();

    }

    private void delectProduct() {
        // The message is built from the loaded entity's barcode and name; for example, barcode
        // "690" and name "Tea" give "690(Tea)". Any button other than index 0 sends the delete for
        // id, and the reply is handled as method 3. Only the method 1 branch makes the delete
        // button visible, and only when the reply holds a product.
        DialogUtil.showAlert("删除", HtmlDescUtil.setDelectProductMsg(MessageFormat.format("{0}({1})", entity.barCode, entity.name)), null, new String[]{"取消", "确认"}, null, context, (dialogInterface, i) -> {
            if (i != 0) {
                SMFactory.getManagerService().clubProductDelete(callback, 3, id);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Both requests go out together, so their replies can arrive in either order. success
        // handles both orders when choosing the category.
        SMFactory.getManagerService().clubProductDetail(callback, 1,id,barCode,false);
        SMFactory.getManagerService().clubProductCategory(callback,2);
    }

    @Override
    public void initView() {
        super.initView();
        // Shows the name length against 6; for example, "abc" gives "3/6" and an empty field gives
        // "0/6". It only counts and does not shorten the text.
        ceNameOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (NullUtil.isNotNull(s)) {
                    ceNameTip.setText(s.length() + "/6");
                } else {
                    ceNameTip.setText("0/6");
                }
            }
        });
        cePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String price = editable.toString();
                if (NullUtil.isNotNull(price)) {
                    // Cuts the fractional part to two digits, so "12.345" becomes "12.34". setText
                    // runs this watcher again with the shorter text, which then passes this check.
                    String[] split = price.split("\\.");
                    if (split.length > 1 && split[1].length() > 2) {
                        SToast.showShort(context, "最多输入两位小数");
                        String substring = split[1].substring(0, 2);
                        cePrice.setText(split[0] + "." + substring);
                    }
                    try {
                        // Values above 9999 are replaced by "9999", so "10000" becomes "9999".
                        // Text that does not parse, such as "." alone, only triggers a toast and
                        // stays as typed.
                        if (Double.parseDouble(price) > 9999) {
                            cePrice.setText("9999");
                        }
                    } catch (NumberFormatException e) {
                        SToast.showShort(context, "请填写正确的价格格式");
                        e.printStackTrace();
                    }


                }
            }
        });
        ceCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (NullUtil.isNotNull(s)) {
                    // Stock above 999 is replaced by "999", so "1500" becomes "999".
                    if (Double.parseDouble(s) > 999) {
                        ceCount.setText("999");
                    }
                }


            }
        });
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // Both extras may be absent. A missing id makes commit send an add, and a barcode given
        // here appears in the label before any reply arrives.
        id=intent.getStringExtra("clubProductId");
        barCode=intent.getStringExtra("barCode");
        if(NullUtil.isNotNull(barCode)){
            ceBarcode.setText(barCode);
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.commodities_editor;
    }

    @Override
    public String getTitleStr() {
        return "编辑";
    }

}
