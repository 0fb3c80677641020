/*
 * Lists the user's feedback entries page by page in a pull-to-refresh list and opens a detail
 * screen for a tapped entry. onCreate creates the backing list, then initView wires the adapter,
 * the pull callbacks and item taps, and fires the first request. A pull-down resets the page
 * counter and reloads, and a pull-up fetches the next page. One response handler replaces or
 * appends rows, toasts the server message on failure, and turns further loading on or off.
 */
package com.velrolio.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.adapter.FeedbackListAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.FeedbackListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlPromotionManagerApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈列表
 */
public class FeedbackListActivity extends BaseActivity {

    private PullRefreshListView mListView;

    /**
     * Next page to fetch, counted from 1 and sent as mPage-1; after the first success it becomes
     * 2, so the next pull-up sends page 1.
     */
    private int mPage = 1;
    private int mPageSize = 20;

    private List<FeedbackListEntity> mList;

    private FeedbackListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_pullrefresh);
        ButterKnife.bind(this);
        setTitle("反馈列表");

        // initData must come first, because the adapter built in initView wraps mList.
        initData();
        initView();

    }

    @Override
    public void initRight() {
        super.initRight();
        // The first right action has its search icon set but is told not to show.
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
        mListView = (PullRefreshListView)findViewById(R.id.mListView);
        mListView.setDividerHide();
        mAdapter = new FeedbackListAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnPullListener(new PullRefreshListView.OnPullListener() {
            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                feedbackList();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FeedbackListActivity.this, FeedbackDetailActivity.class);
                // The tapped row's entry id is passed as the "id" extra, which the detail screen
                // uses for its own request.
                intent.putExtra("id", mList.get(position).getId());
                startActivity(intent);
            }
        });
        setRefresh();
        mListView.startFirst();
    }

    public void setRefresh(){
        mPage = 1;
        feedbackList();
    }


    /**反馈列表
     */
    public void feedbackList(){
        String loginID = PreferencesUtils.getString(this, "loginID");
        // Sends the stored login id, the zero-based page and the page size; the items are read as
        // FeedbackListEntity under the "feedbackList" key.
        BaseApp.httpLoader.post(UrlPromotionManagerApi.BASE, "feedbackList", FeedbackListEntity.class, "feedbackList", this, false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if("1".equals(mResult.getSuccess())) {
                    List<FeedbackListEntity> list = mResult.getDataList();
                    if(mPage == 1){
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    mPage++;
                    setMore(list);
                } else{
                    // A failed first page empties the list, while a failed later page keeps its
                    // rows; in both cases the server message is toasted.
                    if(mPage == 1){
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    MyToast.showToast(mResult.getMsg());
                }
                mListView.onRefreshFinish();
            }

            @Override
            public void onError(Exception e) {
                // A transport error only stops the indicator; mPage is unchanged, so the next pull
                // retries the same page.
                mListView.onRefreshFinish();
            }
        }, loginID,mPage-1, mPageSize);

    }

    /**
     * A page of 20 rows or more (the page size) keeps pull-up loading enabled, and a shorter page,
     * such as 5 rows, disables it. A null list only sets has-more to true.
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
