/*
 * Shows the account balance and a paged list of past withdrawals, filtered by one of five status
 * tabs. A refresh resets the page to 1 and asks for the balance first; the log is requested only
 * when that succeeds, while a pull-up load asks for the log alone. The log request reads shared
 * state (current page, status filter and date bounds), and each reply either replaces or extends
 * mList, the list the adapter draws from. A tab tap changes the status, updates the tab highlight
 * and starts a fresh refresh.
 */
package com.velrolio.activity.capital;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolio.activity.R;
import com.velrolio.adapter.CapitalRecyclerAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.CapitalCashEntity;
import com.velrolio.entity.CapitalCashInfoEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlWithdrawalApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CapitalHistoryActivity extends BaseActivity {

    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.tv_type4)
    TextView tvType4;
    @BindView(R.id.tv_type5)
    TextView tvType5;
    private PullRefreshRecyclerView mListView;
    private CapitalRecyclerAdapter mAdapter;
    /**
     * Counts pages from 1 here but is sent as mPage - 1, so the first request asks for page 0; it
     * grows by one after each successful log reply.
     */
    private int mPage = 1;
    /**
     * Also the threshold for loading more: a reply with at least this many rows keeps pull-up
     * loading enabled.
     */
    private int mPageSize = 20;
    private List<CapitalCashEntity> mList;
    /**
     * Status filter sent to the log call, set only through setTypeSelected to "0", "1", "2", "3"
     * or "-1".
     */
    private String mStatus = "0";
    /**
     * While both bounds stay "0", withdrawalCashLog sends "0" for both instead of converted
     * timestamps.
     */
    private String mStart = "0";
    private String mEnd = "0";
    @BindView(R.id.tv_capital)
    TextView tvCapital;
    @BindView(R.id.ll_type)
    LinearLayout llType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_history);
        ButterKnife.bind(this);
        setTitle("历史资金记录");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        // Created before initView because the adapter is built on this list, and later replies
        // change it in place instead of replacing it.
        mList = new ArrayList<>();
        // 对activity控件进行初始化
        initView();
        // 初始化数据
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tvCapital.setVisibility(View.GONE);
        llType.setVisibility(View.VISIBLE);
        tvTip.setText("历史提现资金");
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mListView = (PullRefreshRecyclerView) findViewById(R.id.mListView);
        mAdapter = new CapitalRecyclerAdapter(this, mList);
        mListView.getListView().setHasFixedSize(true);
        mListView.setAdapter(mAdapter);

        // Pull-down runs the full refresh (balance, then log), while pull-up fetches only the log
        // page given by the current mPage.
        mListView.setOnPullListener(new PullRefreshRecyclerView.OnPullListener() {
            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                withdrawalCashLog();
            }
        });
        // Selects the first tab so that mStatus is "0" and the highlight matches before the first
        // request goes out.
        setTypeSelected("0");

        setRefresh();
        mListView.startFirst();
    }


    /**
     * 下拉刷新处理方法
     */
    public void setRefresh() {
        mPage = 1;
        withdrawalCashInfo();
    }

    /**
     * 获取提现信息
     */
    public void withdrawalCashInfo() {
        String loginID = PreferencesUtils.getString(this, "loginID");
        BaseApp.httpLoader.post(UrlWithdrawalApi.BASE,
                "withdrawalCashInfo",
                CapitalCashInfoEntity.class,
                "data",
                CapitalHistoryActivity.this,
                false,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {

                        // On success the balance is shown and the log request is chained. On
                        // failure the log is never requested, so the refresh indicator has to be
                        // stopped here.
                        if("1".equals(mResult.getSuccess())) {
                            CapitalCashInfoEntity dataInfo = (CapitalCashInfoEntity) mResult.getData();
                            tvSum.setText(dataInfo.getBalance());
                            withdrawalCashLog();

                        }else {
                            MyToast.showToast(mResult.getMsg());
                            mListView.onRefreshFinish();
                        }
                    }
                    @Override
                    public void onError(Exception error) {
                        MyToast.showToast(R.string.NETWORKERROR);
                        mListView.onRefreshFinish();

                    }
                }, loginID);
    }

    /**
     * 历史资金提现记录
     */
    public void withdrawalCashLog() {
        // Start goes through dateToStamp with true and end with false; both converted values are
        // discarded when both bounds are still "0".
        String startTemp = StringUtils.dateToStamp(mStart, true);
        String endTemp = StringUtils.dateToStamp(mEnd, false);
        if("0".equals(mStart) && "0".equals(mEnd)) {
            startTemp = "0";
            endTemp = "0";
        }
        String loginID = PreferencesUtils.getString(this, "loginID");
        BaseApp.httpLoader.post(UrlWithdrawalApi.BASE,
                "withdrawalCashLog",
                CapitalCashEntity.class,
                "data",
                CapitalHistoryActivity.this,
                false,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        if("1".equals(mResult.getSuccess())) {
                            ArrayList<CapitalCashEntity> list = (ArrayList<CapitalCashEntity>) mResult.getDataList();
                            // Page 1 means a refresh, so old rows, including those of a previous
                            // status tab, are dropped before the new ones are added; later pages
                            // append.
                            if(mPage == 1) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            mPage++;
                            setMore(list);
                        }else {
                            // A failed first page empties the list so rows from an earlier filter
                            // do not stay on screen; a failed later page keeps what is shown and
                            // leaves mPage unchanged.
                            if(mPage == 1) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            MyToast.showToast(mResult.getMsg());
                        }
                        mListView.onRefreshFinish();
                    }

                    @Override
                    public void onError(Exception error) {
                        // Only stops the indicator; mPage is not advanced, so the next pull-up
                        // asks for the same page again.
                        mListView.onRefreshFinish();
                    }
                }, loginID, startTemp, endTemp, mStatus, mPage - 1, mPageSize + "");
    }

    /**
     * Uses the size of the last page to decide whether pull-up loading stays on: 20 rows or more
     * keeps it enabled, while 7 rows turns it off. A null list only sets more data to true and
     * leaves the pull-load setting as it was.
     */
    private void setMore(List list) {
        if(list == null){
            mListView.setHasMoreData(true);
        }else{
            int pageTotal = list.size();
            if(pageTotal >= mPageSize) {
                mListView.setHasMoreData(true);
                mListView.setPullLoadEnabled(true);
            }else {
                mListView.setHasMoreData(false);
                mListView.setPullLoadEnabled(false);
            }
        }
    }

    /**
     * 资金类别
     * @param view
     */
    @OnClick({R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_type4, R.id.tv_type5})
    public void onViewClicked(View view) {
        // Tabs one to four map to statuses "0" to "3" and tab five to "-1"; each tab resets to
        // page 1 and reloads, starting with the balance call.
        switch (view.getId()) {
            case R.id.tv_type1:
                setTypeSelected("0");
                setRefresh();
                mListView.startFirst();
                break;
            case R.id.tv_type2:
                setTypeSelected("1");
                setRefresh();
                mListView.startFirst();
                break;
            case R.id.tv_type3:
                setTypeSelected("2");
                setRefresh();
                mListView.startFirst();
                break;
            case R.id.tv_type4:
                setTypeSelected("3");
                setRefresh();
                mListView.startFirst();
                break;
            case R.id.tv_type5:
                setTypeSelected("-1");
                setRefresh();
                mListView.startFirst();
                break;
        }
    }

    /**
     * 设置资金label
     * @param status
     */
    private void setTypeSelected(String status) {
        // First resets all five tabs to unselected text in the tvc6 color, then highlights only
        // the tab that matches the status in blue; a status outside the five values leaves no tab
        // highlighted.
        mStatus = status;
        tvType1.setSelected(false);
        tvType2.setSelected(false);
        tvType3.setSelected(false);
        tvType4.setSelected(false);
        tvType5.setSelected(false);
        tvType1.setTextColor(getResources().getColor(R.color.tvc6));
        tvType2.setTextColor(getResources().getColor(R.color.tvc6));
        tvType3.setTextColor(getResources().getColor(R.color.tvc6));
        tvType4.setTextColor(getResources().getColor(R.color.tvc6));
        tvType5.setTextColor(getResources().getColor(R.color.tvc6));
        if("0".equals(mStatus)) {
            tvType1.setSelected(true);
            tvType1.setTextColor(getResources().getColor(R.color.blue));
        }else if("1".equals(mStatus)) {
            tvType2.setSelected(true);
            tvType2.setTextColor(getResources().getColor(R.color.blue));
        }else if("2".equals(mStatus)) {
            tvType3.setSelected(true);
            tvType3.setTextColor(getResources().getColor(R.color.blue));
        }else if("3".equals(mStatus)) {
            tvType4.setSelected(true);
            tvType4.setTextColor(getResources().getColor(R.color.blue));
        }else if("-1".equals(mStatus)) {
            tvType5.setSelected(true);
            tvType5.setTextColor(getResources().getColor(R.color.blue));
        }
    }


}
