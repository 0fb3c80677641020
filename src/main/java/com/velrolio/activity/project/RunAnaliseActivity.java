/*
 * Shows a pull-to-refresh list of run-monitoring records fetched from the server for the id given
 * in the intent extra "id". onCreate builds the list and adapter in initData, wires the list view
 * in initView, then calls refresh. refresh resets the page to 1 and posts the operationMonitoring
 * request. The response listener replaces the rows on page 1 or appends them otherwise, and
 * setMore decides from the page size whether pull-to-load stays on. Both the success and error
 * paths end the refresh indicator.
 */
package com.velrolio.activity.project;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.adapter.RunAnalyseAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.RunAnlyzeEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlEnergyinfoApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行监控
 */
public class RunAnaliseActivity extends BaseActivity {

    private PullRefreshListView mListView;
    private List<RunAnlyzeEntity> mList;
    private RunAnalyseAdapter mAdapter;
    /**
     * mPage is the next page to load. It starts at 1, refresh resets it, and each successful
     * response raises it by one.
     */
    private int mPage = 1;
    /**
     * A response with at least this many items is taken to mean more pages exist.
     */
    private int mPageSize = 10;
    private String m_szId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_analyse);
        setTitle("运行监控");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        // initData must come before initView, which hands mAdapter to the list, and before
        // refresh, whose request sends m_szId.
        initData();
        initView();
        refresh();
    }

    private void initView() {
        mListView = (PullRefreshListView)findViewById(R.id.list_analyse);
        mListView.setDividerHide();
        // Loading more stays off until setMore sees a full page.
        mListView.setPullLoadEnabled(false);
        mListView.addHeaderView(createHeade());
        mListView.setAdapter(mAdapter);
        mListView.setOnPullListener(new PullRefreshListView.OnPullListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoad() {
            }
        });
    }

    private View createHeade() {
        View v = LayoutInflater.from(this).inflate(R.layout.activity_power_analyse_header, null);
        ((TextView)v.findViewById(R.id.run_status)).setText("良好");
        return v;
    }
    private void refresh() {
        mPage = 1;
        operationMonitoring();
    }

    private void operationMonitoring() {
        // The stored login id and this screen's id are sent as the request arguments that follow
        // the listener.
        String loginID = PreferencesUtils.getString(this, "loginID");
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "operationMonitoring", RunAnlyzeEntity.class, "object_params",
                this, false, new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        // The server marks success with the string "1"; any other value shows the
                        // server's message instead.
                        if ("1".equals(mResult.getSuccess())) {
                            List<RunAnlyzeEntity> list = mResult.getDataList();
                            // On page 1 the old rows are dropped, so a refresh replaces the list
                            // rather than appending to it.
                            if (mPage == 1) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            mPage++;
                            setMore(list);
                        } else {
                            // A failed first page empties the list, so rows from an earlier
                            // refresh do not stay on screen.
                            if (mPage == 1) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            MyToast.showToast(mResult.getMsg());
                        }
                        mListView.onRefreshFinish();
                    }

                    @Override
                    public void onError(Exception error) {
                        MyToast.showToast(R.string.NETWORKERROR);
                        mListView.onRefreshFinish();
                    }
                }, loginID, m_szId);
    }
    private void initData() {
        mList = new ArrayList<>();
        mAdapter = new RunAnalyseAdapter(this, mList);
        m_szId = getIntent().getStringExtra("id");
    }

    private void setMore(List mResult){
        if(mResult == null) {
            mListView.setHasMoreData(true);
        } else {
            // With mPageSize 10, a page of 10 items keeps loading enabled, while a page of 7
            // disables it and marks the end of the data.
            int pageTotal = mResult.size();
            if (pageTotal >= mPageSize) {
                mListView.setHasMoreData(true);
                mListView.setPullLoadEnabled(true);
            }else{
                mListView.setHasMoreData(false);
                mListView.setPullLoadEnabled(false);
            }
        }
    }

}
