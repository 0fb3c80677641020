/*
 * Opens a screen titled 常见问题 and, right after setup, posts the commonProblem call through the
 * shared BaseApp.httpLoader. If the result's success flag is "1", the server message is toasted
 * and the screen closes. Any other flag shows the message and keeps the screen open, and a request
 * error shows NETWORKERROR. The two text fields are bound for input, but validate checks only the
 * content field.
 */
package com.velrolio.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlUserApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.StringUtils;

/**
 * 功能: 常见问题
 */
public class QuestionActivity extends BaseActivity {


    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        setTitle("常见问题");
        initView();
        initData();
        commonProblem();
    }

    private void initView() {
    }

    private void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    //验证数据
    private boolean validate() {
        // Returns false and shows a toast when StringUtils.isEmpty judges tvContent empty,
        // otherwise true. tvName is never checked.
        boolean valid = true;
        if (StringUtils.isEmpty(tvContent)) {
            MyToast.showToast("请填写对我们的建议");
            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 常见问题
     * <p>
     * 接口名: commonProblem
     * 操作接口: 调用HTTP服务
     * 返回结果:  onSuccess(ResultData mResult)
     */
    private void commonProblem() {
        // Passes String.class, an empty parameter string, this activity and true to HttpLoader as
        // given. The listener then decides between closing the screen and staying.
        BaseApp.httpLoader.post(UrlUserApi.BASE, "commonProblem", String.class, "", this, true, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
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
        });
    }
}
