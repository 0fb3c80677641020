/*
 * Shows the user's balance and a paged list of fund records in a pull-to-refresh list. A refresh
 * resets the page to 1 and requests the balance first; the first page of records is requested only
 * after that call succeeds, so the list load is chained behind the balance load. Pull-up loads
 * call the record request directly with the current page, which each successful load advances.
 * mList is shared with the adapter, so it is changed in place and the adapter is notified. The two
 * header views open the history and withdrawal screens, and an event tagged "capitalCash" starts a
 * refresh.
 */
package com.velrolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolio.activity.capital.CapitalCashActivity;
import com.velrolio.activity.capital.CapitalHistoryActivity;
import com.velrolio.adapter.CapitalRecyclerAdapter;
import com.velrolio.base.BaseApp;
import com.velrolio.base.BaseFragment;
import com.velrolio.common.EventCustom;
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

import org.simple.eventbus.Subscriber;

/**
 * 我的资产
 */
public class MainCapitalFragment extends BaseFragment {
    /**
     * Clickable: routed to onViewClicked, which opens CapitalHistoryActivity.
     */
    @BindView(R.id.tv_right1)
    TextView tvRight1;//资金记录
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_capital)
    TextView tvCapital;

    /**
     * Set in initialize by casting the host activity, so this fragment must be hosted by
     * MainActivity or the cast throws ClassCastException.
     */
    private MainActivity mContext;

    private PullRefreshRecyclerView mListView;
    private CapitalRecyclerAdapter mAdapter;
    /**
     * The same instance is handed to the adapter, so it must be cleared and refilled rather than
     * reassigned, or the adapter keeps showing the old list.
     */
    private List<CapitalCashEntity> mList;
    /**
     * One-based page of the next record request; it is sent as mPage - 1, so page 1 goes out as 0,
     * and it grows by one after each successful load.
     */
    private int mPage = 1;
    private int mPageSize = 20;

    /**
     * Filters sent with the record request; "0" in both mStart and mEnd means no date range, and
     * nothing in this class changes them.
     */
    private String mStatus = "0";
    private String mStart = "0";// 开始时间
    private String mEnd = "0";// 结束时间



    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.activity_main_capital, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initialize(View root, @Nullable Bundle savedInstanceState) {
        mContext = (MainActivity) getActivity();
        mContext.setStatusBarColor(R.color.blue);
        // mList must exist before initView, because the adapter is built around it there.
        initData();
        initView(root);
    }

    private void initData() {
        mList = new ArrayList<>();
    }

    private void initView(View root) {
        mListView = (PullRefreshRecyclerView) root.findViewById(R.id.mListView);
        mAdapter = new CapitalRecyclerAdapter(getActivity(), mList);
        // Pull-up loading stays off until setMore sees a full page of records.
        mListView.setPullLoadEnabled(false);
        mListView.getListView().setHasFixedSize(true);
        mListView.setAdapter(mAdapter);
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

        // Starts the balance-then-list load and shows the refresh indicator for it.
        setRefresh();
        mListView.startFirst();
    }

    public void setRefresh() {
        // Page 1 makes the record success handler clear the old rows before adding new ones.
        mPage = 1;
        withdrawalCashInfo();
    }

    /**
     * 获取我的资金
     */
    public void withdrawalCashInfo() {
        String loginID = PreferencesUtils.getString(getActivity(), "loginID");

        // Parses the "data" field of the reply as CapitalCashInfoEntity; loginID is passed as the
        // request's only argument.
        BaseApp.httpLoader.post(UrlWithdrawalApi.BASE, "withdrawalCashInfo", CapitalCashInfoEntity.class, "data", getActivity(), false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                // "1" marks success; the refresh indicator is left running here and finished by
                // the chained record request.
                if ("1".equals(mResult.getSuccess())) {
                    CapitalCashInfoEntity entity = (CapitalCashInfoEntity) mResult.getData();
                    tvSum.setText(entity.getBalance());

                    withdrawalCashLog();
                } else {
                    MyToast.showToast(mResult.getMsg());
                    // On failure the record request is never made, so the indicator must be
                    // finished here.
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
     * 资金明细列表
     */
    public void withdrawalCashLog() {
        // Both ends are converted first and then replaced by "0" when both filters still hold the
        // "0" value.
        String startTemp = StringUtils.dateToStamp(mStart, true);
        String endTemp = StringUtils.dateToStamp(mEnd, false);

        if ("0".equals(mStart) && "0".equals(mEnd)) {
            startTemp = "0";
            endTemp = "0";
        }
        String loginID = PreferencesUtils.getString(getActivity(), "loginID");
        BaseApp.httpLoader.post(UrlWithdrawalApi.BASE, "withdrawalCashLog", CapitalCashEntity.class, "data", getActivity(), false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    ArrayList<CapitalCashEntity> list = (ArrayList<CapitalCashEntity>) mResult.getDataList();
                    // Page 1 replaces the list; later pages append. Example: after a refresh mPage
                    // becomes 2, and the next pull-up sends 1 and appends its rows.
                    if (mPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    mPage++;
                    setMore(list);
                } else {
                    // A failed first page empties the list so stale rows are not shown; a failed
                    // later page keeps the rows and leaves mPage as is, so the next pull-up asks
                    // for the same page again.
                    if (mPage == 1) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    MyToast.showToast(mResult.getMsg());
                }
                // Finishes the indicator on both success and failure branches.
                mListView.onRefreshFinish();
            }

            @Override
            public void onError(Exception error) {
                MyToast.showToast(R.string.NETWORKERROR);
                mListView.onRefreshFinish();
            }
        }, loginID, startTemp, endTemp, mStatus, mPage - 1, "" + mPageSize);
    }

    /**
     * A page of at least mPageSize rows means more may follow. Example: 20 rows keep pull-up
     * loading on; 7 rows turn it off. A null list marks more data but leaves pull-up loading as it
     * was.
     */
    private void setMore(List mResult) {
        if (mResult == null) {
            mListView.setHasMoreData(true);
        } else {
            int pageTotal = mResult.size();
            if (pageTotal >= mPageSize) {
                mListView.setHasMoreData(true);
                mListView.setPullLoadEnabled(true);
            } else {
                mListView.setHasMoreData(false);
                mListView.setPullLoadEnabled(false);
            }
        }
    }

    /**
     * 按钮点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_right1, R.id.tv_capital})
    public void onViewClicked(View view) {
        // Each header view opens its own screen; other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_right1:
                Intent intent = new Intent(getActivity(), CapitalHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_capital:
                intent = new Intent(getActivity(), CapitalCashActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * After a withdrawal, reloads the balance and, after it, the list from the first page.
     */
    @Subscriber
    public void onEventMainThread(EventCustom eventCustom) {
        // Events with any other tag are ignored.
        if ("capitalCash".equals(eventCustom.getTag())) {
            setRefresh();
        }
    }
}
