/*
 * Lets the user type handling text for one feedback entry, whose id comes in the "id" extra, and
 * send it by tapping submit. onCreate binds the input and the button, and the click runs
 * feedbackHandle, which posts the login id, the feedback id and the typed text. On a success code
 * the activity sets RESULT_OK and closes, which makes FeedbackDetailActivity reload the entry.
 */
package com.velrolio.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlPromotionManagerApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;

public class FeedbackManageActivity extends BaseActivity {

    /**
     * The editable input whose text is read only when submit is tapped.
     */
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_manage);
        ButterKnife.bind(this);
        setTitle("处理反馈");

        initView();
        initData();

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
     * Records the handling text for the feedback of the "id" extra; success toasts the server
     * message and closes the screen, otherwise the message is toasted.
     */
    public void feedbackHandle(){
        String loginID = PreferencesUtils.getString(this,"loginID");
        // The response is typed as String with an empty key, and only its success code and message
        // are read.
        BaseApp.httpLoader.post(UrlPromotionManagerApi.BASE, "feedbackHandle", String.class, "", this, true, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if("1".equals(mResult.getSuccess())) {
                    MyToast.showToast(mResult.getMsg());
                    // The result has to be set before finish so that the calling detail screen
                    // receives RESULT_OK and reloads.
                    setResult(RESULT_OK);
                    finish();
                } else{
                    MyToast.showToast(mResult.getMsg());
                }
            }

            // A transport error shows nothing and leaves the screen open, so submit can be tapped
            // again.
            @Override
            public void onError(Exception e) {

            }
        }, loginID, getIntent().getStringExtra("id"), StringUtils.getEditText(tvContent));

    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        feedbackHandle();
    }
}
