/*
 * Shows the signed-in user's notices as a paged list, with pull-to-refresh and pull-to-load
 * driving one shared fetch method. setRefresh resets mPage to 1 and calls noticeList. noticeList
 * posts the stored loginID, the page index (mPage - 1) and the page size, then merges the returned
 * rows into mList. mList is the same list the adapter draws from, so each change is followed by
 * notifyDataSetChanged. setMore then turns loading on or off depending on whether a full page came
 * back.
 */
package com.velrolio.activity.manage;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.adapter.NoticeListAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.NoticeListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlPromotionManagerApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告管理列表
 */
public class NoticeListActivity extends BaseActivity {

    private NoticeListAdapter mAdapter;
    private List<NoticeListEntity> mList;

    //分页
    private PullRefreshListView mListView;
    /**
     * One-based counter of the next page to fetch; the request sends mPage - 1, so page 1 goes out
     * as 0.
     */
    private int mPage = 1;
    /**
     * Sent to the server as the page size, and also the threshold setMore uses to decide whether
     * another page may exist.
     */
    private int mPageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_pullrefresh);
        ButterKnife.bind(this);
        setTitle("公告管理");
        // initData must run first, because initView hands mList to the adapter and would otherwise
        // pass null.
        initData();
        initView();
    }

    @Override
    public void initRight() {
        super.initRight();
        // The inherited search action is given an icon but kept hidden.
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
        mAdapter = new NoticeListAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnPullListener(new PullRefreshListView.OnPullListener() {

            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                noticeList();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

            }
        });
        // Fetches the first page as soon as the list is wired up, before the user pulls.
        setRefresh();
        mListView.startFirst();
    }

    public void setRefresh() {
        mPage = 1;
        noticeList();
    }


    /**
     * 公告列表
     * loginID	登录用户的loginID
     */
    public void noticeList() {
        String loginID = PreferencesUtils.getString(this, "loginID");
        // Arguments after the listener are loginID, page index and page size; the first request
        // sends loginID, 0, 20.
        BaseApp.httpLoader.post(UrlPromotionManagerApi.BASE, "noticeList", NoticeListEntity.class, "noticeList", this, false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    List<NoticeListEntity> list = mResult.getDataList();
                    // A first-page result replaces the list, while later pages append. After the
                    // first success mPage is 2, so the next pull-to-load sends index 1 and adds to
                    // the rows already shown.
                    if (mPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    mPage = mPage + 1;
                    setMore(list);
                } else {
                    // A failed first page empties the list so stale notices are not left on
                    // screen. A failed later page keeps the loaded rows and leaves mPage
                    // unchanged, so the next load asks for the same page again.
                    if (mPage == 1) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    MyToast.showToast(mResult.getMsg());
                }
                // Ends the refresh or load indicator on success and on a server-side failure
                // alike; onError does the same.
                mListView.onRefreshFinish();
            }

            @Override
            public void onError(Exception e) {
                mListView.onRefreshFinish();
            }
        }, loginID, (mPage - 1), mPageSize);
    }


    /**
     * A page of at least mPageSize rows, such as 20, keeps pull-to-load enabled. A short page,
     * such as 7 rows, marks the end and disables it. A null list marks more data but leaves the
     * pull-load setting as it was.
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
