/*
 * Lets the signed-in user change their password using three fields: the old password, the new one,
 * and a repeat of the new one. A tap on submit runs validate. Only if validate passes does
 * changePwd send loginID and all three texts to the server. A reply with success "1" shows the
 * server message and closes the screen.
 */
package com.velrolio.activity.my;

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
import com.velrolio.url.UrlUserApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;

public class MyUpdatePwdActivity extends BaseActivity {
    @BindView(R.id.et_pwd1)
    EditText etPwd1;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.et_pwd3)
    EditText etPwd3;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_update_pwd);
        ButterKnife.bind(this);
        setTitle("修改密码");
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

    /**
     * Reads loginID from preferences at call time. Every server reply shows its message, but only
     * success "1" finishes the activity, so a rejected change leaves the fields filled for another
     * try.
     */
    private void changePwd() {
        String loginID = PreferencesUtils.getString(MyUpdatePwdActivity.this, "loginID");
        // The trailing arguments go in this order: loginID, old password, new password,
        // confirmation, each as the raw field text.
        BaseApp.httpLoader.post(UrlUserApi.BASE, "changePwd", String.class,
                "", this, true, new HttpLoader.HttpListener() {

                    @Override
                    public void onSuccess(ResultData mResult) {
                        if ("1".equals(mResult.getSuccess())) {
                            MyToast.showToast(mResult.getMsg());
                            MyUpdatePwdActivity.this.finish();
                        } else {
                            MyToast.showToast(mResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        MyToast.showToast(R.string.NETWORKERROR);
                    }
                }, loginID, StringUtils.getEditText(etPwd1), StringUtils.getEditText(etPwd2), StringUtils.getEditText(etPwd3));
    }

    /**
     * Checks in order and stops at the first problem, showing one toast: old empty, new empty,
     * confirm empty, then new and confirm differing. Example: with the old field filled, new "abc"
     * and confirm "abd" fail only the last check. Returns true only when all four checks pass.
     */
    private boolean validate() {
        boolean result = false;
        if (StringUtils.isEmpty(etPwd1)) {
            MyToast.showToast("请输入旧密码");
        } else if (StringUtils.isEmpty(etPwd2)) {
            MyToast.showToast("请输入新密码");
        } else if (StringUtils.isEmpty(etPwd3)) {
            MyToast.showToast("请输入确认新密码");
        } else if (!StringUtils.getEditText(etPwd2).equals(StringUtils.getEditText(etPwd3))) {
            MyToast.showToast("两次输入新密码不一致");
        } else {
            result = true;
        }
        return result;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (validate()) {
            changePwd();
        }
    }
}
