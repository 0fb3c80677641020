/*
 * Shows a pull-to-refresh, paged list of entries from the device-management service's
 * "getInvestorSchools" call, titled by the "type" extra. A refresh resets mPage to 1 and reloads,
 * and a pull-to-load requests the current page. Each successful response appends rows, advances
 * mPage and lets setMore decide whether further pages can be pulled. Tapping a row opens
 * ManageBathSubActivity with the type and that row's pid and s_id.
 */
package com.velrolio.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.adapter.ManageBathListAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.ManageBathListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlDeviceManageApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bath、hot_water、washer、drinking_water
 */
public class ManageBathActivity extends BaseActivity {
    private ManageBathListAdapter mAdapter;
    private List<ManageBathListEntity> mList;
    private PullRefreshListView mListView;

    /**
     * The counter is 1-based here but the request sends mPage - 1, so the first request asks for
     * page 0.
     */
    private int mPage=1;
    private int mPageSize=20;

    private String mType="bath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_pullrefresh);
        ButterKnife.bind(this);

        // The extra replaces the "bath" default. If the extra is absent, mType becomes null, no
        // branch below matches and setTitle is not called.
        mType=getIntent().getStringExtra("type");

        if ("bath".equals(mType)) {
            setTitle("洗浴管理");
        } else if ("hotwater".equals(mType)) {
            setTitle("生活热水管理");
        } else if ("washer".equals(mType)) {
            setTitle("洗衣机管理");
        } else if ("drinkingwater".equals(mType)) {
            setTitle("直饮水管理");
        }
        // initData must run first, because initView builds the adapter over mList.
        initData();
        initView();
    }

    private void initData() {
        mList=new ArrayList<>();
    }

    private void initView(){
        mListView= (PullRefreshListView) findViewById(R.id.mListView);
        mListView.setDividerHide();
        mAdapter=new ManageBathListAdapter(ManageBathActivity.this,mList);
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
                Intent mIntent= new Intent(ManageBathActivity.this, ManageBathSubActivity.class);
                mIntent.putExtra("type",mType);
                // position indexes mList directly, which is the same list the adapter displays.
                mIntent.putExtra("id",mList.get(position).getPid());
                mIntent.putExtra("idSub",mList.get(position).getS_id());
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
        String loginID=PreferencesUtils.getString(ManageBathActivity.this, "loginID");
        BaseApp.httpLoader.post(UrlDeviceManageApi.BASE, "getInvestorSchools",
                ManageBathListEntity.class, "data",ManageBathActivity.this, false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                // success arrives as a string, and any value other than "1" takes the failure
                // branch.
                if ("1".equals(mResult.getSuccess())) {
                    List<ManageBathListEntity> list = mResult.getDataList();
                    // On the first page the old rows are dropped before adding, so a refresh
                    // replaces the list instead of appending to it.
                    if (mPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    // mPage advances only on success, so after a failed load the next pull asks
                    // for the same page again.
                    mPage++;
                    setMore(list);
                } else {
                    // A failed first page empties the list. A failed later page keeps the rows
                    // already loaded.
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
                // A network error only ends the refresh indicator; mPage and the list stay as they
                // were, and no message is shown.
                mListView.onRefreshFinish();
            }
        }, loginID, mPage - 1, mPageSize);
    }

    /**
     * A full page of at least mPageSize (20) rows suggests more may follow, so pull-to-load stays
     * enabled; a short page, say 7 rows, turns it off. A null list marks more data without
     * changing the pull-load setting.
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
