/*
 * Lets a user reset a password with a phone number, an SMS code and a new password typed twice.
 * Tapping the send-code view starts a 60-second countdown and requests a code. A Timer thread
 * decrements the shared counter mi each second and posts message 0 to countdownHandler, which
 * updates that view on the activity's thread. Submitting runs validate and then findPwd, which on
 * success returns the phone number and new password as the activity result and closes the screen.
 */
package com.velrolio.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.velrolio.url.UrlCommon;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class FindPwdActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_password)
    EditText tvPassword;
    @BindView(R.id.tv_password_done)
    EditText tvPasswordDone;
    @BindView(R.id.tv_code)
    EditText tvCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Non-null only while a countdown runs; it is cancelled and cleared when a new countdown
     * starts or when mi reaches zero.
     */
    private Timer countdownTimer;
    /**
     * Seconds left before another code may be requested; zero or less lets onViewClicked send
     * again.
     */
    private int mi = 0;
    /**
     * Built with no looper argument on the activity's thread, so handleMessage runs there and may
     * touch views even though the Timer thread sends the messages. At mi <= 0 it restores the
     * resend view and stops the timer; otherwise it shows the count, e.g. mi 59 gives (59) before
     * the resend text.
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
        setContentView(R.layout.activity_find_pwd);
        //运行时绑定activity
        ButterKnife.bind(this);
        //设置toolbar
        setTitle("找回密码");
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
     * Checks the phone, the password, the confirmation, whether the two passwords match, and then
     * the code, in that order. It stops at the first problem with a toast, so only one message
     * shows per tap.
     */
    private boolean validate() {
        if (StringUtils.isEmpty(tvPhone)) {
            MyToast.showToast("请输入手机号");
            return false;
        } else if (StringUtils.isEmpty(tvPassword)) {
            MyToast.showToast("请输入密码");
            return false;
        } else if (StringUtils.isEmpty(tvPasswordDone)) {
            MyToast.showToast("请确认密码");
            return false;
        } else if (!StringUtils.getEditText(tvPassword).equals(StringUtils.getEditText(tvPasswordDone))) {
            MyToast.showToast("两次密码不一致");
            return false;
        } else if (StringUtils.isEmpty(tvCode)) {
            MyToast.showToast("请输入验证码");
            return false;
        }
        return true;
    }

    @OnClick({R.id.tv_submit, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                //完成
                if (validate()) {
                    findPwd();
                }
                break;
            case R.id.tv_send_code:
                //验证码
                if (StringUtils.isEmpty(tvPhone)) {
                    MyToast.showToast("请输入手机号");
                } else {
                    // Taps during a running countdown do nothing. send starts the countdown before
                    // the request so that sendSmsMsg can roll it back if the request fails.
                    if (mi <= 0) {
                        send();
                        sendSmsMsg(StringUtils.getEditText(tvPhone));
                    }
                }
                break;
        }
    }

    /**
     * A result whose success field is not "1", or a network error, sets mi to 0 and posts message
     * 0, so the handler ends the countdown at once and the user may retry.
     */
    public void sendSmsMsg(String mobile) {
        BaseApp.httpLoader.post(UrlCommon.BASE, "sendSmsCode", String.class, "", FindPwdActivity.this, true, new HttpLoader.HttpListener() {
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
        }, mobile);
    }


    /**
     * Passes phone, code and new password, in that order, after the listener. On success it sets
     * RESULT_OK with username and pwd extras, which LoginActivity reads for request 1000 to
     * prefill its fields, then finishes. On failure the screen stays open and shows the server
     * message.
     */
    private void findPwd() {
        BaseApp.httpLoader.post(UrlCommon.BASE, "findPwd", String.class, "", FindPwdActivity.this, true, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    Intent intent = new Intent();
                    intent.putExtra("username", StringUtils.getEditText(tvPhone));
                    intent.putExtra("pwd", StringUtils.getEditText(tvPassword));
                    setResult(RESULT_OK, intent);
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
        }, StringUtils.getEditText(tvPhone), StringUtils.getEditText(tvCode), StringUtils.getEditText(tvPassword));
    }

    /**
     * Sets mi to 60 and cancels any timer already held in the field, so only one ticks. Ticks come
     * after 1000 ms and every 1000 ms after that, so the view shows (60) at once and is re-enabled
     * about 60 seconds later, when mi reaches 0.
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
