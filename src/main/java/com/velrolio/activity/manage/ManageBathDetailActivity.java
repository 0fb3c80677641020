/*
 * Loads one location's details through "locationDetail" using the type, id, idSub and locationId
 * extras, fills the form with them, and sends edits back through "changeLocationInfo". Three
 * choice groups (sex, maintenance status, open status) are held as strings in mSex,
 * mMaintainStatus and mIsOpen. setSex, setMaintainStatus and setIsOpen set those strings both when
 * data loads and when the user taps an option, and submit reads them together with the text views.
 * Start and end times are chosen with a 24-hour TimePickerDialog and stored as "HH:mm" text.
 */
package com.velrolio.activity.manage;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.ManageBathSubListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlDeviceManageApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 洗浴、水房、洗衣机区域详情页
 */
public class ManageBathDetailActivity extends BaseActivity {
  @BindView(R.id.tv_name)
  EditText tvName;//位置
  @BindView(R.id.tv_uuid)
  TextView tvUuid;//设备ID
  @BindView(R.id.tv_school)
  TextView tvSchool;//学校信息
  @BindView(R.id.tv_sex1)
  TextView tvSex1;
  @BindView(R.id.tv_sex2)
  TextView tvSex2;
  @BindView(R.id.tv_block_no)
  EditText tvBlockNo;//楼栋
  @BindView(R.id.tv_block_floor)
  EditText tvBlockFloor;//楼层
  @BindView(R.id.tv_count)
  EditText tvCount;//座位/格仓/台数
  @BindView(R.id.tv_start)
  TextView tvStart;//开始时间
  @BindView(R.id.tv_end)
  TextView tvEnd;//结束时间
  @BindView(R.id.tv_order)
  EditText tvOrder;//排序
  @BindView(R.id.tv_maintain_status1)
  TextView tvMaintainStatus1;//维护状态：否
  @BindView(R.id.tv_maintain_status2)
  TextView tvMaintainStatus2;//维护状态：是
  @BindView(R.id.tv_maintain_case)
  EditText tvMaintainCase;//维护情况
  @BindView(R.id.tv_isopen1)
  TextView tvIsopen1;//待启用
  @BindView(R.id.tv_isopen2)
  TextView tvIsopen2;//启用中
  @BindView(R.id.tv_isopen3)
  TextView tvIsopen3;//已停用
  @BindView(R.id.tv_submit)
  TextView tvSubmit;

  private String mType="bath";
  private String mId="0";
  private String mIdSub="0";
  private String mLocationId="";

  /**
   * These stay empty until locationDetail succeeds or the user taps an option, so a submit before
   * that sends empty strings for them.
   */
  private String mSex="";
  private String mMaintainStatus="";
  private String mIsOpen="";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_manage_bath_detail);
    ButterKnife.bind(this);

    mType=getIntent().getStringExtra("type");
    // The extras replace the defaults and may be null if the caller omits them;
    // ManageBathSubActivity always puts all four.
    mId=getIntent().getStringExtra("id");
    mIdSub=getIntent().getStringExtra("idSub");
    mLocationId=getIntent().getStringExtra("locationId");

    setTitle("设备管理");

    // initView and initData are empty. locationDetail must run after ButterKnife.bind, because its
    // callback writes to the bound views.
    initView();
    initData();
    locationDetail();
  }

  private void initView(){

  }

  private void initData(){

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * locationDetail 获取区域详情
   */
  public void locationDetail() {
    String loginID=PreferencesUtils.getString(ManageBathDetailActivity.this, "loginID");
    BaseApp.httpLoader.post(UrlDeviceManageApi.BASE, "locationDetail",
            ManageBathSubListEntity.class, "data", ManageBathDetailActivity.this, true, new HttpLoader.HttpListener() {
              @Override
              public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                  ManageBathSubListEntity entity= (ManageBathSubListEntity) mResult.getData();
                  tvName.setText(entity.getName());
                  tvUuid.setText(entity.getUuid());
                  // School and campus names are joined with a full-width space.
                  tvSchool.setText(entity.getSchool_name()+"　"+entity.getCampus_name());
                  setSex(entity.getSex());
                  tvBlockNo.setText(entity.getBuilding());
                  tvBlockFloor.setText(entity.getFloor());
                  tvCount.setText(entity.getSeat());
                  try {
                    // office_hours is expected as "start-end", so "08:00-22:00" gives "08:00" and
                    // "22:00". A value without "-" sets tvStart and then fails on arr[1], leaving
                    // tvEnd unchanged. A null value also throws, and both cases end in the catch
                    // below.
                    String[] arr = entity.getOffice_hours().split("-");
                    tvStart.setText(arr[0]);
                    tvEnd.setText(arr[1]);
                  } catch (Exception e) {
                    MyToast.showToast("获取营业时间错误");
                  }
                  tvOrder.setText(entity.getSort());
                  // The stop value drives the maintenance buttons: "0" selects the first option,
                  // and anything else selects the second.
                  setMaintainStatus(entity.getStop());
                  tvMaintainCase.setText(entity.getStops());
                  setIsOpen(entity.getStatus());
                } else {
                  MyToast.showToast(mResult.getMsg());
                }
              }

              @Override
              public void onError(Exception error) {
                MyToast.showToast(R.string.NETWORKERROR);
              }
            }, loginID,mType,mId,mIdSub,mLocationId);
  }

  /**
   * changeLocationInfo 编辑区域信息
   */
  public void changeLocationInfo() {
    // Collects every field under the key names the service receives. The two times come from text
    // set either by the picker or by locationDetail.
    HashMap<String, String> map = new HashMap<>();
    map.put("name",StringUtils.getEditText(tvName));
    map.put("uuid",StringUtils.getEditText(tvUuid));
    map.put("sex",mSex);
    map.put("buildinge", StringUtils.getEditText(tvBlockNo));
    map.put("floor",StringUtils.getEditText(tvBlockFloor));
    map.put("seat",StringUtils.getEditText(tvCount));
    map.put("start_hours",StringUtils.getEditText(tvStart));
    map.put("end_hours",StringUtils.getEditText(tvEnd));
    map.put("sort",StringUtils.getEditText(tvOrder));
    map.put("stop",mMaintainStatus);
    map.put("stops",StringUtils.getEditText(tvMaintainCase));
    map.put("status",mIsOpen);

    String loginID=PreferencesUtils.getString(ManageBathDetailActivity.this, "loginID");
    BaseApp.httpLoader.post(UrlDeviceManageApi.BASE, "changeLocationInfo",
            String.class, "data", ManageBathDetailActivity.this, true, new HttpLoader.HttpListener() {
              @Override
              public void onSuccess(ResultData mResult) {
                // Both branches only show the server message; a success neither reloads nor closes
                // the screen.
                if ("1".equals(mResult.getSuccess())) {
                  MyToast.showToast(mResult.getMsg());
                } else {
                  MyToast.showToast(mResult.getMsg());
                }
              }

              @Override
              public void onError(Exception error) {
                MyToast.showToast(R.string.NETWORKERROR);
              }
            }, map, loginID, mType, mLocationId);
  }

  @OnClick({R.id.tv_sex1, R.id.tv_sex2, R.id.tv_start, R.id.tv_end,
          R.id.tv_maintain_status1, R.id.tv_maintain_status2, R.id.tv_isopen1,R.id.tv_isopen2,R.id.tv_isopen3,
          R.id.tv_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_submit:
        changeLocationInfo();
        break;
      case R.id.tv_sex1:
        setSex("1");
        break;
      case R.id.tv_sex2:
        setSex("2");
        break;
      case R.id.tv_start:
        selectTime("start");
        break;
      case R.id.tv_end:
        selectTime("end");
        break;
      case R.id.tv_maintain_status1:
        setMaintainStatus("0");
        break;
      case R.id.tv_maintain_status2:
        setMaintainStatus("1");
        break;
      case R.id.tv_isopen1:
        setIsOpen("0");
        break;
      case R.id.tv_isopen2:
        setIsOpen("1");
        break;
      case R.id.tv_isopen3:
        setIsOpen("2");
        break;
      default:
        break;
    }
  }

  /**
   * 性别
   *
   * @param index
   */
  private void setSex(String index) {
    // ""+index turns a null into the string "null". Any value other than "1", including null,
    // selects the second option.
    mSex = ""+index;
    if ("1".equals(index)) {
      tvSex1.setSelected(true);
      tvSex2.setSelected(false);
    } else {
      tvSex1.setSelected(false);
      tvSex2.setSelected(true);
    }
  }

  /**
   * 维护状态
   *
   * @param index
   */
  private void setMaintainStatus(String index) {
    // "0" selects the first option. Every other value, including null, selects the second.
    mMaintainStatus = ""+index;
    if ("0".equals(index)) {
      tvMaintainStatus1.setSelected(true);
      tvMaintainStatus2.setSelected(false);
    } else {
      tvMaintainStatus1.setSelected(false);
      tvMaintainStatus2.setSelected(true);
    }
  }
  /**
   * 启用状态
   *
   * @param index
   */
  private void setIsOpen(String index) {
    // "0" and "1" select the first two options. Every other value, such as null or an unknown
    // code, selects the third.
    mIsOpen = ""+index;
    if ("0".equals(index)) {
      tvIsopen1.setSelected(true);
      tvIsopen2.setSelected(false);
      tvIsopen3.setSelected(false);
    } else if ("1".equals(index)) {
      tvIsopen1.setSelected(false);
      tvIsopen2.setSelected(true);
      tvIsopen3.setSelected(false);
    } else {
      tvIsopen1.setSelected(false);
      tvIsopen2.setSelected(false);
      tvIsopen3.setSelected(true);
    }
  }
  /**
   * 选择时间
   */
  private void selectTime(final String type) {
    // The picker starts at the current time, unless the matching field holds text that parses as
    // "HH:mm".
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
    if ("start".equals(type)) {
      if (!StringUtils.isEmpty(tvStart)) {
        Date date = null;
        try {
          date = sdf.parse(StringUtils.getEditText(tvStart));
          // The parsed Date falls on the epoch day, but only its hour and minute are read below.
          calendar.setTime(date);
        } catch (ParseException e) {
          // Text that fails to parse leaves the calendar at the current time.
          e.printStackTrace();
        }
      }
    } else {
      if (!StringUtils.isEmpty(tvEnd)) {
        Date date = null;
        try {
          date = sdf.parse(StringUtils.getEditText(tvEnd));
          calendar.setTime(date);
        } catch (ParseException e) {
          e.printStackTrace();
        }
      }
    }
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);
    TimePickerDialog tp = new TimePickerDialog(this,
        new TimePickerDialog.OnTimeSetListener() {
          @Override
          public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Each part is zero-padded: hour 7 and minute 5 give "07:05", while 14 and 30 give
            // "14:30".
            String time=(hourOfDay<10? "0"+hourOfDay : hourOfDay+"")+":"+(minute<10? "0"+minute : minute+"");
            if ("start".equals(type)) {
              tvStart.setText(time);
            } else {
              tvEnd.setText(time);
            }
          }
        }, hour, minute, true);
    tp.show();
  }
}
