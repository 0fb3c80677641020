/*
 * Shows a management menu of twelve clickable items, each of which opens its own screen.
 * initialize sets the status bar colour of the hosting MainActivity and then calls the two init
 * helpers. One click handler maps each item's id to an Intent and starts it. The first four items
 * all open ManageBathActivity and differ only in the type extra, which uses the same four strings
 * that MainHomeOldFragment gives its pages.
 */
package com.velrolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolio.activity.manage.ActivityListActivity;
import com.velrolio.activity.manage.BalanceRefundListActivity;
import com.velrolio.activity.manage.DepositRecordListActivity;
import com.velrolio.activity.manage.DepositRefundListActivity;
import com.velrolio.activity.manage.FeedbackListActivity;
import com.velrolio.activity.manage.ManageBathActivity;
import com.velrolio.activity.manage.ManageUserActivity;
import com.velrolio.activity.manage.NoticeListActivity;
import com.velrolio.activity.manage.RechargeableCardListActivity;
import com.velrolio.base.BaseFragment;

public class MainManageFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_item1)
    LinearLayout llItem1;
    @BindView(R.id.ll_item2)
    LinearLayout llItem2;
    @BindView(R.id.ll_item3)
    LinearLayout llItem3;
    @BindView(R.id.ll_item4)
    LinearLayout llItem4;
    @BindView(R.id.ll_item5)
    LinearLayout llItem5;
    @BindView(R.id.ll_item6)
    LinearLayout llItem6;
    @BindView(R.id.ll_item7)
    LinearLayout llItem7;
    @BindView(R.id.ll_item8)
    LinearLayout llItem8;
    @BindView(R.id.ll_item9)
    LinearLayout llItem9;
    @BindView(R.id.ll_item10)
    LinearLayout llItem10;
    @BindView(R.id.ll_item11)
    LinearLayout llItem11;
    @BindView(R.id.ll_item12)
    LinearLayout llItem12;
    /**
     * The host activity, set in initialize and used as the context of every Intent.
     */
    private MainActivity mContext;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_main_manage, container, false);
        // Fills the @BindView fields and connects onViewClicked to the twelve items.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initialize(View view, @Nullable Bundle savedInstanceState) {
        // Throws ClassCastException if any activity other than MainActivity hosts the fragment.
        mContext = (MainActivity)getActivity();
        mContext.setStatusBarColor(R.color.statusBar_color);

        initData();
        initView();
    }

    private void initData() {

    }

    private void initView() {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ll_item1, R.id.ll_item2, R.id.ll_item3, R.id.ll_item4, R.id.ll_item5, R.id.ll_item6, R.id.ll_item7, R.id.ll_item8, R.id.ll_item9, R.id.ll_item10, R.id.ll_item11, R.id.ll_item12})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_item1: //洗澡管理
                // Items one to four all open ManageBathActivity, and the type extra, here bath, is
                // what tells that screen which of the four it is.
                intent = new Intent(mContext, ManageBathActivity.class);
                intent.putExtra("type", "bath");
                startActivity(intent);
                break;
            case R.id.ll_item2: //热水管理
                intent = new Intent(mContext, ManageBathActivity.class);
                intent.putExtra("type", "hotwater");
                startActivity(intent);
                break;
            case R.id.ll_item3: //洗衣管理
                intent = new Intent(mContext, ManageBathActivity.class);
                intent.putExtra("type", "washer");
                startActivity(intent);
                break;
            case R.id.ll_item4: //饮水管理
                intent = new Intent(mContext, ManageBathActivity.class);
                intent.putExtra("type", "drinkingwater");
                startActivity(intent);
                break;
            case R.id.ll_item5: //意见反馈
                // From item five on, the Intent carries no extras, so each screen is chosen by its
                // class alone.
                intent = new Intent(mContext, FeedbackListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_item6: //用户管理
                intent = new Intent(mContext, ManageUserActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_item7: //缴费明细
                intent = new Intent(mContext, DepositRecordListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_item8: //提现管理
                intent = new Intent(mContext, BalanceRefundListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_item9: //退款管理
                intent = new Intent(mContext, DepositRefundListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_item10: //充值卡
                intent = new Intent(mContext, RechargeableCardListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_item11: //通知设置
                intent = new Intent(mContext, NoticeListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_item12: //活动管理
                intent = new Intent(mContext, ActivityListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
