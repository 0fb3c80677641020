/*
 * Second-level list that pages locations from "getLocationsByType" for the type, id and idSub
 * passed in by ManageBathActivity. It uses the same cycle as that screen: a refresh sets mPage to
 * 1, each success appends rows and advances mPage, and setMore allows pulling for more only after
 * a full page. Tapping a row passes type, id and idSub, plus that row's b_id as locationId, to
 * ManageBathDetailActivity.
 */
package com.velrolio.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.adapter.ManageBathSubListAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.ManageBathSubListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlDeviceManageApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bath、hot_water、washer、drinking_water二级页
 */
public class ManageBathSubActivity extends BaseActivity {
    private ManageBathSubListAdapter mAdapter;
    private List<ManageBathSubListEntity> mList;
    private PullRefreshListView mListView;

    /**
     * The counter is 1-based, but each request sends mPage - 1.
     */
    private int mPage=1;
    private int mPageSize=20;

    private String mType="bath";
    private String mId="0";
    private String mIdSub="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_pullrefresh);
        ButterKnife.bind(this);

        mType=getIntent().getStringExtra("type");
        mId=getIntent().getStringExtra("id");
        // These values are only passed on, both in each request and to the detail screen.
        mIdSub=getIntent().getStringExtra("idSub");

        setTitle("设备列表");

        // mList must exist before initView wraps it in the adapter.
        initData();
        initView();
    }

    private void initData() {
        mList=new ArrayList<>();
    }

    private void initView(){
        mListView= (PullRefreshListView) findViewById(R.id.mListView);
        mListView.setDividerHide();
        mAdapter=new ManageBathSubListAdapter(ManageBathSubActivity.this,mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnPullListener(new PullRefreshListView.OnPullListener() {
            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                getInvestorSchools();
            }
        });

        // 列表项点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent= new Intent(ManageBathSubActivity.this, ManageBathDetailActivity.class);
                mIntent.putExtra("type",mType);
                mIntent.putExtra("id",mId);
                mIntent.putExtra("idSub",mIdSub);
                // position indexes mList, which is the same list the adapter displays.
                mIntent.putExtra("locationId",mList.get(position).getB_id());
                startActivity(mIntent);
            }
        });

        // 刷新全部数据
        setRefresh();
        mListView.startFirst();
    }

    public void setRefresh() {
        mPage=1;
        getInvestorSchools();
    }
    // 获取
    public void getInvestorSchools(){
        String loginID=PreferencesUtils.getString(ManageBathSubActivity.this, "loginID");
        BaseApp.httpLoader.post(UrlDeviceManageApi.BASE, "getLocationsByType",
                ManageBathSubListEntity.class, "data",ManageBathSubActivity.this, false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    List<ManageBathSubListEntity> list = mResult.getDataList();
                    // A first-page response replaces the rows; later pages append to them.
                    if (mPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    // mPage advances only on success, so a failed load retries the same page.
                    mPage++;
                    setMore(list);
                } else {
                    // A failure on the first page clears the list; a failure on a later page keeps
                    // the rows already loaded.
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
                // A network error only stops the indicator, with no message and no change to
                // mPage.
                mListView.onRefreshFinish();
            }
        }, loginID, mType, mId, mIdSub, mPage - 1, mPageSize);
    }

    /**
     * A page of at least 20 rows keeps pull-to-load on, and a shorter page turns it off. A null
     * list marks more data without changing the pull-load setting.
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
