/*
 * Shows a club's settings screen. Each resume asks the club service for club detail, prices and
 * services with request codes 1, 2 and 3, and success sends each response by its code into the
 * header views or one of two list adapters. The code-1 response also triggers the picture request
 * (code 4), whose list is stored on the same clubEntity that the picture click later reads.
 * openTime and closeTime come from the detail and are passed to the info and price edit screens.
 * initView decides from the user identity and a stored preference whether the three edit controls
 * show.
 */
package com.ny.android.business.manager.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.club.adapter.ClubPriceAdapter;
import com.ny.android.business.club.entity.ClubPriceEntity;
import com.ny.android.business.club.entity.clubEntity.ClubNewEntity;
import com.ny.android.business.club.entity.clubEntity.ClubPictureEntity;
import com.ny.android.business.club.entity.clubEntity.ClubServiceEntity;
import com.ny.android.business.main.adapter.ServiceAdapter;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.SharedPreferenceUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.view.gridview.SocGridView;

import java.text.MessageFormat;
import java.util.ArrayList;

/*
 *   @function 球馆设置
 *
 */
public class ClubSettingActivity extends BaseActivity {
    /**
     * Shown or hidden together with as_add_plan and service_edit in initView; clicks on all three
     * go to onViewClicked.
     */
    @BindView(R.id.as_club_info_edit)
    TextView      as_club_info_edit;   //球馆信息修改
    @BindView(R.id.as_add_plan)
    TextView      as_add_plan;   //添加计划
    @BindView(R.id.service_edit)
    TextView      service_edit;   //球馆服务修改
    @BindView(R.id.as_club_pic)
    ImageView     asClubPic;
    @BindView(R.id.as_club_pic_count)
    TextView      asClubPicCount;
    @BindView(R.id.as_club_name)
    TextView      asClubName;
    @BindView(R.id.as_area)
    TextView      asArea;
    @BindView(R.id.as_address)
    TextView      asAddress;
    @BindView(R.id.as_phone)
    TextView      asPhone;
    @BindView(R.id.as_opening_hours)
    TextView      asOpeningHours;
    @BindView(R.id.table_type_service)
    SocGridView   table_type_service;
    @BindView(R.id.as_price_recyclerview)
    RecyclerView  asPriceRecyclerview;
    /**
     * Club detail from the latest code-1 response; null until it arrives, which is why the picture
     * click checks it first.
     */
    private ClubNewEntity clubEntity;

    private ClubPriceAdapter clubPriceAdapter;

    /**
     * Opening time as "HH:mm" for the edit screens; it falls back to "00:00", with closeTime
     * "24:00", when the club has neither time set.
     */
    private String           openTime;
    private String           closeTime;
    private ServiceAdapter   mServiceAdapter;

    @SuppressLint("SetTextI18n")
    @Override
    protected void success(int requestCode, String result) {
        super.success(requestCode, result);
        switch (requestCode) {
            case 1:
                clubEntity = GsonUtil.from(result, new TypeToken<SingleResult<ClubNewEntity>>() {
                }).value;
                // Pictures are requested only after clubEntity is set, because case 4 writes into it.
                SMFactory.getClubService().getClubPicture(this.callback, 4);
                // With a main picture the counter is shown and the image loaded; without one a
                // placeholder is set and the counter hidden, though a later code-4 response can
                // show it again.
                if (NullUtil.isNotNull(clubEntity.pic)) {
                    asClubPicCount.setVisibility(View.VISIBLE);
                    GlideUtil.displayOriginal(asClubPic, clubEntity.pic);
                } else {
                    asClubPic.setImageResource(R.drawable.as_no_club_image);
                    asClubPicCount.setVisibility(View.INVISIBLE);
                }
                asClubName.setText(clubEntity.name);
                // Province, city and county are joined with no separator, and a missing part
                // counts as empty; for example "A", null, "C" gives "AC".
                asArea.setText((NullUtil.isNotNull(clubEntity.provinceDesc) ? clubEntity.provinceDesc : "") + (NullUtil.isNotNull(clubEntity.cityDesc) ? clubEntity.cityDesc : "") + (NullUtil.isNotNull(clubEntity.countyDesc) ? clubEntity.countyDesc : ""));
                asAddress.setText(clubEntity.address);
                asPhone.setText(clubEntity.telephone);
                // A stored "23:59:59" is shown as "00:00"; any other value is parsed as HH:mm:ss
                // and cut to HH:mm, so "09:30:00" becomes "09:30".
                if (NullUtil.isNotNull(clubEntity.openTime) || NullUtil.isNotNull(clubEntity.closeTime)) {
                    if ("23:59:59".equals(clubEntity.openTime)) {
                        openTime = "00:00";
                    } else {
                        openTime = DateUtil.getFormat(DateUtil.getParse(clubEntity.openTime, "HH:mm:ss"), "HH:mm");
                    }
                    if ("23:59:59".equals(clubEntity.closeTime)) {
                        closeTime = "00:00";
                    } else {
                        closeTime = DateUtil.getFormat(DateUtil.getParse(clubEntity.closeTime, "HH:mm:ss"), "HH:mm");
                    }
                    asOpeningHours.setText(MessageFormat.format("{0}~{1}", openTime, closeTime));
                } else {
                    openTime = "00:00";
                    closeTime = "24:00";
                }
                break;
            case 2:
                ArrayList<ClubPriceEntity> clubPriceEntities = GsonUtil.from(result, new TypeToken<SingleResult<ArrayList<ClubPriceEntity>>>() {
                }).value;
                // Replaces the whole price list; clicking a row opens the price editor with that
                // row and the current opening hours.
                clubPriceAdapter.setList(clubPriceEntities);
                break;
            case 3:
                ArrayList<ClubServiceEntity> mClubServiceEntities = GsonUtil.from(result, new TypeToken<SingleResult<ArrayList<ClubServiceEntity>>>() {
                }).value;
                mServiceAdapter.setList(mClubServiceEntities);
                break;
            case 4:  //球馆图片
                ArrayList<ClubPictureEntity> clubPictureEntities = GsonUtil.from(result, new TypeToken<SingleResult<ArrayList<ClubPictureEntity>>>() {
                }).value;
                // The counter always starts at the first picture, so three pictures give "1/3";
                // the list is stored on clubEntity for the zoom viewer.
                if (NullUtil.isNotNull(clubPictureEntities)) {
                    asClubPicCount.setVisibility(View.VISIBLE);
                    clubEntity.clubPictures = clubPictureEntities;
                    asClubPicCount.setText("1" + "/" + clubEntity.clubPictures.size());
                } else {
                    asClubPicCount.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void failure(int requestCode, String failureMsg) {
        super.failure(requestCode, failureMsg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The requests are sent again on every resume (the pictures after the code-1 response),
        // so the screen refreshes after returning from the edit screens. openTime and closeTime
        // stay null until the code-1 response arrives.
        SMFactory.getClubService().getClubDetail(this.callback, 1);
        SMFactory.getClubService().getClubPrice(this.callback, 2);
        SMFactory.getClubService().getClubService(this.callback, 3);
    }

    @Override
    public void initView() {
        super.initView();
        // Identities 2, 5 and 7 always hide the three edit controls; other users see them unless
        // the stored "IsSupportRating" value is "Common".
        switch (UserUtil.getUserIdentity()){
            case 2:
            case 5:
            case 7:
                as_club_info_edit.setVisibility(View.INVISIBLE);
                as_add_plan.setVisibility(View.INVISIBLE);
                service_edit.setVisibility(View.INVISIBLE);
                break;
                default:
                    if(SharedPreferenceUtil.get(context,"IsSupportRating","").equals("Common")){
                        as_club_info_edit.setVisibility(View.INVISIBLE);
                        as_add_plan.setVisibility(View.INVISIBLE);
                        service_edit.setVisibility(View.INVISIBLE);
                    }else{
                        as_club_info_edit.setVisibility(View.VISIBLE);
                        as_add_plan.setVisibility(View.VISIBLE);
                        service_edit.setVisibility(View.VISIBLE);
                    }
                    break;

        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        asPriceRecyclerview.setLayoutManager(linearLayoutManager);
        // The lambda reads openTime and closeTime when a row is clicked, not when the adapter is
        // built, so it passes the latest loaded values.
        clubPriceAdapter = new ClubPriceAdapter(context, clubPriceEntity -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable(ClubPriceEntity.class.getName(), clubPriceEntity);
            bundle.putString("priceId", clubPriceEntity.priceId);
            bundle.putString("openTime", openTime);
            bundle.putString("closeTime", closeTime);
            ActivityUtil.startActivity(context, ClubPriceEditActivity.class, bundle);
        });
        asPriceRecyclerview.setAdapter(clubPriceAdapter);
        mServiceAdapter = new ServiceAdapter(context,"");
        table_type_service.setAdapter(mServiceAdapter);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
    }

    @Override
    public String getTitleStr() {
        return "球馆设置";
    }

    @Override
    public int getContentViewId() {
        return R.layout.club_setting;
    }

    @OnClick({R.id.as_club_info_edit, R.id.as_add_plan, R.id.service_edit,R.id.as_club_pic})
    public void onViewClicked(View view) {
        // The info and add-price screens get the opening hours; the service editor opens with no
        // extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.as_club_info_edit:
                bundle.putString("openTime", openTime);
                bundle.putString("closeTime", closeTime);
                ActivityUtil.startActivity(context, ClubInformationSettingsActivity.class, bundle);
                break;
            case R.id.service_edit:
                ActivityUtil.startActivity(context, ClubServiceSettingsActivity.class);
                break;
            case R.id.as_add_plan:
                bundle.putString("openTime", openTime);
                bundle.putString("closeTime", closeTime);
                ActivityUtil.startActivity(context, ClubPriceEditActivity.class, bundle);
                break;
            case R.id.as_club_pic:  //点击球馆图片
                // Collects the picture URLs in list order and opens the zoom viewer at the first
                // one; before pictures have loaded the click does nothing.
                if (clubEntity!=null&&NullUtil.isNotNull(clubEntity.clubPictures)) {
                    ArrayList<String> club_Pic = new ArrayList<>();
                    for (ClubPictureEntity clubPicture : clubEntity.clubPictures) {
                        club_Pic.add(clubPicture.imgUrl);
                    }
                    ActivityUtil.startZoomPicActivity(this, club_Pic, 0);
                }
                break;
        }
    }
}
