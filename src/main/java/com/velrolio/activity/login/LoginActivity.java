/*
 * Signs a user in either with account and password or with phone and SMS code; the mode is held in
 * tvWay's selected state, where selected means password login. Tapping the send-code view starts a
 * 60-second countdown driven by a Timer thread that decrements mi and posts to countdownHandler.
 * Submitting validates for the current mode and calls loginByAccount or loginBySmsCode, which on
 * success store the login id and flag in preferences and open MainActivity. The find-password link
 * opens FindPwdActivity for request 1000, and onActivityResult fills in the credentials it
 * returns.
 */
package com.velrolio.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolio.activity.MainActivity;
import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.UserEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlCommon;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;
import com.velrolio.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_password)
    EditText tvPassword;
    @BindView(R.id.tv_code)
    EditText tvCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_rule)
    TextView tvRule;


    /**
     * Non-null only while a countdown runs; it is cancelled when a new countdown starts or when mi
     * reaches zero.
     */
    private Timer countdownTimer;
    /**
     * Seconds left until another code may be sent; at or below zero, sending is allowed.
     */
    private int mi = 0;
    /**
     * Bound to the creating thread's looper, so Timer ticks reach the views on that thread. At mi
     * <= 0 it restores the resend view and stops the timer; otherwise it shows the count, e.g. mi
     * 12 gives (12) before the resend text.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (mi <= 0) {
                        tvSendCode.setText("重新发送");
                        tvSendCode.setTextColor(getResources().getColor(R.color.ltv_orange));
                        tvSendCode.setClickable(true);
                        tvSendCode.setEnabled(true);
                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                            countdownTimer = null;
                        }
                    } else {
                        tvSendCode.setText("(" + mi + ")重新发送");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        //运行时绑定activity
        ButterKnife.bind(this);
        //隐藏toolbar
        hideToolbar();
        //设置状态栏颜色
        setStatusBarColor(R.color.blue);

        initView();
        initData();

    }

    private void initView() {
        Utils.setPicHeight(this, llHead, 720, 594);
    }

    /**
     * Starts in password mode. These settings match the selected branch of changeWay, so the two
     * must change together.
     */
    private void initData() {
        //默认使用密码登录
        tvWay.setSelected(true);
        tvWay.setText("使用验证码登录");
        llPwd.setVisibility(View.VISIBLE);
        llCode.setVisibility(View.GONE);
        tvPhone.setHint("请输入手机号/账号");
    }

    /**
     * Request 1000 comes from the find-password link and receives the username and pwd extras that
     * FindPwdActivity sets on success. Request 2000 opens MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP and closes this screen. Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    String username = data.getStringExtra("username");
                    String pwd = data.getStringExtra("pwd");
                    tvPhone.setText(username);
                    tvPassword.setText(pwd);
                    break;
                case 2000:
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    }

    /**
     * The checks depend on the mode. Password mode needs a non-empty account and password; code
     * mode needs a non-empty phone number that judgePhoneNums accepts, plus a non-empty code. The
     * first failing check shows its toast and returns false.
     */
    private boolean validate() {
        if (tvWay.isSelected()) {
            //账号登录
            if (StringUtils.isEmpty(tvPhone)) {
                MyToast.showToast("请输入手机号/账号");
                return false;
            } else if (StringUtils.isEmpty(tvPassword)) {
                MyToast.showToast("请输入密码");
                return false;
            }
        } else {
            if (StringUtils.isEmpty(tvPhone)) {
                MyToast.showToast("请输入手机号");
                return false;
            } else if (!StringUtils.judgePhoneNums(StringUtils.getEditText(tvPhone))) {
                MyToast.showToast("请输入正确手机号");
                return false;
            } else if (StringUtils.isEmpty(tvCode)) {
                MyToast.showToast("请输入验证码");
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.tv_submit, R.id.tv_send_code, R.id.tv_find_pwd, R.id.tv_way, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_way:
                //切换登录方式
                changeWay();
                break;
            case R.id.tv_find_pwd:
                //找回密码
                Intent intent1 = new Intent(this, FindPwdActivity.class);
                startActivityForResult(intent1, 1000);
                break;
            case R.id.tv_submit:
                //登录提交
                if (validate()) {
                    if (tvWay.isSelected()) {
                        loginByAccount();
                    } else {
                        loginBySmsCode();
                    }
                }
                break;
            case R.id.tv_send_code:
                //验证码
                if (StringUtils.isEmpty(tvPhone)) {
                    MyToast.showToast("请输入手机号");
                } else if (!StringUtils.judgePhoneNums(StringUtils.getEditText(tvPhone))) {
                    MyToast.showToast("请输入正确手机号");
                } else {
                    // Taps during a running countdown are ignored. send starts the countdown
                    // before the request so that sendSmsMsg can roll it back on failure.
                    if (mi <= 0) {
                        send();
                        sendSmsMsg("" + StringUtils.getEditText(tvPhone), "login");
                    }
                }
                break;
        }
    }

    /**
     * Posts the account and password to loginByPwd, asking for a UserEntity under the userinfo
     * key. On success it stores the typed account as username, plus the returned id and isLogin
     * true, then starts MainActivity without finishing this screen.
     */
    private void loginByAccount() {
        BaseApp.httpLoader.post(UrlCommon.BASE, "loginByPwd", UserEntity.class, "userinfo", LoginActivity.this, true, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    UserEntity entity = (UserEntity) mResult.getData();
                    PreferencesUtils.putString(LoginActivity.this, "username", StringUtils.getEditText(tvPhone));
                    PreferencesUtils.putString(LoginActivity.this, "loginID", entity.getId());
                    PreferencesUtils.putBoolean(LoginActivity.this, "isLogin", true);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                } else {
                    MyToast.showToast(mResult.getMsg());
                }
            }

            @Override
            public void onError(Exception error) {
                MyToast.showToast(R.string.NETWORKERROR);
            }
        }, StringUtils.getEditText(tvPhone), StringUtils.getEditText(tvPassword));
    }

    /**
     * Posts the phone and code to loginBySmsCode. On success it stores only loginID and isLogin,
     * not username, then starts MainActivity.
     */
    private void loginBySmsCode() {
        BaseApp.httpLoader.post(UrlCommon.BASE, "loginBySmsCode", UserEntity.class, "userInfo", LoginActivity.this, true, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    UserEntity entity = (UserEntity) mResult.getData();
                    PreferencesUtils.putString(LoginActivity.this, "loginID", entity.getId());
                    PreferencesUtils.putBoolean(LoginActivity.this, "isLogin", true);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                } else {
                    MyToast.showToast(mResult.getMsg());
                }
            }

            @Override
            public void onError(Exception error) {
                MyToast.showToast(R.string.NETWORKERROR);
            }
        }, StringUtils.getEditText(tvPhone), StringUtils.getEditText(tvCode));
    }


    /**
     * Sends mobile with type, which onViewClicked passes as login. A result whose success field is
     * not "1", or a network error, sets mi to 0 and posts message 0, so the handler ends the
     * countdown and re-enables the resend view at once.
     */
    public void sendSmsMsg(String mobile, String type) {
        BaseApp.httpLoader.post(UrlCommon.BASE, "sendSmsMsg", String.class, "", LoginActivity.this, true, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    MyToast.showToast("验证码已发送到您的手机请注意查收！");
                } else {
                    MyToast.showToast(mResult.getMsg());
                    mi = 0;
                    countdownHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError(Exception error) {
                MyToast.showToast(R.string.NETWORKERROR);
                mi = 0;
                countdownHandler.sendEmptyMessage(0);
            }
        }, mobile, type);
    }

    /**
     * Flips between the two modes: it hides one input group, shows the other, and relabels tvWay
     * with the mode a further tap would switch to. In code mode the phone hint asks only for a
     * phone number.
     */
    private void changeWay() {
        if (tvWay.isSelected()) {
            tvWay.setSelected(false);
            tvWay.setText("使用密码登录");
            llPwd.setVisibility(View.GONE);
            llCode.setVisibility(View.VISIBLE);
            tvPhone.setHint("请输入手机号");
        } else {
            tvWay.setSelected(true);
            tvWay.setText("使用验证码登录");
            llPwd.setVisibility(View.VISIBLE);
            llCode.setVisibility(View.GONE);
            tvPhone.setHint("请输入手机号/账号");
        }
    }

    /**
     * Sets mi to 60 and replaces any running timer so that only one ticks. Decrements are
     * scheduled after 1000 ms and every 1000 ms after that. The view shows (60) at once and is
     * re-enabled when mi reaches 0, about 60 seconds later.
     */
    private void send() {
        tvSendCode.setEnabled(false);
        mi = 60;
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mi--;
                countdownHandler.sendEmptyMessage(0);
            }
        }, 1000, 1000);

        tvSendCode.setText("(" + mi + ")重新发送");
        tvSendCode.setTextColor(getResources().getColor(R.color.ltv_orange));
        tvSendCode.setClickable(false);
    }

}
