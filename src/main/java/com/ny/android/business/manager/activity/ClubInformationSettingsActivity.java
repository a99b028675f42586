/*
 * Loads a club's details into an edit form, lets the manager change the name, region, street
 * address, phone, opening and closing times and pictures, and saves the result. initData requests
 * the club detail (action 1). Its success fills the form and then requests the pictures (action
 * 3), which go into picPathList behind the grid adapter with an empty add slot at the end. A
 * background thread loads the province, city and county lists for the region picker, which opens
 * only once those lists and the club are both present. On commit, local image paths are uploaded
 * to Qiniu with a fetched token, and the club is saved (action 2) once the number of upload
 * callbacks reaches the number of local paths.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.club.entity.clubEntity.ClubNewEntity;
import com.ny.android.business.club.entity.clubEntity.ClubPictureEntity;
import com.ny.android.business.manager.adapter.PublishAndRelayImageAdapter;
import com.ny.android.business.manager.db.util.CityAreaDbUtil;
import com.ny.android.business.manager.db.util.CityDbInitUtil;
import com.ny.android.business.manager.db.util.CityProvinceDbUtil;
import com.ny.android.business.manager.db.util.CityTownDbUtil;
import com.ny.android.business.manager.entity.CityAreaEntity;
import com.ny.android.business.manager.entity.CityProvinceEntity;
import com.ny.android.business.manager.entity.CityTownEntity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.OneDayDateUtils;
import com.ny.android.business.util.QiniuUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.BitmapUtil;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;
import com.view.gridview.SocGridView;
import com.view.pickview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The region and time pickers write straight into clubEntity. Name, address and phone are copied
 * from the text fields only at commit, and clubEntity is then the object sent to changeClubInfo.
 */
public class ClubInformationSettingsActivity extends BaseActivity {

    @BindView(R.id.cis_pic_gv)
    SocGridView cisPicGv;
    @BindView(R.id.cis_club_name)
    EditText cisClubName;
    @BindView(R.id.cis_area_tv)
    TextView cisAreaTv;
    @BindView(R.id.cis_area_layout)
    LinearLayout cisAreaLayout;
    @BindView(R.id.cis_area_adress)
    EditText cisAreaAdress;
    @BindView(R.id.cis_phone)
    EditText cisPhone;
    @BindView(R.id.cis_opening_tv)
    TextView cisOpeningTv;
    @BindView(R.id.cis_opening_layout)
    LinearLayout cisOpeningLayout;
    @BindView(R.id.cis_closing_tv)
    TextView cisClosingTv;
    @BindView(R.id.cis_closing_layout)
    LinearLayout cisClosingLayout;
    @BindView(R.id.cis_commit)
    Button cisCommit;
    /**
     * Grid adapter built over picPathList in initView; its remove callback also drops the matching
     * server picture from clubEntity.clubPictures.
     */
    private PublishAndRelayImageAdapter adapter;
    /**
     * Opening and closing times taken from the launching Intent; action 1 copies them into
     * clubEntity and the form, replacing whatever times the detail response carried.
     */
    private String openTime;
    private String closeTime;
    /**
     * Null until action 1 succeeds; choseAddress, pickBusinessTime and conmitInfo all work on this
     * instance.
     */
    private ClubNewEntity clubEntity;
    /**
     * Holds remote URLs and local file paths in grid order, and is handed to the adapter, so each
     * change here is followed by notifyDataSetChanged.
     */
    private ArrayList<String> picPathList;
    /**
     * Type flags passed to pickBusinessTime: 0 picks the opening time and 1 picks the closing time.
     */
    private int OpenTimeType = 0;
    private int CloseTimeType = 1;
    /**
     * Six parallel lists: index i in provinces and provinceStrs is one province, towns.get(i) and
     * townStrs.get(i) are its cities, and areas.get(i).get(j) and areaStrs.get(i).get(j) are the
     * counties of city j, so one set of picker indexes addresses both codes and names.
     */
    private ArrayList<CityProvinceEntity> provinces = new ArrayList<>();
    private ArrayList<List<CityTownEntity>> towns = new ArrayList<>();
    private ArrayList<List<List<CityAreaEntity>>> areas = new ArrayList<>();
    private ArrayList<String> provinceStrs = new ArrayList<>();
    private ArrayList<ArrayList<String>> townStrs = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaStrs = new ArrayList<>();
    /**
     * Set once the background thread has filled the six region lists.
     */
    private volatile boolean cityListLoaded = false;
    /**
     * Starting wheel positions for the region picker, set by getCityIndex before the picker opens.
     */
    private int provinceIndex;
    private int townIndex;
    private int areaIndex;
    /**
     * Region codes keyed "province", "city" and "zone", filled from the detail response and
     * replaced by each region pick.
     */
    private HashMap<String, String> citymap = Maps.newHashMap();
    /**
     * Time strings offered by the time picker; the select listener reads the chosen entry by index
     * from this same list.
     */
    private ArrayList<String> allDate = new ArrayList<>();
    /**
     * Number of local pictures to upload in the current submit, and how many upload callbacks have
     * come back; the save request is sent when they become equal.
     */
    private int locPicstotle = 0;
    private int locPicsCurrent = 0;

    @Override
    public int getContentViewId() {
        return R.layout.club_information_settings;
    }

    @Override
    protected void success(int action, String result) {
        super.success(action, result);
        switch (action) {
            case 1:
                clubEntity = GsonUtil.from(result, new TypeToken<SingleResult<ClubNewEntity>>() {
                }).value;
                cisClubName.setText(clubEntity.name);
                // Joins the names with no separator, skipping absent ones, while the region picker
                // writes them joined by "-", so the two sources show different formats.
                cisAreaTv.setText((NullUtil.isNotNull(clubEntity.provinceDesc) ? clubEntity.provinceDesc : "") + (NullUtil.isNotNull(clubEntity.cityDesc) ? clubEntity.cityDesc : "") + (NullUtil.isNotNull(clubEntity.countyDesc) ? clubEntity.countyDesc : ""));
                cisAreaAdress.setText(clubEntity.address);
                cisPhone.setText(clubEntity.telephone);
                clubEntity.openTime = openTime;
                cisOpeningTv.setText(openTime);
                clubEntity.closeTime = closeTime;
                cisClosingTv.setText(closeTime);
                citymap.put("province", clubEntity.province);
                citymap.put("city", clubEntity.city);
                citymap.put("zone", clubEntity.county);
                // Requested only after the detail arrives, so clubEntity exists when action 3
                // stores the pictures in it.
                SMFactory.getClubService().getClubPicture(callback, 3);
                break;
            case 2:
                SToast.showShort(context, "修改成功");
                // Closes the screen one second after the success toast.
                new Handler().postDelayed(() -> context.finish(), 1000);
                break;
            case 3:
                ArrayList<ClubPictureEntity> pictureEntities = GsonUtil.from(result, new TypeToken<SingleResult<ArrayList<ClubPictureEntity>>>() {
                }).value;
                if (NullUtil.isNotNull(pictureEntities)) {
                    // The server list becomes clubEntity.clubPictures, which new uploads are
                    // appended to on save.
                    clubEntity.clubPictures = pictureEntities;
                    adapter.removeNullForPicList();
                    if (NullUtil.isNotNull(clubEntity.clubPictures)) {
                        for (ClubPictureEntity clubPicture : clubEntity.clubPictures) {
                            picPathList.add(clubPicture.imgUrl);
                        }
                    }
                }
                // The empty trailing entry is the add-picture slot that the grid click handler
                // looks for.
                picPathList.add("");
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void failure(int action, String result) {
        super.failure(action, result);
        // A failed save re-enables the commit button for another try; a failed picture load still
        // adds the empty add slot so pictures can be picked.
        switch (action) {
            case 2:
                SToast.showShort(context, "修改失败");
                cisCommit.setEnabled(true);
                break;
            case 3:
                picPathList.add("");
                adapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Opens a three-level picker preset to the club's current region, and returns at once while
     * the detail or the region lists are not ready.
     */
    private void choseAddress() {

        if (clubEntity == null || !cityListLoaded)
            return;
        getCityIndex();
        OptionsPickerView<String> cityPicker = new OptionsPickerView<>(context);
        cityPicker.setPicker(provinceStrs, townStrs, areaStrs, true);
        cityPicker.setTitle(null, null, "地址选择");
        cityPicker.setCyclic(false);
        cityPicker.setTextSize(13);
        // Maps the three wheel indexes through the parallel lists to codes and names and stores
        // both on clubEntity; for a city whose county list NullUtil rejects, the county code and
        // name stay null and the text shows "Province-City" rather than "Province-City-County".
        cityPicker.setOnoptionsSelectListener((options1, options2, option3) -> {
                    try {
                    citymap = new HashMap<>();
                    String provinceId = provinces.get(options1).code;
                    String cityId = towns.get(options1).get(options2).code;
                    String zoneId = null;
                    List<CityAreaEntity> cityAreaEntities = areas.get(options1).get(options2);
                    if (NullUtil.isNotNull(cityAreaEntities))
                        zoneId = cityAreaEntities.get(option3).code;
                    clubEntity.province = provinceId;
                    clubEntity.city = cityId;
                    clubEntity.county = zoneId;
                    citymap.put("province", provinceId);
                    citymap.put("city", cityId);
                    citymap.put("zone", zoneId);
                    String province = provinceStrs.get(options1);
                    String city = townStrs.get(options1).get(options2);
                    String county = null;
                    ArrayList<String> strings = areaStrs.get(options1).get(options2);
                    if (NullUtil.isNotNull(strings))
                        county = strings.get(option3);
                    clubEntity.provinceDesc = province;
                    clubEntity.cityDesc = city;
                    clubEntity.countyDesc = county;
                    cisAreaTv.setText(province + "-" + city + (county != null ? "-" + county : ""));
                } catch (Exception e) {
                        e.printStackTrace();
                    }


                });
        cityPicker.show();
        // Positions the wheels after show, using the indexes from getCityIndex.
        cityPicker.setSelectOptions(provinceIndex, townIndex, areaIndex);
    }

    /**
     * Finds the wheel positions by looking up the club's names in the string lists. With
     * provinceDesc at index 3 and cityDesc at index 2 of that province, areaIndex becomes the
     * position of countyDesc in areaStrs.get(3).get(2). An unknown province gives provinceIndex 0
     * and leaves townIndex and areaIndex as they were.
     */
    private void getCityIndex() {
        provinceIndex = provinceStrs.indexOf(clubEntity.provinceDesc);
        if (provinceIndex == -1) {
            provinceIndex = 0;
        } else {
            townIndex = townStrs.get(provinceIndex).indexOf(clubEntity.cityDesc);

            // When the city name is not listed, the county is searched under the first town and
            // then, if the province has one, under the second. townIndex becomes 1 when the second
            // search runs, otherwise 0, and areaIndex may still be -1.
            if (townIndex == -1) {
                areaIndex = areaStrs.get(provinceIndex).get(0).indexOf(clubEntity.countyDesc);
                if (areaIndex == -1 && areaStrs.get(provinceIndex).size() > 1) {
                    areaIndex = areaStrs.get(provinceIndex).get(1).indexOf(clubEntity.countyDesc);
                    townIndex = 1;
                } else {
                    townIndex = 0;
                }
            } else {
                areaIndex = areaStrs.get(provinceIndex).get(townIndex).indexOf(clubEntity.countyDesc);
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        // A null Intent returns without changing the picture list.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;

        switch (requestCode) {
            // Request code 6 is the one selectPhoto starts the chooser with; gallery paths and a
            // camera path are both appended to picPathList.
            case 6:// 图片回调
                ArrayList<String> selectLocalPath = data
                        .getStringArrayListExtra("selectImagePath");
                if (NullUtil.isNotNull(selectLocalPath)) {
                    picPathList.addAll(selectLocalPath);
                }
                String cameraUrl = data.getStringExtra("cameraUrl");
                if (NullUtil.isNotNull(cameraUrl)) {
                    picPathList.add(cameraUrl);
                }
                adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.cis_area_layout, R.id.cis_opening_layout, R.id.cis_closing_layout, R.id.cis_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cis_area_layout:
                choseAddress();
                break;
            case R.id.cis_opening_layout:
                pickBusinessTime(OpenTimeType);
                break;
            case R.id.cis_closing_layout:
                pickBusinessTime(CloseTimeType);
                break;
            case R.id.cis_commit:
                conmitInfo();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first one that fails, so only
     * one message appears per tap. Equal times such as "09:00" and "09:00" are rejected, but an
     * opening time later than the closing time is not.
     */
    private void conmitInfo() {
        String name = cisClubName.getText().toString();
        String address = cisAreaAdress.getText().toString();
        String phone = cisPhone.getText().toString();
        String area = cisAreaTv.getText().toString();
        String openingTime = cisOpeningTv.getText().toString();
        String closingTime = cisClosingTv.getText().toString();
        if (!NullUtil.isNotNull(name)) {
            SToast.showShort(context, "请填写球馆名称");
        } else if (!NullUtil.isNotNull(area)) {
            SToast.showShort(context, "请选择球馆地址");
        } else if (!NullUtil.isNotNull(address)) {
            SToast.showShort(context, "请填写球馆详细地址");
        } else if (!NullUtil.isNotNull(phone)) {
            SToast.showShort(context, "请填写球馆联系电话");
        } else if (!NullUtil.isNotNull(openingTime)) {
            SToast.showShort(context, "请选择球馆营业开始时间");
        } else if (!NullUtil.isNotNull(closingTime)) {
            SToast.showShort(context, "请选择球馆营业结束时间");
        } else if (openingTime.equals(closingTime)) {
            SToast.showShort(context, "开始时间不能等于结束时间");
        } else {
                // Stays disabled until the upload token request or the save fails (failure case
                // 2), or the screen finishes, which blocks a second submit.
                cisCommit.setEnabled(false);
                clubEntity.address = address;
                clubEntity.name = name;
                clubEntity.telephone = phone;
                ArrayList<String> list = adapter.getList();
                // Both counters restart on each submit so that callbacks from this submit are
                // counted from zero.
                locPicstotle = 0;
                locPicsCurrent = 0;
                // Counts the entries that isLocalPath accepts; for example, one server URL, two
                // local paths and the empty slot give locPicstotle 2.
                for (int i = 0; i < list.size(); i++) {
                    String picPath = list.get(i);
                    if (NullUtil.isNotNull(picPath) && StringUtil.isLocalPath(picPath))
                        locPicstotle++;
                }
                // With nothing local to upload, the club is saved straight away without a token
                // request.
                if (locPicstotle == 0) {
                    SMFactory.getClubService().changeClubInfo(callback, 2, clubEntity);
                } else {
                    // Makes sure the list exists, because each upload callback appends to it.
                    if (!NullUtil.isNotNull(clubEntity.clubPictures)) {
                        clubEntity.clubPictures = new ArrayList<>();
                    }
                    // Gets the upload token (mark 4), then compresses and uploads each local path.
                    // Each upload callback adds the new URL to clubPictures, and the last callback
                    // to arrive sends the save.
                    RequestCallback2 reCall = new RequestCallback2(context) {
                        @Override
                        public void success(int mark, String qiniuToken) {
                            ArrayList<String> list = adapter.getList();
                            for (int i = 0; i < list.size(); i++) {
                                String picPath = list.get(i);
                                if (NullUtil.isNotNull(picPath) && StringUtil.isLocalPath(picPath)) {
                                    String path = BitmapUtil.compressInfoImage(picPath);
                                    QiniuUtil.uploadImgToQiNiu(ClubInformationSettingsActivity.this.context, qiniuToken, path, imgUrl -> {
                                        if (imgUrl != null && NullUtil.isNotNull(imgUrl)) {
                                            ClubPictureEntity clubPictureEntity = new ClubPictureEntity();
                                            clubPictureEntity.clubId = UserUtil.getClubId();
                                            clubPictureEntity.imgUrl = imgUrl;
                                            clubEntity.clubPictures.add(clubPictureEntity);
                                            // The entry now holds its URL, so a later submit does
                                            // not upload it again.
                                            int pos = list.indexOf(picPath);
                                            if (pos != -1)
                                                list.set(pos, imgUrl);

                                        } else {
                                            SToast.showShort(ClubInformationSettingsActivity.this.context, "上传失败，换一张图片试试吧");
                                        }
                                        // Failed uploads are counted too, so the save still goes
                                        // out after every callback, just without the failed
                                        // pictures.
                                        locPicsCurrent++;
                                        if (locPicsCurrent == locPicstotle) {
                                            SMFactory.getClubService().changeClubInfo(callback, 2, clubEntity);
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void failure(int mark, String result) {
                            super.failure(mark, result);
                            cisCommit.setEnabled(true);
                        }
                    };
                    SMFactory.getQiniuService().getQiniuToken(reCall, 4, 402);
                }
        }
    }

    /**
     * Builds a one-column time picker preset to the time shown in the matching text view. The
     * opening list never contains "24:00" and the closing list always does, so only a closing time
     * can be midnight at the end of the day.
     */
    private void pickBusinessTime(int type) {
        if (clubEntity == null)
            return;
        allDate.clear();
        allDate = OneDayDateUtils.getAllDate();
        OptionsPickerView<String> timePicker = new OptionsPickerView<String>(context);
        timePicker.setPicker(allDate);
        timePicker.setTitle(null, null, "时间选择");
        timePicker.setCyclic(false);
        timePicker.setTextSize(17);
        if (type == OpenTimeType) {
            if (allDate.contains("24:00")) {
                allDate.remove("24:00");
            }
            timePicker.setSelectOptions(OneDayDateUtils.getDateIndex(
                    cisOpeningTv.getText().toString()));
        } else {
            if (!allDate.contains("24:00")) {
                allDate.add("24:00");
            }
            timePicker.setSelectOptions(OneDayDateUtils.getDateIndex(
                    cisClosingTv.getText().toString()));
        }
        timePicker.setOnoptionsSelectListener((options1, options2, options3) -> {
            if (type == OpenTimeType) {
                // Stores the parsed "HH:mm" time as a millisecond string, next to the text form.
                clubEntity.openTimeMillisecond = "" + DateUtil.getParse(allDate.get(options1), "HH:mm").getTime();
                clubEntity.openTime = allDate.get(options1);
                cisOpeningTv.setText(allDate.get(options1));
            } else {
                clubEntity.closeTimeMillisecond = "" + DateUtil.getParse(allDate.get(options1), "HH:mm").getTime();
                clubEntity.closeTime = allDate.get(options1);
                cisClosingTv.setText(allDate.get(options1));
            }
        });
        timePicker.show();
    }

    @Override
    public void initData() {
        super.initData();
        SMFactory.getClubService().getClubDetail(callback, 1);
    }

    @Override
    public void initView() {
        super.initView();

        // Region loading starts here, before the grid is set up, so it runs while the detail
        // request is pending.
        getAllCityList();
        picPathList = new ArrayList<>();

        // When the adapter removes an item, the last clubPictures entry whose imgUrl equals that
        // item is dropped; local paths match none and leave the list as it was.
        adapter = new PublishAndRelayImageAdapter(context, picPathList, position -> {
            int index = -1;
            if (NullUtil.isNotNull(clubEntity) && NullUtil.isNotNull(clubEntity.clubPictures)) {
                for (int i = 0; i < clubEntity.clubPictures.size(); i++) {
                    if (clubEntity.clubPictures.get(i).imgUrl
                            .equals(picPathList.get(position))) {
                        index = i;
                    }
                }
                if (index != -1)
                    clubEntity.clubPictures.remove(index);
            }
        });
        cisPicGv.setAdapter(adapter);
        cisPicGv.setOnItemClickListener((adapterView, view, i, l) -> {
            // 最后一项为空时是添加图片的入口
            if (i == picPathList.size() - 1 && !NullUtil.isNotNull(picPathList.get(i))) {
                selectPhoto();
            } else {
                ActivityUtil.startZoomPicActivity(this, picPathList, i);
            }
        });

    }

    /**
     * Opens the image chooser with how many more it may pick: 10 minus the list size, for example
     * a list of 4 entries gives 6, and any list longer than 9 gives 0.
     */
    private void selectPhoto() {
        Intent imgIntent = new Intent(context, ChoiceImageActivity.class);
        int size;
        if (picPathList.size() <= 9) {
            size = 10 - picPathList.size();
            imgIntent.putExtra("size", size);
        } else {
            imgIntent.putExtra("size", 0);
        }
        imgIntent.putExtra("isChoiceRepeat", true);
        // Request code 6 is matched in onActivityResult.
        startActivityForResult(imgIntent, 6);
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    /**
     * Fills the six parallel lists off the main thread. Each province is followed by its cities,
     * and each city by its counties, so the object lists and string lists grow in step and their
     * indexes line up. CityDbInitUtil runs first so the queries have data to read.
     */
    private void getAllCityList() {
        new Thread(() -> {
            CityDbInitUtil.initIfEmpty(context);
            List<CityProvinceEntity> cityProvinces = CityProvinceDbUtil.getInstance().getCityProvinces();
            provinces.addAll(cityProvinces);
            for (CityProvinceEntity province : provinces) {
                provinceStrs.add(province.name);
                List<CityTownEntity> cityTowns = CityTownDbUtil.getInstance().getCityTowns(province.code);
                ArrayList<String> townStrList = new ArrayList<>();
                ArrayList<List<CityAreaEntity>> cityAreaObjList = new ArrayList<>();
                ArrayList<ArrayList<String>> cityAreaStrList = new ArrayList<>();
                for (CityTownEntity city : cityTowns) {
                    townStrList.add(city.name);
                    ArrayList<String> areaStrList = new ArrayList<>();
                    List<CityAreaEntity> cityAreas = CityAreaDbUtil.getInstance().getCityAreas(city.code);
                    for (CityAreaEntity cityArea : cityAreas) {
                        areaStrList.add(cityArea.name);
                    }
                    cityAreaStrList.add(areaStrList);
                    cityAreaObjList.add(cityAreas);
                }
                areas.add(cityAreaObjList);
                areaStrs.add(cityAreaStrList);
                towns.add(cityTowns);
                townStrs.add(townStrList);
            }
            // Written last; because the flag is volatile, a main thread that reads true also sees
            // every list write made before it.
            cityListLoaded = true;
        }).start();
    }

    @Override
    public String getTitleStr() {
        return "信息编辑";
    }

    @Override
    public void initIntentData(Intent data) {
        // The times read here are applied only when action 1 succeeds.
        super.initIntentData(data);
        openTime = data.getStringExtra("openTime");
        closeTime = data.getStringExtra("closeTime");
    }

}
