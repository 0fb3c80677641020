/*
 * A fragment that shows one tab of paged balance-refund records. The "type" argument picks which
 * records are shown and is sent with every request. initialize runs initData, which sets mContext,
 * mType and mList before calling initView to build the adapter and pull listener and start the
 * first fetch. balanceRefund posts "balanceRefund" with the login ID, mType, a zero-based page
 * index and the page size. A successful first page replaces the rows and later pages append them;
 * a failed first page clears the rows without any message.
 */
package com.velrolio.activity.manage;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.adapter.BalanceRefundListAdapter;
import com.velrolio.base.BaseApp;
import com.velrolio.base.BaseFragment;
import com.velrolio.entity.BalanceRefundListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlMoneyTravelApi;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BalanceRefundTab1Fragment extends BaseFragment {

    private PullRefreshListView mListView;
    private List<BalanceRefundListEntity> mList;
    private BalanceRefundListAdapter mAdapter;
    /**
     * Holds the one-based number of the next page. It is sent as mPage - 1, so the first request
     * sends 0.
     */
    private int mPage = 1; //默认第一页
    /**
     * Also used in setMore: fewer rows than this in a page ends paging.
     */
    private int mPageSize = 20;
    /**
     * Taken from getActivity() in initData and used for the adapter, the preference read and the
     * request.
     */
    private Activity mContext;

    /**
     * Overwritten in initData by the "type" argument, which leaves null if the argument is absent.
     */
    private String mType = "0";


    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_listview_pullrefresh, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initialize(View view, @Nullable Bundle savedInstanceState) {

        initData(view);
    }


    private void initData(View view) {

        mContext = getActivity();

        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        mType = getArguments().getString("type");
        mList = new ArrayList<>();

        // Called last so that mContext and mList are ready when the adapter is built.
        initView(view);

    }

    private void initView(View view) {
        mListView = (PullRefreshListView) view.findViewById(R.id.mListView);
        mListView.setDividerHide();
        mAdapter = new BalanceRefundListAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnPullListener(new PullRefreshListView.OnPullListener() {
            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                balanceRefund();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Starts the first fetch as soon as the view is set up.
        setRefresh();
        mListView.startFirst();
    }

    public void setRefresh() {
        // Resetting to 1 makes the next successful response replace mList instead of appending to
        // it.
        mPage = 1;
        balanceRefund();

    }

    public void balanceRefund() {

        // Read on each request; mContext must already be set by initData.
        String loginID = PreferencesUtils.getString(mContext, "loginID");

        /**
         *  用户余额退款
         *
         */
        BaseApp.httpLoader.post(UrlMoneyTravelApi.BASE,
                "balanceRefund",
                BalanceRefundListEntity.class,
                "data",
                mContext,
                false,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        // Only the string "1" counts as success; anything else, null included,
                        // goes to the else branch.
                        if ("1".equals(mResult.getSuccess())) {
                            List<BalanceRefundListEntity> list = mResult.getDataList();
                            // For example, a refresh of 20 rows clears the list, adds 20, and
                            // moves mPage to 2, so the next load sends index 1.
                            if (mPage == 1) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            mPage++;
                            setMore(list);
                            mListView.onRefreshFinish();
                        } else {
                            // Clears the rows only when the first page failed; unlike the success
                            // path, mPage stays the same, so the next load retries the same index.
                            if (mPage == 1) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Runs on both branches so the pull indicator always stops.
                        mListView.onRefreshFinish();
                    }

                    @Override
                    public void onError(Exception error) {
                        // Errors only stop the indicator; the list and mPage are left unchanged.
                        mListView.onRefreshFinish();
                    }
                },
                loginID,
                mType,
                mPage - 1,
                mPageSize);

    }

    /**
     * A null page keeps load-more on. A page with at least mPageSize rows enables both flags, and
     * a shorter one disables both; for example, 20 rows keeps paging and 12 stops it.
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


}
