/*
 * Lists the signed-in user's rechargeable cards in pages, reading rows from the "cardList" result
 * key. Refreshing or opening the screen goes through setRefresh, which sets mPage to 1 and calls
 * rechargeableCard. Pulling to load calls rechargeableCard directly with the current mPage. Each
 * call sends loginID, the zero-based index mPage - 1 and the page size. Results land in mList,
 * which the adapter shares, and setMore decides from the result size whether further pages are
 * offered.
 */
package com.velrolio.activity.manage;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.adapter.RechargeableCardListAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.RechargeableCardListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlPromotionManagerApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值卡管理列表
 */
public class RechargeableCardListActivity extends BaseActivity {

    private RechargeableCardListAdapter mAdapter;
    private List<RechargeableCardListEntity> mList;

    //分页
    private PullRefreshListView mListView;
    /**
     * Page counter starting at 1; it advances only after a successful response, and the request
     * subtracts one from it.
     */
    private int mPage = 1;
    /**
     * Used both as the requested page size and as the "full page" test in setMore.
     */
    private int mPageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_pullrefresh);
        ButterKnife.bind(this);
        setTitle("充值卡管理");
        // Builds mList before initView constructs the adapter around it.
        initData();
        initView();
    }

    @Override
    public void initRight() {
        super.initRight();
        // Search icon is assigned but the action stays hidden; actionRight1 only defers to the
        // base class.
        setRight1Show(false);
        setRight1Icon(R.mipmap.nav_icon_search);
    }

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
        mAdapter = new RechargeableCardListAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnPullListener(new PullRefreshListView.OnPullListener() {

            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                rechargeableCard();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

            }
        });
        // Loads page one immediately so the screen is not empty on open.
        setRefresh();
        mListView.startFirst();
    }

    public void setRefresh() {
        mPage = 1;
        rechargeableCard();
    }

    /**
     * 充值卡管理
     * loginID	登录用户的loginID
     */
    public void rechargeableCard() {
        String loginID = PreferencesUtils.getString(this, "loginID");
        // With mPage at 1 this sends loginID, 0 and 20; on the next load mPage is 2 and the index
        // sent is 1.
        BaseApp.httpLoader.post(UrlPromotionManagerApi.BASE, "rechargeableCard", RechargeableCardListEntity.class, "cardList", this, false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    List<RechargeableCardListEntity> list = mResult.getDataList();
                    // Only the first page clears existing cards, so a refresh replaces the list
                    // and later loads extend it.
                    if (mPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    // The page advances only on success, so an error or rejected response lets the
                    // next load retry the same index.
                    mPage = mPage + 1;
                    setMore(list);
                } else {
                    // When the first page is rejected, the list is cleared and redrawn so old
                    // cards do not stay visible beside the error message.
                    if (mPage == 1) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    MyToast.showToast(mResult.getMsg());
                }
                // Stops the pull indicator whether or not the server reported success.
                mListView.onRefreshFinish();
            }

            @Override
            public void onError(Exception e) {
                mListView.onRefreshFinish();
            }
        }, loginID, (mPage - 1), mPageSize);
    }


    /**
     * Compares the returned count with mPageSize: 20 cards means there may be more and loading
     * stays on, while 12 means this was the last page and loading is switched off. Null keeps the
     * "more" flag without changing pull-load.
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
