/*
 * Shows a paged list of activities fetched from the promotion manager service, with
 * pull-to-refresh and load-more. onCreate builds the shared mList in initData before initView
 * hands it to the adapter and hooks the pull listener. setRefresh resets the page and calls
 * activityList, which posts the "activityList" method with the login ID, a zero-based page index
 * and the page size. A successful first page replaces the rows and later pages append them, while
 * setMore decides from the page size whether load-more stays on.
 */
package com.velrolio.activity.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.adapter.ActivityListAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.ActivityListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlPromotionManagerApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ActivityListActivity extends BaseActivity {

    private PullRefreshListView mListView;
    private List<ActivityListEntity> mList;
    private ActivityListAdapter mAdapter;
    /**
     * Holds the one-based number of the next page to fetch. It is sent as mPage - 1, so page 1
     * goes out as index 0.
     */
    private int mPage = 1; //默认第一页
    /**
     * Also used in setMore: a page with at least this many rows is taken to mean more may follow.
     */
    private int mPageSize = 20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_pullrefresh);
        ButterKnife.bind(this);

        setTitle("活动管理");

        // initData must run first, since initView gives mList to the adapter.
        initData();
        initView();

    }

    private void initData() {

        mList = new ArrayList<>();

    }

    private void initView() {
        mListView = (PullRefreshListView) findViewById(R.id.mListView);
        mListView.setDividerHide();
        mAdapter = new ActivityListAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnPullListener(new PullRefreshListView.OnPullListener() {
            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                activityList();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Starts the first fetch directly instead of waiting for a pull.
        setRefresh();
        mListView.startFirst();
    }


    public void setRefresh() {
        // Resetting to 1 makes the next successful response clear mList before adding, so a
        // refresh replaces rows instead of appending them.
        mPage = 1;
        activityList();

    }

    public void activityList() {

        // Read again on every request and sent as the first argument to the remote method.
        String loginID = PreferencesUtils.getString(this, "loginID");
        /**
         * 获取活动列表
         *
         */
        BaseApp.httpLoader.post(UrlPromotionManagerApi.BASE,
                "activityList",
                ActivityListEntity.class,
                "noticeList",
                this,
                false,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        // Success is the string "1"; any other value, null included, takes the
                        // failure branch.
                        if ("1".equals(mResult.getSuccess())) {
                            List<ActivityListEntity> list = mResult.getDataList();
                            // mPage is read when the response arrives. For example, after two full
                            // loads of 20 rows, mPage is 3 and the next request sends index 2.
                            if (mPage == 1) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            mPage++;
                            setMore(list);

                        } else {
                            // A failed first page empties the list so old rows are not shown; a
                            // failed later page keeps what was already loaded.
                            if (mPage == 1) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            MyToast.showToast(mResult.getMsg());
                        }
                        // Runs on both branches so the refresh or load indicator always stops.
                        mListView.onRefreshFinish();
                    }

                    @Override
                    public void onError(Exception error) {
                        // mPage is not advanced here, so the next load asks for the same page
                        // again.
                        mListView.onRefreshFinish();
                    }
                },
                loginID,
                mPage - 1,
                mPageSize);

    }

    /**
     * A null page turns load-more on without touching pull-load. A page of 20 or more rows enables
     * both, and a shorter one disables both; for example, a page of 7 rows ends paging.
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
