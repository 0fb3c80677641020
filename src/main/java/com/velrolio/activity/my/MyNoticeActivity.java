/*
 * Shows the signed-in user's notices in a pull-to-refresh list and opens a notice's url in
 * WebviewActivity when a row is tapped. Pull-down and the first load both go through setRefresh,
 * which resets mPage to 1 before calling Mymessage, while pull-up calls Mymessage directly with
 * the current mPage. Each reply either replaces (page 1) or extends mList, the same list the
 * adapter draws. setMore then decides from the reply size whether pull-up loading stays enabled.
 */
package com.velrolio.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.adapter.MyNoticeAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.NoticeEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlUserApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyNoticeActivity extends BaseActivity {

    private PullRefreshListView mListView;
    private MyNoticeAdapter mAdapter;
    private List<NoticeEntity> mList;
    /**
     * Next page to fetch, counted from 1. The server receives mPage - 1, so the first request asks
     * for page 0. It advances only after a successful reply.
     */
    private int mPage = 1;
    /**
     * A reply with at least this many rows counts as a full page and keeps pull-up loading on.
     */
    private int mPageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_notice);
        ButterKnife.bind(this);
        setTitle("我的消息");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        // initData must run before initView, because the adapter is built around the mList
        // instance that initData creates.
        initData();
        initView();
    }

    private void initData() {
        mList = new ArrayList<>();
    }

    private void initView() {
        mListView = (PullRefreshListView) findViewById(R.id.mListView);
        mListView.setDividerHide();
        mAdapter = new MyNoticeAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnPullListener(new PullRefreshListView.OnPullListener() {

            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                Mymessage();

            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyNoticeActivity.this, WebviewActivity.class);
                intent.putExtra("title", "消息详情");
                // The position indexes mList directly, the same list instance the adapter was
                // given.
                intent.putExtra("url", mList.get(position).getUrl());
                startActivity(intent);

            }
        });
        // Requests page 1 and then calls startFirst on the list, so the first load begins as the
        // screen opens.
        setRefresh();
        mListView.startFirst();
    }

    public void setRefresh() {
        mPage = 1;
        Mymessage();

    }

    private void Mymessage() {
        String loginID = PreferencesUtils.getString(MyNoticeActivity.this, "loginID", "");
        BaseApp.httpLoader.post(UrlUserApi.BASE, "Mymessage", NoticeEntity.class,
                "list", this, false, new HttpLoader.HttpListener() {

                    @Override
                    public void onSuccess(ResultData mResult) {
                        // Page 1 clears the old rows first, so a refresh replaces the list instead
                        // of appending to it. Later pages append. mPage advances only here, so a
                        // failed load-more asks for the same page again.
                        if (mResult.getSuccess().equals("1")) {
                            List<NoticeEntity> list = mResult.getDataList();
                            if (mPage == 1) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            mPage++;
                            setMore(list);

                        } else {
                            // A failed first page shows an empty list instead of stale rows. A
                            // failed later page keeps the rows already shown.
                            if (mPage == 1) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            MyToast.showToast(mResult.getMsg());

                        }
                        // Both outcomes stop the pull indicator, and onError does the same.
                        mListView.onRefreshFinish();
                    }

                    @Override
                    public void onError(Exception e) {
                        MyToast.showToast(R.string.NETWORKERROR);
                        mListView.onRefreshFinish();
                    }
                }, loginID,mPage-1);
    }

    /**
     * Example with mPageSize 10: a reply of 10 rows leaves load-more on. A reply of 7 rows is
     * taken as the last page, so pull-up is turned off until a refresh brings back a full page.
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
