/*
 * Shows a paged list of deposit refund entries, for the "type" fragment argument, in a
 * pull-to-refresh list. initialize reads the host activity and the type, creates the backing list,
 * wires the adapter and the pull callbacks, and starts the first load. A pull-down resets the page
 * counter and reloads, and a pull-up asks for the next page. One response handler either replaces
 * or appends rows and then decides whether more pages can follow.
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
import com.velrolio.adapter.DepositRefundListAdapter;
import com.velrolio.base.BaseApp;
import com.velrolio.base.BaseFragment;
import com.velrolio.entity.DepositRefundListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlMoneyTravelApi;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class DepositRefundTab1Fragment extends BaseFragment{

    private PullRefreshListView mListView;

    /**
     * Next page to fetch, counted from 1; the request sends mPage-1, so the first request asks for
     * page 0, and the counter advances only after a successful response.
     */
    private int mPage = 1;

    private int mPageSize = 20;

    private Activity mContext;

    /**
     * The same list object that the adapter shows; it is changed in place and the adapter is
     * notified, and it is never replaced.
     */
    private List<DepositRefundListEntity> mList;

    private DepositRefundListAdapter mAdapter;

    private String mType = "0";

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.activity_listview_pullrefresh, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initialize(View fragmentRootView, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Overwrites the default "0", so the fragment must be created with arguments that carry
        // the "type" key.
        mType = getArguments().getString("type");
        // initData has to run before initView, because the adapter is built around mList.
        initData();
        initView(fragmentRootView);

    }

    private void initData() {
        mList = new ArrayList<>();
    }

    private void initView(View v) {
        mListView = (PullRefreshListView)v.findViewById(R.id.mListView);
        mListView.setDividerHide();
        mAdapter = new DepositRefundListAdapter(mContext, mList);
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
        // The first request is sent before startFirst shows the list's initial refresh state.
        setRefresh();
        mListView.startFirst();
    }

    public void setRefresh(){
        mPage = 1;
        balanceRefund();
    }


    /**
     * 申请列表
     */
    public void balanceRefund(){
        String loginID = PreferencesUtils.getString(mContext,"loginID");
        // Sends the stored login id, the type, the zero-based page and the page size; the response
        // items are read as DepositRefundListEntity under the "data" key.
        BaseApp.httpLoader.post(UrlMoneyTravelApi.BASE, "depositRefund", DepositRefundListEntity.class, "data", mContext, false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if("1".equals(mResult.getSuccess())){
                    List<DepositRefundListEntity> list = mResult.getDataList();
                    // On page 1 the old rows are dropped before the new ones are appended, so a
                    // refresh replaces the list while later pages add to it.
                    if(mPage == 1){
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    mPage++;
                    setMore(list);
                } else {
                    // A failed first page empties the list; a failed later page keeps the rows and
                    // leaves mPage as it is, so the next pull-up asks for the same page again.
                    if(mPage == 1){
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Ends the refresh or load indicator whichever branch ran; a transport error below
                // does only this.
                mListView.onRefreshFinish();
            }

            @Override
            public void onError(Exception e) {
                mListView.onRefreshFinish();
            }
        }, loginID, mType, mPage-1, mPageSize);

    }


    /**
     * A full page means more may follow: with mPageSize 20, a page of 20 rows keeps pull-up
     * loading on, while 7 rows turns it off. A null list only sets has-more and leaves pull-load
     * as it was.
     */
    private void setMore(List mResult){
        if(mResult == null){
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
