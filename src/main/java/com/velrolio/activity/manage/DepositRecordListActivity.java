/*
 * Lists the user's deposit records page by page from the "depositRecord" method of
 * UrlMoneyTravelApi, with pull-to-refresh and load-more. onCreate creates mList in initData, then
 * initView gives it to the adapter, hooks the pull listener and starts the first fetch through
 * setRefresh. Each request sends the login ID, the zero-based index mPage - 1 and the page size. A
 * successful first page replaces the rows, later pages append them, and setMore decides whether
 * loading continues. A failed response shows the server's message and clears the rows only if it
 * was for the first page.
 */
package com.velrolio.activity.manage;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.adapter.DepositRecordListAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.DepositRecordListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlMoneyTravelApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class DepositRecordListActivity extends BaseActivity {

    private PullRefreshListView mListView;
    private List<DepositRecordListEntity> mList;
    private DepositRecordListAdapter mAdapter;
    /**
     * Holds the one-based number of the next page; a value of 3 is sent as index 2.
     */
    private int mPage = 1; //默认第一页
    /**
     * Also the threshold setMore uses to decide whether another page may exist.
     */
    private int mPageSize = 20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_pullrefresh);
        ButterKnife.bind(this);

        setTitle("押金管理列表");

        // Must run before initView, which builds the adapter around mList.
        initData();
        initView();

    }

    /**
     * Gives the first right action a search icon but keeps it hidden.
     */
    @Override
    public void initRight() {
        super.initRight();
        setRight1Show(false);
        setRight1Icon(R.mipmap.nav_icon_search);
    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    @Override
    public void actionRight1(MenuItem item) {
        super.actionRight1(item);

    }

    private void initData() {

        mList = new ArrayList<>();
    }

    private void initView() {
        mListView = (PullRefreshListView) findViewById(R.id.mListView);
        mListView.setDividerHide();
        mAdapter = new DepositRecordListAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnPullListener(new PullRefreshListView.OnPullListener() {
            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                depositRecord();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Fetches the first page at once instead of waiting for a pull.
        setRefresh();
        mListView.startFirst();
    }

    public void setRefresh() {
        // Resetting to 1 makes the next successful response clear mList before adding rows.
        mPage = 1;
        depositRecord();
    }

    public void depositRecord() {

        // Read on each request and sent as the first argument to depositRecord.
        String loginID = PreferencesUtils.getString(this, "loginID");

        /**
         * 获取押金记录列表
         *
         */
        BaseApp.httpLoader.post(UrlMoneyTravelApi.BASE,
                "depositRecord",
                DepositRecordListEntity.class,
                "data",
                this,
                false,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        // Only the string "1" is success; any other value, including null, falls
                        // through to the else branch.
                        if ("1".equals(mResult.getSuccess())) {
                            List<DepositRecordListEntity> list = mResult.getDataList();
                            // A first page replaces the rows and later pages append. For example,
                            // two full pages leave 40 rows with mPage at 3.
                            if (mPage == 1) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            mPage++;
                            // Decides from this page's size whether load-more stays enabled.
                            setMore(list);

                        } else {
                            // Only a failed first page empties the list; rows from earlier pages
                            // stay on a later failure.
                            if (mPage == 1) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            // Shows the server's message for a failed request; mPage is unchanged,
                            // so the next load retries the same page.
                            MyToast.showToast(mResult.getMsg());
                        }
                        // Runs on both branches so the refresh or load indicator always stops.
                        mListView.onRefreshFinish();
                    }

                    @Override
                    public void onError(Exception error) {
                        // An error leaves mList and mPage untouched and only stops the indicator.
                        mListView.onRefreshFinish();
                    }
                },
                loginID,
                mPage - 1,
                mPageSize);

    }

    /**
     * A null page turns load-more on. A page of at least 20 rows keeps both flags on, and a
     * shorter page, for example 5 rows, turns both off.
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
