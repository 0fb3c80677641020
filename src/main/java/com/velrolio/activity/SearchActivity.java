/*
 * Searches stations by the typed word and pages through the results. Each non-empty edit of
 * tvSearch stores the word in Key, resets mPage to 1 and calls search. Pull-to-refresh repeats the
 * search for the box text, and pull-to-load asks for the next page of Key. search posts the word
 * with mPage - 1; on success it replaces or extends mListIndex, the list the adapter shows, and
 * advances mPage. Tapping a result opens the station screen with its id.
 */
package com.velrolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrolio.activity.project.PowerStationActivity;
import com.velrolio.adapter.PowerStationRecyclerAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.HeadIndexEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.listener.OnRecyclerViewItemClickListener;
import com.velrolio.url.UrlEnergyinfoApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    private ArrayList<HeadIndexEntity> mListIndex;
    private PullRefreshRecyclerView mListView;
    private PowerStationRecyclerAdapter mAdapter;
    /**
     * Next page to ask for; every new word or refresh resets it to 1, and only a successful reply
     * raises it, so a failed page is requested again on the next pull.
     */
    private int mPage = 1;
    /**
     * Example for setMore: a page of 10 results keeps pull-to-load on, and a page of 4 turns it
     * off.
     */
    private int mPageSize = 10;
    /**
     * Static, so the last word outlives this activity instance and is shared by all instances;
     * replies are checked against it.
     */
    private static String Key;
    @BindView(R.id.tv_search)
    EditText tvSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        ButterKnife.bind(this);
        hideToolbar();
        // mListIndex has to exist before initView hands it to the adapter.
        initData();
        initView();
    }

    private void initData() {
        mListIndex = new ArrayList<>();
    }

    private void initView() {
        mListView = (PullRefreshRecyclerView) findViewById(R.id.mListView);
        mAdapter = new PowerStationRecyclerAdapter(this, mListIndex);
        mListView.setAdapter(mAdapter);
        mListView.setOnPullListener(new PullRefreshRecyclerView.OnPullListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reads the box directly. An empty box only clears the results, sends
                // no request and ends the spinner.
                Key = tvSearch.getText().toString();
                if (StringUtils.isEmpty(Key)) {
                    mListIndex.clear();
                    mAdapter.notifyDataSetChanged();
                    mListView.onRefreshFinish();
                } else {
                    mListView.startFirst();
                    setRefresh();
                }
            }

            @Override
            public void onLoad() {
                // Uses the stored word rather than the box text, so it continues the search whose
                // results are shown.
                search(Key);
            }
        });

        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                HeadIndexEntity entity = (HeadIndexEntity) data;
                Intent intent = new Intent(SearchActivity.this, PowerStationActivity.class);
                // Same "id" extra as the main station list uses.
                intent.putExtra("id", entity.getId());
                startActivity(intent);
            }
        });

        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box only empties the list and sends no request.
                if (StringUtils.isEmpty(s.toString())) {
                    mListIndex.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    Key = s.toString();
                    // Every keystroke sends a request; replies for earlier words are dropped by
                    // the Key check in search.
                    mListView.startFirst();
                    mPage = 1;
                    search(s.toString());
                }
            }
        });
    }

    /**
     * 刷新
     */
    public void setRefresh() {
        mPage = 1;
        search(Key);
    }

    /**
     * 搜索
     */
    private void search(final String word) {
        // The page (0-based) is sent with the word; page 1 replaces mListIndex, later pages extend it.
        String loginID = PreferencesUtils.getString(this, "loginID");
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "stationSearch",
                HeadIndexEntity.class, "list", this, false,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        // A reply for a word typed over since is dropped; the current word's reply follows.
                        if (!word.equals(Key)) {
                            return;
                        }
                        if ("1".equals(mResult.getSuccess())) {
                            ArrayList<HeadIndexEntity> list = (ArrayList<HeadIndexEntity>) mResult.getDataList();
                            //如果数据存在，则执行以下操作：
                            if (mPage == 1) {//如果mPage刷新时候，先清空
                                mListIndex.clear();
                            }
                            mListIndex.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            // After the first page mPage is 2, so the next pages append.
                            mPage++;
                            setMore(list);
                        } else {
                            // A failed first page empties the list; a failed later page keeps what
                            // is shown, and mPage stays the same, so the next pull asks again.
                            if (mPage == 1) {//如果mPage刷新时候，就数据清空
                                mListIndex.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            MyToast.showToast(mResult.getMsg());
                        }
                        mListView.onRefreshFinish();
                    }

                    @Override
                    public void onError(Exception error) {
                        // Network errors leave both the list and mPage unchanged.
                        mListView.onRefreshFinish();
                        MyToast.showToast(R.string.NETWORKERROR);
                    }
                }, loginID, word, mPage - 1);
    }

    /**
     * 设置是否有更多条目
     */
    private void setMore(List mResult) {
        // A null page only marks more data and leaves pull-to-load as it was.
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
