/*
 * Shows a pull-to-refresh, paged list of users fetched from the server. A pull down resets mPage
 * to 1 and reloads; a pull up calls userList for the next page. Each successful response either
 * replaces the list (page 1) or appends to it. It then advances mPage and turns further loading on
 * or off based on the page size.
 */
package com.velrolio.activity.manage;

import android.os.Bundle;

import com.velrolio.activity.R;
import com.velrolio.adapter.ManageUserListAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.UserEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlPromotionManagerApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户管理列表
 */
public class ManageUserActivity extends BaseActivity {

    private ManageUserListAdapter mAdapter;
    private List<UserEntity> mList = new ArrayList<>();
    private PullRefreshListView mListView;
    /**
     * The one-based page to request next. The request sends mPage - 1, so page 1 goes out as 0.
     */
    private int mPage = 1;
    /**
     * A response with fewer items than this is treated as the last page.
     */
    private int mPageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_pullrefresh);
        setTitle("用户管理");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        initView();
    }

    private void initView() {
        mListView = (PullRefreshListView) findViewById(R.id.mListView);
        mListView.setDividerHide();
        mAdapter = new ManageUserListAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnPullListener(new PullRefreshListView.OnPullListener() {
            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                userList();
            }
        });
        // Requests page 1 before startFirst is called on the list view.
        setRefresh();
        mListView.startFirst();
    }

    public void setRefresh() {
        mPage = 1;
        userList();
    }

    /**
     * 用户列表，第 mPage 页（服务器从 0 开始）
     */
    public void userList() {
        // The saved login id is sent with every page request.
        String loginID = PreferencesUtils.getString(this, "loginID");
        // The trailing arguments are the login id, the zero-based page and the page size. The
        // reply's data list is parsed as UserEntity.
        BaseApp.httpLoader.post(UrlPromotionManagerApi.BASE, "userList", UserEntity.class, "userList", this, false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    List<UserEntity> list = mResult.getDataList();
                    // Page 1 means a refresh, so the old rows are dropped before the new ones are
                    // added.
                    if (mPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    // Advanced only on success, so after an error or a failure reply the next pull
                    // asks for the same page again.
                    mPage++;
                    // For example, with 20 per page, a reply of 20 rows keeps loading on, and a
                    // reply of 13 rows turns it off.
                    mListView.setHasMoreData(list.size() >= mPageSize);
                    mListView.setPullLoadEnabled(list.size() >= mPageSize);
                } else {
                    // A failed refresh empties the list, while a failed later page keeps the rows
                    // already shown.
                    if (mPage == 1) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    MyToast.showToast(mResult.getMsg());
                }
                // Runs in both branches so the refresh indicator stops.
                mListView.onRefreshFinish();
            }

            @Override
            public void onError(Exception e) {
                // Errors only end the refresh indicator; the list and page number stay as they
                // were.
                mListView.onRefreshFinish();
            }
        }, loginID, mPage - 1, mPageSize);
    }
}
