/*
 * Shows a paged article list for the category passed in the "type" intent extra, and opens the
 * tapped article in WebviewActivity. initData reads the type and sets the title and toolbar.
 * initView builds the adapter over mListIndex and starts the first fetch through setRefresh.
 * FetchAppList posts loginID, type and the zero-based mPage, then merges rows into mListIndex.
 * setMore enables or disables further loading from the result size.
 */
package com.velrolio.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.adapter.MainAppAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.MainAppEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlEnergyinfoApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 按类型显示的文章列表
 */
public class ApplistActivity extends BaseActivity {

    //ListView
    private PullRefreshListView mListView;
    private MainAppAdapter mAdapter;
    /**
     * Backing list shared with the adapter and read by the click handler, so positions map
     * directly to entries.
     */
    private ArrayList<MainAppEntity> mListIndex;

    //分页
    private int mPage = 0;
    /**
     * Not sent to the server; it is only the "full page" size setMore compares against.
     */
    private int mPageSize = 20;

    /**
     * Category code from the intent; it picks the title and is sent with every request.
     */
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        mListIndex = new ArrayList<>();
        type = getIntent().getStringExtra("type");
        // Only types "2" to "5" set a title; any other value, including null, leaves the title
        // unset while still being sent to the server.
        if ("2".equals(type)) {
            setTitle("能源知识");
        } else if ("3".equals(type)) {
            setTitle("运维助手");
        } else if ("4".equals(type)) {
            setTitle("政策法规");
        } else if ("5".equals(type)) {
            setTitle("能源规章制度");
        }
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
    }

    private void initView() {
        mAdapter = new MainAppAdapter(this, mListIndex);
        mListView = (PullRefreshListView) findViewById(R.id.mListView);
        mListView.setAdapter(mAdapter);
        mListView.setOnPullListener(new PullRefreshListView.OnPullListener() {

            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                FetchAppList();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads the clicked row straight from mListIndex and passes its url and title to
                // the web view screen.
                MainAppEntity mAppEntity = mListIndex.get(position);
                //文章详情
                Intent intent = new Intent(ApplistActivity.this, WebviewActivity.class);
                intent.putExtra("url", mAppEntity.getUrl());
                intent.putExtra("title", mAppEntity.getTitle());
                startActivity(intent);
            }
        });
        setRefresh();
    }


    /**
     * 设置刷新
     */
    public void setRefresh() {
        // This screen pages from 0, so a refresh sends page 0 and the first load after it sends 1.
        mPage = 0;
        FetchAppList();
    }

    private void FetchAppList() {
        String loginID = PreferencesUtils.getString(this, "loginID");
        // Arguments after the listener are loginID, type and the page number, for example loginID,
        // "3", 0 on a refresh of the operations category.
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "getTypeArticle", MainAppEntity.class, "list", this, false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    ArrayList<MainAppEntity> list = (ArrayList<MainAppEntity>) mResult.getDataList();
                    // Page 0 replaces the list and later pages append; mPage then advances by one.
                    if (mPage == 0) {
                        mListIndex.clear();
                    }
                    mListIndex.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    mPage = mPage + 1;
                    setMore(list);
                } else {
                    // A rejected first page empties the list before showing the server message; a
                    // rejected later page keeps loaded articles and does not advance mPage.
                    if (mPage == 0) {
                        mListIndex.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    MyToast.showToast(mResult.getMsg());
                }
                mListView.onRefreshFinish();
            }

            @Override
            public void onError(Exception e) {
                // Unlike the list screens under manage, a network failure is also reported with a
                // toast before the indicator stops.
                MyToast.showToast(R.string.NETWORKERROR);
                mListView.onRefreshFinish();
            }
        }, loginID, type, mPage);
    }


    /**
     * 设置更多
     */
    private void setMore(List mResult) {
        // With 20 or more articles, loading stays enabled; with fewer, such as 5, it is switched
        // off. A null list only sets the "more" flag.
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
