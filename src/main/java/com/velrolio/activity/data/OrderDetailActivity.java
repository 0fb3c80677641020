/*
 * Shows one order's details. onCreate reads the order type and ID from the launching intent and
 * styles the toolbar, then orderDetail fetches the order through the shared BaseApp.httpLoader. On
 * a success flag of "1", the returned entity fills the thirteen bound TextViews; on any other
 * flag, the server message is toasted. ButterKnife must bind the views before orderDetail runs,
 * because the response callback writes straight into them.
 */
package com.velrolio.activity.data;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.DataOrderListTab1TempEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlOrderApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.tv_time_slot)
    TextView tvTimeSlot;
    @BindView(R.id.tv_use_times)
    TextView tvUseTimes;
    @BindView(R.id.tv_jifei_times)
    TextView tvJifeiTimes;
    @BindView(R.id.tv_bath)
    TextView tvBath;
    @BindView(R.id.tv_school)
    TextView tvSchool;

    /**
     * These are defaults only until onCreate, which overwrites both fields with the "type" and
     * "orderId" intent extras; both values are then sent with the request.
     */
    private String mType = "bath";//订单类型
    private String mOrderId = "";//订单ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_order_detail);
        // Binding must come before orderDetail, since the response callback writes into these
        // fields.
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra("type");
        mOrderId = getIntent().getStringExtra("orderId");
        setTitle("订单详情");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        initView();
        initData();
        orderDetail();
    }


    private void initView() {
    }

    private void initData() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * 订单详情
     */
    public void orderDetail() {
        String loginID = PreferencesUtils.getString(this, "loginID");
        // Calls the remote "orderDetail" method under UrlOrderApi.BASE and reads the "data" part
        // as a DataOrderListTab1TempEntity; loginID, mType and mOrderId follow the listener as the
        // call's arguments, in that order.
        BaseApp.httpLoader.post(UrlOrderApi.BASE, "orderDetail",
                DataOrderListTab1TempEntity.class, "data", this, false,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        // The literal is compared first, so a null success flag takes the toast
                        // branch instead of the display branch.
                        if ("1".equals(mResult.getSuccess())) {
                            DataOrderListTab1TempEntity entity = (DataOrderListTab1TempEntity) mResult.getData();
                            tvNo.setText("订单号:" + entity.getOrder_number());
                            tvStatus.setText(entity.getStatus_name());
                            tvCreatetime.setText(entity.getCreated());
                            tvPayStatus.setText(entity.getPay_status_name());
                            // Pay time is not read from the entity; the label always shows this
                            // fixed placeholder.
                            tvPaytime.setText("----");
                            tvPhone.setText(entity.getPhone());
                            // Amounts are shown as returned with the yuan suffix appended, so
                            // "12.5" becomes "12.5元".
                            tvTotal.setText(entity.getTotal_price() + "元");
                            tvNeedPay.setText(entity.getPayable() + "元");
                            // Start and end are each formatted by StringUtils.getDateTime and
                            // joined with a hyphen.
                            tvTimeSlot.setText(StringUtils.getDateTime(entity.getStart_service()) + "-" + StringUtils.getDateTime(entity.getEnd_service()));
                            // The duration string is parsed as a float and truncated toward zero,
                            // so "125.7" reaches StringUtils.secToTime as 125.
                            tvUseTimes.setText(StringUtils.secToTime((int) (Float.parseFloat(entity.getTotal_time()))));
                            tvJifeiTimes.setText(StringUtils.secToTime((int) (Float.parseFloat(entity.getD_time()))));
                            tvBath.setText(entity.getBathroom_name());
                            tvSchool.setText(entity.getSchool_name() + "-" + entity.getCampus_name());

                        } else {
                            MyToast.showToast(mResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                    }
                }, loginID, mType, mOrderId);
    }

}
