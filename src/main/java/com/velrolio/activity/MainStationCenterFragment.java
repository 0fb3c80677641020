/*
 * Shows the station list for one area, with counts per status, a status filter and an area picker,
 * and refreshes it every minute while the fragment is resumed. On resume, an empty area list
 * triggers arealist. Its success stores the first area's id under the "areaid" preference and
 * calls setRefresh. headindex then posts that id with the login id, fills mListIndex and copies it
 * into mSelectListIndex, the list the adapter shows. The status tabs narrow mSelectListIndex
 * through select without a new request. The timer thread only posts a message, and the handler
 * runs the refresh.
 */
package com.velrolio.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolio.activity.project.PowerStationActivity;
import com.velrolio.adapter.PowerStationRecyclerAdapter;
import com.velrolio.base.BaseApp;
import com.velrolio.base.BaseFragment;
import com.velrolio.entity.AreaListEntity;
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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainStationCenterFragment extends BaseFragment {
    private MainActivity mContext;
    private PullRefreshRecyclerView mListView;
    private PowerStationRecyclerAdapter mAdapter;
    /**
     * Full station list from the last successful headindex reply; select filters from it, and it
     * is never handed to the adapter.
     */
    private ArrayList<HeadIndexEntity> mListIndex;
    /**
     * The adapter was built on this object, so it is always cleared and refilled in place rather
     * than replaced.
     */
    private ArrayList<HeadIndexEntity> mSelectListIndex;
    /**
     * Areas from arealist; a dialog item's position is the same position here, and while this is
     * empty onResume fetches it again.
     */
    private ArrayList<AreaListEntity> mListArea;
    /**
     * Recreated in each onResume and shut down in onStop, so ticks only run between the two.
     */
    private ScheduledExecutorService m_scheduledExecutorService;//定时器
    /**
     * Threshold for setMore: a reply with at least 20 stations turns on pull-to-load.
     */
    private int mPageSize = 20;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.ll_normal)
    LinearLayout layoutNormal;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.ll_unnormal)
    LinearLayout layoutUnnormal;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.layout_search_area)
    LinearLayout layoutSearchArea;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    private boolean loadSuccess = false;

    /**
     * Last status tab picked ("1", "2" or "3"); it is kept only here, so a refresh does not
     * reapply it.
     */
    private String mStatus = "";
    /**
     * Area names shown in the open dialog, rebuilt on each selectArea so a click index lines up
     * with mListArea.
     */
    private String[] arr = {};

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_station_center, container,
                false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initialize(View root, @Nullable Bundle savedInstanceState) {
        // The cast ties this fragment to MainActivity; any other host activity throws
        // ClassCastException here.
        mContext = (MainActivity) getActivity();
        // The lists must exist before initView, because the adapter is built on mSelectListIndex.
        initData();
        initView(root);
       }

    @OnClick(R.id.layout_search_area)
    public void onViewClicked() {
        selectArea();
    }

    private void selectArea() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mListArea.size(); i++) {
            list.add(mListArea.get(i).getArea_name());
        }
        arr = list.toArray(new String[list.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("请选择");
        builder.setItems(arr, new DialogInterface.OnClickListener() {//添加列表
            public void onClick(DialogInterface dialogInterface, int i) {
                tvSearch.setText(arr[i]);
                // An empty name, or one containing "全部", clears the area filter by storing an
                // empty id, which headindex then posts as the area.
                if (StringUtils.isEmpty(arr[i]) || arr[i].contains("全部")) {
                    PreferencesUtils.putString(getActivity(), "areaid", "");
                } else {
                    PreferencesUtils.putString(getActivity(), "areaid", mListArea.get(i).getId());
                }
                // The name is stored for every choice, including the one that clears the filter.
                PreferencesUtils.putString(getActivity(), "areaName", mListArea.get(i).getArea_name());
                // The reload reads the "areaid" value written just above.
                mListView.startFirst();
                setRefresh();
            }
        });

        builder.create();
        builder.show();
    }

    private void arealist() {
        String loginID = PreferencesUtils.getString(getActivity(), "loginID");
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "arealist",
                AreaListEntity.class, "list", getActivity(), false,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        // Only a success flag of "1" updates the areas; other replies and errors
                        // leave mListArea empty, so the next onResume tries again.
                        if (mResult.getSuccess().equals("1")) {
                            List<AreaListEntity> list = mResult.getDataList();
                            mListArea.clear();
                            mListArea.addAll(list);
                            if (!StringUtils.isEmpty(mListArea)) {
                                // Each successful load selects the first area, overwriting any id
                                // picked earlier in the dialog, and then reloads stations for it.
                                String areaId = mListArea.get(0).getId();
                                PreferencesUtils.putString(getActivity(), "areaid", areaId);
                                setRefresh();
                            }
                        }
                    }
                    @Override
                    public void onError(Exception error) {
                    }
                }, loginID);
    }

    /**
     * 加载数据
     */
    private void headindex() {
        String loginID = PreferencesUtils.getString(getActivity(), "loginID");
        // An empty default means no area is selected.
        String areaid = PreferencesUtils.getString(getActivity(), "areaid", "");
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE,
                "stationListInfo", HeadIndexEntity.class,
                "list", getActivity(), false,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        if ("1".equals(mResult.getSuccess())) {
                            ArrayList<HeadIndexEntity> list = (ArrayList<HeadIndexEntity>) mResult.getDataList();
                            //如果数据存在，则执行以下操作：
                            mListIndex.clear();
                            mListIndex.addAll(list);

                            // The status filter is dropped here: after any refresh, including the
                            // timed one, all stations show again even if a tab was chosen.
                            mSelectListIndex.clear();
                            mSelectListIndex.addAll(mListIndex);

                            mAdapter.notifyDataSetChanged();
                            // Example: 25 stations enable pull-to-load, and 7 disable it.
                            setMore(list);
                            loadSuccess = true;

                            // Counts come from fields of the reply, not from the list: tvTab1 gets
                            // getWork_wel, tvTab3 getWork_shut and tvTab2 getWork_fault.
                            tvTab1.setText(mResult.getWork_wel()+"");
                            tvTab3.setText(mResult.getWork_shut()+"");
                            tvTab2.setText(mResult.getWork_fault()+"");

                        } else if (!StringUtils.isEmpty(mResult.getMsg()) && mResult.getMsg().contains("为空")) {
                            // Reached when the reply fails with a message containing "为空": the
                            // lists empty and all counts show 0. Other failures keep the old list
                            // and counts.
                            MyToast.showToast(mResult.getMsg());
                            mListIndex.clear();
                            mSelectListIndex.clear();
                            mAdapter.notifyDataSetChanged();
                            tvTab1.setText("0");
                            tvTab2.setText("0");
                            tvTab3.setText("0");
                        }
                        // Runs for every reply, so the spinner stops whether or not the data
                        // changed.
                        mListView.onRefreshFinish();
                    }
                    @Override
                    public void onError(Exception error) {
                        // Errors keep the current list and only stop the spinner.
                        mListView.onRefreshFinish();
                    }
                }, loginID, areaid);
    }

    //初始化数据
    private void initData() {
        mListArea = new ArrayList<>();
        mListIndex = new ArrayList<>();
        mSelectListIndex = new ArrayList<>();
    }

    //初始化控件
    private void initView(View root) {
        mListView = (PullRefreshRecyclerView) root.findViewById(R.id.mListView);

        mAdapter = new PowerStationRecyclerAdapter(getActivity(), mSelectListIndex);
        // Pull-to-load starts off; setMore turns it on once a reply has mPageSize or more
        // stations.
        mListView.setPullLoadEnabled(false);
        mListView.getListView().setHasFixedSize(true);
        mListView.setAdapter(mAdapter);
        mListView.setOnPullListener(new PullRefreshRecyclerView.OnPullListener() {
            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                // Loading more sends the same request as a refresh, with no page number, and the
                // reply replaces the list.
                headindex();
            }
        });
        //添加点击事件
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                // Each item is a HeadIndexEntity; its id goes to the station screen as the "id"
                // extra.
                HeadIndexEntity entity = (HeadIndexEntity) data;
                Intent intent = new Intent(getActivity(), PowerStationActivity.class);
                intent.putExtra("id", entity.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 刷新
     */
    public void setRefresh() {
        // Shared entry for the area dialog, pull-to-refresh, the area load and the timer; all of
        // them reach headindex.
        headindex();
    }

    /**
     * 设置是否有更多条目
     */
    private void setMore(List mResult) {
        // A null list only marks more data and leaves pull-to-load as it was.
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

    /**
     * R.id.ll_Downtime has no bound field, but its clicks are still routed here.
     */
    @OnClick({R.id.btn_search, R.id.ll_normal, R.id.ll_Downtime, R.id.ll_unnormal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_normal:
                // Tab codes passed to select are "1" for ll_normal, "2" for ll_Downtime and "3"
                // for ll_unnormal, matched against each station's getV_status.
                mStatus = "1";
                select(mStatus);
                break;
            case R.id.ll_Downtime:
                mStatus = "2";
                select(mStatus);
                break;
            case R.id.ll_unnormal:
                mStatus = "3";
                select(mStatus);
                break;
        }
    }

    private void select(String status) {
        // Filters the full list rather than the current view, so switching tabs needs no reload; a
        // station whose status matches no code shows under no tab.
        ArrayList<HeadIndexEntity> list = new ArrayList<>();
        for (int i = 0; i < mListIndex.size(); i++) {
            HeadIndexEntity entity = mListIndex.get(i);
            if (mListIndex.get(i).getV_status().equals(status)) {
                list.add(entity);
            }
        }
        mSelectListIndex.clear();
        mSelectListIndex.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Areas are fetched only while mListArea is empty, so a failed load is retried on the next
        // resume.
        if (StringUtils.isEmpty(mListArea)){
            arealist();
        }
        //开启计时器
        if (m_scheduledExecutorService != null) {
            // The old executor is stopped first, so two timers never run at once.
            m_scheduledExecutorService.shutdown();
        }
        m_scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first tick comes after 60 seconds, then each tick follows 60 seconds after the
        // previous one ends.
        m_scheduledExecutorService.scheduleWithFixedDelay(new MyTask(), 60, 60, TimeUnit.SECONDS);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A shut-down executor takes no new tasks, which is why onResume builds a fresh one.
        m_scheduledExecutorService.shutdown();
    }

    /**
     * 计时线程
     */
    private class MyTask implements Runnable {
        public void run() {
            // Runs on the executor thread, so it only sends message 0 to handler instead of
            // touching views.
            synchronized (mListView) {
                try {
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Made with the no-argument constructor, so messages run on the Looper of the thread that
     * constructs this fragment, where setRefresh is then called.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //获取数据
                    setRefresh();
                    break;
            }
        }
    };
}
