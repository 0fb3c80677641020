/*
 * Shows the details of one feedback entry, whose id arrives in the "id" extra, and lets the user
 * open a screen to handle it. onCreate binds the views and loads the entry once. Tapping submit
 * starts FeedbackManageActivity with the same id and waits for a result. When that screen returns
 * RESULT_OK, onActivityResult loads the entry again so the fields show the handled state.
 */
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
import com.velrolio.entity.FeedbackListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlPromotionManagerApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;

public class FeedbackDetailActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that runs.
     */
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
        // Must follow setContentView so the ids are found in the inflated layout, and must precede
        // feedbackDetail, whose callback writes into these fields.
        ButterKnife.bind(this);
        setTitle("反馈详情");

        initView();
        initData();

        feedbackDetail();

    }

    private void initView(){

    }

    private void initData(){

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted, and only RESULT_OK reloads, so leaving the handling screen
        // without submitting keeps the shown data unchanged.
        if (resultCode == RESULT_OK) {
            feedbackDetail();
        }
    }


    /**
     * Loads the feedback of the "id" extra into the fields. A success code other than "1" toasts
     * the server message, and a transport error toasts the generic network string.
     */
    public void feedbackDetail(){
        String loginID = PreferencesUtils.getString(this,"loginID");
        // Sends the stored login id and the feedback id; the response is read as one
        // FeedbackListEntity under the "data" key.
        BaseApp.httpLoader.post(UrlPromotionManagerApi.BASE, "feedbackDetail", FeedbackListEntity.class, "data", this, false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if("1".equals(mResult.getSuccess())) {
                    // Ten of the text views take a value from the entity; the submit view is left
                    // unchanged.
                    FeedbackListEntity data = (FeedbackListEntity) mResult.getData();
                    tvSchool.setText(data.getSchool());
                    tvBid.setText(data.getBid());
                    tvPeople.setText(data.getPeople());
                    tvPhone.setText(data.getPhone());
                    tvContent.setText(data.getContent());
                    tvType.setText(data.getType());
                    tvResult.setText(data.getResult());
                    tvPeopleDo.setText(data.getPeople_do());
                    tvDoTime.setText(data.getDo_time());
                    tvFeedbackTime.setText(data.getFeedback_time());
                } else{
                    MyToast.showToast(mResult.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                MyToast.showToast(R.string.NETWORKERROR);
            }
        }, loginID, getIntent().getStringExtra("id"));

    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Starts FeedbackManageActivity for this feedback; a handled feedback reloads this screen.
        Intent intent = new Intent(this, FeedbackManageActivity.class);
        intent.putExtra("id", getIntent().getStringExtra("id"));
        startActivityForResult(intent, 0);
    }
}
