/*
 * Shows a pull-to-refresh list of shares fetched page by page from the user API, with a toolbar
 * action that opens the posting screen. setRefresh resets the page counter to 0 and fetches, and
 * each load gesture fetches the next page. Each successful reply replaces the list when it is the
 * first page and appends otherwise, then advances the counter and decides from the page's size
 * whether more can be loaded. An EventCustom tagged "postSucess" also triggers a reload.
 */
package com.velrolio.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.velrolio.activity.R;
import com.velrolio.adapter.ShareAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.common.EventCustom;
import com.velrolio.entity.ShareListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.listener.ICustomListener;
import com.velrolio.url.UrlUserApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ShareInActivity extends BaseActivity {
    /**
     * Zero-based index of the next page to request; it only advances after a successful reply, so
     * a failed load asks for the same page again.
     */
    private int mPage = 0;
    /**
     * Only used to judge whether a page was full; it is not sent with the request.
     */
    private int mPageSize = 10;

    private List<ShareListEntity>mlist;
    private ShareAdapter mAdapter;
    private PullRefreshListView mListView;

    private ICustomListener listener = new ICustomListener() {
        @Override
        public void onCustomListener(int type, Object data, int position) {

        }
    };



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app);

        // InitData creates the adapter that InintView attaches to the list, so it must run first.
        InitData();
        InintView();

    }

    private void InitData() {
        mlist=new ArrayList<>();
        mAdapter = new ShareAdapter(this,mlist,listener);

        setTitle("站内分享");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
    }

    @Override
    public void initRight() {
        super.initRight();
        setRight1("发布");
        setRight1Show(true);
        setRight1Icon(0);
    }

    private void InintView() {
        mListView= (PullRefreshListView) findViewById(R.id.mListView);
        mListView.setAdapter(mAdapter);
        setRefresh();

        mListView.setOnPullListener(new PullRefreshListView.OnPullListener() {
            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                FetchList();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }


    private void FetchList() {
        String loginID = PreferencesUtils.getString(this, "loginID");
        // Sends the stored login ID and the current page number as string arguments of the
        // ConditionList call.
        BaseApp.httpLoader.post(UrlUserApi.BASE, "ConditionList", ShareListEntity.class,"list", this,false,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        if ("1".equals(mResult.getSuccess())) {

                            List<ShareListEntity> list = mResult.getDataList();
                            // A first-page reply replaces the old rows, so a refresh does not
                            // duplicate entries.
                            if (mPage == 0) {
                                mlist.clear();
                            }
                            mlist.addAll(list);
                            mPage++;
                            mAdapter.notifyDataSetChanged();
                            setMore(list);
                        } else {
                            // When the first page fails the list is emptied; when a later page
                            // fails the rows already shown stay.
                            if (mPage == 0) {
                                mlist.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            MyToast.showToast(mResult.getMsg());

                        }
                        // Success and failure both end the refresh indicator; onError does the
                        // same.
                        mListView.onRefreshFinish();
                    }

                    @Override
                    public void onError(Exception error) {
                        MyToast.showToast(R.string.NETWORKERROR);
                        mListView.onRefreshFinish();
                    }
                }, loginID, "" + mPage);

    }

    private void setRefresh() {
        mPage = 0;
        FetchList();
    }

    @Override
    public void actionRight1(MenuItem menuItem) {
        super.actionRight1(menuItem);
        Intent intent = new Intent(ShareInActivity.this, SharePostActivity.class);
        startActivity(intent);
    }

    /**
     * A page of at least mPageSize rows means more may follow: 10 rows enables pull-to-load, 4
     * rows disables it. A null list reports more data without changing whether pulling to load is
     * enabled.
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

    @Subscriber
    public void onEventMainThread(EventCustom eventCustom) {
        if ("postSucess".equals(eventCustom.getTag())) {
            setRefresh();
        }
    }

}
