package com.velrolio.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.DataOrderListTab1TempEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlOrderApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;

/**
 * Shows one feedback record. The tv_submit button opens FeedbackManageActivity.
 */
public class FeedbackDetailActivity extends BaseActivity {

    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_bid)
    TextView tvBid;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_people_do)
    TextView tvPeopleDo;
    @BindView(R.id.tv_do_time)
    TextView tvDoTime;
    @BindView(R.id.tv_feedback_time)
    TextView tvFeedbackTime;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail);
        // Binding must come after setContentView, because the views are looked up in that layout.
        ButterKnife.bind(this);
        setTitle("订单详情");

        initView();
        initData();

        orderDetail();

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
     * Posts "orderDetail" with only loginID. A success code other than "1" toasts the server
     * message, and a transport error toasts the generic network string.
     */
    public void orderDetail(){
        String loginID = PreferencesUtils.getString(this,"loginID");
        BaseApp.httpLoader.post(UrlOrderApi.BASE, "orderDetail", DataOrderListTab1TempEntity.class, "data", this, false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if("1".equals(mResult.getSuccess())) {
                    DataOrderListTab1TempEntity data = (DataOrderListTab1TempEntity) mResult.getData();
                } else{
                    MyToast.showToast(mResult.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                MyToast.showToast(R.string.NETWORKERROR);
            }
        }, loginID);

    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Starts FeedbackManageActivity with no extras. This screen stays on the back stack
        // underneath it.
        Intent intent = new Intent(this, FeedbackManageActivity.class);
        startActivity(intent);
    }
}
