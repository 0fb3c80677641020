/*
 * Collects a written suggestion and submits it to the user API's feedback method. onCreate
 * inflates the layout, binds the content field and submit button through ButterKnife, and styles
 * the toolbar. A tap on submit runs validate, and only text that passes reaches Feedback, which
 * sends the stored loginID with the text. The screen closes only when the server answers with
 * success code "1"; any other answer or a network error leaves it open with a toast so the text
 * can be sent again.
 */
package com.velrolio.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.velrolio.url.UrlUserApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must follow setContentView, because the fields are looked up in the inflated
        // layout; tvContent and tvSubmit are null before this call.
        ButterKnife.bind(this);
        setTitle("意见反馈");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        initView();
        initData();

    }

    private void initView() {
    }

    private void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // Only the submit button is routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_submit:
                if (validate()) {
                    Feedback();
                }
                break;
        }
    }

    /**
     * Returns true only for non-empty text of 10 to 200 characters, and otherwise shows a toast
     * naming the failed rule. For example, 9 characters and 201 characters are both rejected,
     * while exactly 10 or exactly 200 characters pass.
     */
    private boolean validate() {
        boolean valid = false;
        if (StringUtils.isEmpty(tvContent)) {
            MyToast.showToast("请填写对我们的建议");
        } else if (StringUtils.getEditText(tvContent).length() < 10 || StringUtils.getEditText(tvContent).length() > 200) {
            MyToast.showToast("反馈建议不少于10字，不多于200字");
        } else {
            valid = true;
        }
        return valid;
    }

    private void Feedback() {
        // The login ID saved in preferences identifies the sender; it is sent with the text read
        // from tvContent at the time of the call.
        String loginID = PreferencesUtils.getString(this, "loginID");
        BaseApp.httpLoader.post(UrlUserApi.BASE, "feedback", String.class, "", this, true, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                // Success is signalled by the string "1"; comparing from the literal side sends a
                // null code down the else path.
                if ("1".equals(mResult.getSuccess())) {
                    MyToast.showToast(mResult.getMsg());
                    finish();
                } else {
                    MyToast.showToast(mResult.getMsg());
                }
            }

            @Override
            public void onError(Exception error) {
                MyToast.showToast(R.string.NETWORKERROR);
            }
        }, loginID, StringUtils.getEditText(tvContent));
    }
}
