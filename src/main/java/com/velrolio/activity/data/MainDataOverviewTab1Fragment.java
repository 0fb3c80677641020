/*
 * Shows one statistics-overview record for the type given in the fragment arguments, filtered by a
 * school and campus picked in SchoolListActivity. initialize reads the type, builds the list and
 * adapter, then loads at once. Pull-to-refresh and the search icon both reset mPage to 1 and call
 * dataStatisticsOverview, which sends the filters and replaces the list with the single entity
 * returned. Picks come back as EventCustom events whose tag is this class name plus a suffix; they
 * update mId, mIdSub and the labels used by the next request.
 */
package com.velrolio.activity.data;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolio.activity.R;
import com.velrolio.activity.home.SchoolListActivity;
import com.velrolio.adapter.DataOverViewTab1Adapter;
import com.velrolio.base.BaseApp;
import com.velrolio.base.LazyLoadFragment;
import com.velrolio.common.EventCustom;
import com.velrolio.entity.DataOverviewTab1Entity;
import com.velrolio.entity.SchoolListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlCapitalApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 数据概览
 */
public class MainDataOverviewTab1Fragment extends LazyLoadFragment {

    @BindView(R.id.tv_xuexiao)
    TextView tvXuexiao;
    @BindView(R.id.tv_xiaoqu)
    TextView tvXiaoqu;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    private Activity mContext;
    private PullRefreshRecyclerView mListView;
    private DataOverViewTab1Adapter mAdapter;
    private List<DataOverviewTab1Entity> mList;
    /**
     * Page counter: 1 means the next response replaces the list, and each successful response
     * increments it.
     */
    private int mPage = 1;
    private int mPageSize = 20;
    private String mType = "bath";//按钮类型
    private String mId = "0";//学校id
    /**
     * Campus id sent with each request; "0" means no campus filter, and it is reset to "0"
     * whenever the school changes.
     */
    private String mIdSub = "0";
    /**
     * No code in this class changes mStart or mEnd from "0", so requests always send "0" for both
     * bounds.
     */
    private String mStart = "0";
    private String mEnd = "0";
    /**
     * Fully qualified class name, used as the event-tag prefix so only picks meant for this
     * fragment are handled.
     */
    private String mClassName = "";

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_data_overview1, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initialize(View root) {
        mContext = getActivity();
        mClassName = getClass().getName();
        // Needs arguments holding "type"; if none were set getArguments() returns null and this
        // line throws.
        mType = getArguments().getString("type");
        // initData must run first because initView builds the adapter over mList.
        initData();
        initView(root);
    }

    private void initData() {
        mList = new ArrayList<>();
    }

    private void initView(View root) {
        mListView = (PullRefreshRecyclerView) root.findViewById(R.id.mListView);
        mAdapter = new DataOverViewTab1Adapter(getActivity(), mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnPullListener(new PullRefreshRecyclerView.OnPullListener() {
            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                dataStatisticsOverview();
            }
        });
        // Loads the first page immediately rather than waiting for a pull.
        setRefresh();
        mListView.startFirst();
    }

    /**
     * 刷新数据
     */
    public void setRefresh() {
        mPage = 1;
        dataStatisticsOverview();
    }

    /**
     * 运行总览
     */
    public void dataStatisticsOverview() {
        String startTemp = StringUtils.dateToStamp(mStart, true);
        String endTemp = StringUtils.dateToStamp(mEnd, false);
        // Both bounds at "0" means no date range, so the converted values are replaced by "0".
        if ("0".equals(mStart) && "0".equals(mEnd)) {
            startTemp = "0";
            endTemp = "0";
        }
        String loginID = PreferencesUtils.getString(getActivity(), "loginID");
        // The response's "data" field is parsed as a single DataOverviewTab1Entity; the values
        // after the listener are sent in order: login id, type, school id, campus id, start, end.
        BaseApp.httpLoader.post(UrlCapitalApi.BASE, "dataStatisticsOverview", DataOverviewTab1Entity.class, "data", getActivity(), false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    DataOverviewTab1Entity entity = (DataOverviewTab1Entity) mResult.getData();
                    // The single entity is wrapped in a one-element list so it can be appended and
                    // passed to setMore like a page.
                    ArrayList<DataOverviewTab1Entity> list = new ArrayList<>();
                    list.add(entity);
                    // On page 1 the old rows are dropped, so a refresh leaves only the new entity.
                    if (mPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    mPage++;
                    // The list always has one item, below mPageSize of 20, so setMore turns
                    // pull-to-load off.
                    setMore(list);
                } else {
                    // A failed page-1 request empties the list so figures from an earlier filter
                    // are not left on screen.
                    if (mPage == 1) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    MyToast.showToast(mResult.getMsg());
                }
                // Ends the refresh indicator after success and after a failure message alike.
                mListView.onRefreshFinish();
            }

            @Override
            public void onError(Exception error) {
                // Also ends the indicator on a transport error, with no message shown.
                mListView.onRefreshFinish();
            }
        }, loginID, mType, mId, mIdSub, startTemp, endTemp);
    }

    /**
     * A null result sets the more-data flag only; otherwise a page of at least mPageSize rows
     * enables loading more, e.g. 20 rows enables it and 19 disables it.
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
        // Only tags beginning with this class name are handled; the suffix tells which field the
        // picked SchoolListEntity fills.
        if (eventCustom.getTag().startsWith(mClassName)) {
            SchoolListEntity entity = (SchoolListEntity) eventCustom.getObj();
            if (eventCustom.getTag().endsWith("xuexiao")) {
                mId = entity.getS_id();
                String name = entity.getName();
                // The "不限" entry clears the label and resets the id to "0", the no-filter value.
                if ("不限".equals(entity.getName())) {
                    name = "";
                    mId = "0";
                }
                tvXuexiao.setText(name);
                tvXiaoqu.setText("");
                // A new school voids any campus chosen under the old one, so the campus label and
                // id are cleared.
                mIdSub = "0";
            } else if (eventCustom.getTag().endsWith("xiaoqu")) {
                mIdSub = entity.getS_id();
                String name = entity.getName();
                if ("不限".equals(entity.getName())) {
                    name = "";
                    mIdSub = "0";
                }
                tvXiaoqu.setText(name);
            }
        }
    }

    @OnClick({R.id.tv_xuexiao, R.id.tv_xiaoqu, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xuexiao:
                Intent intentXueXiao = new Intent(getActivity(), SchoolListActivity.class);
                // The "type" extra comes back as the event tag, routing the pick to the school
                // branch of onEventMainThread.
                intentXueXiao.putExtra("type", mClassName + "xuexiao");
                startActivity(intentXueXiao);
                break;
            case R.id.tv_xiaoqu:
                // The campus list needs a school, so it opens only when the school label has text,
                // and the school id is passed as "id".
                if (StringUtils.isEmpty(tvXuexiao)) {
                    MyToast.showToast("请选择学校");
                    break;
                }
                Intent intentXiaoQu = new Intent(getActivity(), SchoolListActivity.class);
                intentXiaoQu.putExtra("type", mClassName + "xiaoqu");
                intentXiaoQu.putExtra("id", mId);
                startActivity(intentXiaoQu);
                break;
            case R.id.iv_search:
                // Search reruns page 1 with the current filters.
                setRefresh();
                mListView.startFirst();
                break;
            default:
                break;
        }
    }
}
