/*
 * Takes a withdrawal amount typed by the user, checks it, and sends it with the stored login ID to
 * the withdrawal service. A tap on the submit view runs validate, and runs askforWithdrawal only
 * when validate passes. When the reply's success code is "1", the screen shows the server's
 * message, posts an event tagged "capitalCash" on the default EventBus and closes itself.
 */
package com.velrolio.activity.capital;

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
import com.velrolio.common.EventCustom;
import com.velrolio.entity.CapitalCashInfoEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlWithdrawalApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;

import org.simple.eventbus.EventBus;

public class CapitalCashActivity extends BaseActivity {
    @BindView(R.id.tv_sum)
    EditText tvSum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_cash);
        // Runs after setContentView so the bound views already exist; it fills tvSum and wires the
        // submit click to onViewClicked.
        ButterKnife.bind(this);
        setTitle("资金提现");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        // 对activity控件进行初始化
        initView();
        // 初始化数据
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {

    }

    /**
     * 控件赋值
     */
    private void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 表单验证
     * @return
     */
    private boolean validate() {
        // Empty input and text that is no number stop here, so the parse below only sees a number.
        if (StringUtils.isEmpty(tvSum)) {
            MyToast.showToast("请输入提现金额");
            return false;
        } else if (!StringUtils.getEditText(tvSum).matches("-?(\\d+\\.?\\d*|\\.\\d+)")) {
            MyToast.showToast("请输入正确的提现金额");
            return false;
        } else if (Float.parseFloat(StringUtils.getEditText(tvSum)) < 0) {
            MyToast.showToast("提现金额不能为负数");
            return false;
        }
        return true;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (validate()) {
            askforWithdrawal();
        }
    }

    /**
     * 申请提现
     */
    public void askforWithdrawal() {
        // The login ID saved in preferences is sent as the first call argument, ahead of the
        // amount.
        String loginID = PreferencesUtils.getString(this, "loginID");
        // The amount goes to the server as the raw field text, not as the parsed float, so "12."
        // is sent exactly as typed.
        BaseApp.httpLoader.post(UrlWithdrawalApi.BASE,
                "askforWithdrawal",
                CapitalCashInfoEntity.class,
                "data",
                CapitalCashActivity.this,
                true,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        // Only the string "1" counts as success; any other code keeps the screen
                        // open and shows the server's message.
                        if("1".equals(mResult.getSuccess())) {
                            MyToast.showToast(mResult.getMsg());
                            //发送资金提现事件
                            EventCustom eventCustom = new EventCustom();
                            eventCustom.setTag("capitalCash");
                            EventBus.getDefault().post(eventCustom);
                            // Runs after the event is posted, so listeners are told of the
                            // withdrawal before this screen closes.
                            finish();
                        }else {
                            MyToast.showToast(mResult.getMsg());
                        }
                    }
                    @Override
                    public void onError(Exception error) {
                        MyToast.showToast(R.string.NETWORKERROR);
                    }
                },loginID, StringUtils.getEditText(tvSum));
    }
}
