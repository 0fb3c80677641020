/*
 * Shows a paged, pull-to-refresh list of the devices of one station, whose id comes from the
 * intent extra "id". initView builds the adapter on mList and calls setRefresh, which resets mPage
 * to 1 and calls stationEquipDetails. That request sends the login id, the station id and the
 * zero-based page mPage - 1. On success it expands each item's else_params JSON into name/content
 * sub-entries, appends the page to mList, advances mPage and lets setMore switch pull-up loading
 * on or off. Tapping a row, or an adapter callback of type 1, copies the row into a
 * DeviceDetailEntity and opens DeviceDetailActivity, while the toolbar action opens that screen
 * with only the station id set.
 */
package com.velrolio.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.adapter.DeviceAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.DeviceDetailEntity;
import com.velrolio.entity.DeviceListEntity;
import com.velrolio.entity.DeviceSubListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.listener.ICustomListener;
import com.velrolio.url.UrlEnergyinfoApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息管理
 *
 */

public class OverviewDeviceListActivity extends BaseActivity {
    private PullRefreshListView mListView;
    private DeviceAdapter mAdapter;
    private List<DeviceListEntity> mList;
    /**
     * One-based on this side; the request sends mPage - 1, so the first load asks for page 0, and
     * after two successful loads mPage is 3 and the next pull-up sends 2.
     */
    private int mPage = 1;// 当前页码
    /**
     * setMore compares each returned page's size with this value; a full page of 10 is taken to
     * mean more rows may follow.
     */
    private int mPageSize = 10;// 分页大小
    /**
     * Station id from the intent extra "id"; it is sent with every list request and preset on
     * new-device entities.
     */
    private String m_szId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_pullrefresh);
        ButterKnife.bind(this);
        setTitle("设备信息管理");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();

        initData();
        initView();
    }

    @Override
    public void initRight() {
        super.initRight();
        setRight1("添加");
        setRight1Show(true);
        setRight1Icon(0);
    }

    @Override
    public void actionRight1(MenuItem item) {
        super.actionRight1(item);
        Intent intent = new Intent(this, DeviceDetailActivity.class);
        DeviceDetailEntity data = new DeviceDetailEntity();
        data.setStation_id(m_szId);
        intent.putExtra("entity", data);
        startActivity(intent);
    }

    /**
     * Must run before initView, because the adapter is constructed with mList.
     */
    private void initData() {
        m_szId = getIntent().getStringExtra("id");

        mList = new ArrayList<>();
    }

    /**
     * Callback handed to DeviceAdapter; only type 1 is acted on, and position is used as an index
     * into mList.
     */
    private ICustomListener listener = new ICustomListener() {
        @Override
        public void onCustomListener(int type, Object obj, int position) {
            switch (type) {
                case 1:
                    DeviceListEntity model1 = mList.get(position);

                    Intent device = new Intent(OverviewDeviceListActivity.this, DeviceDetailActivity.class);
                    Bundle bundle2 = new Bundle();
                    // Every list field is copied into a Serializable DeviceDetailEntity, because
                    // DeviceDetailActivity reads the "entity" extra.
                    DeviceDetailEntity data =new DeviceDetailEntity();
                    data.setId(model1.getId());
                    data.setStation_id(model1.getStation_id());
                    data.setEquipment_type_name(model1.getEquipment_type_name());
                    data.setEquipment_name(model1.getEquipment_name());
                    data.setEquipment_type_id(model1.getEquipment_type_id());
                    data.setElse_params(model1.getElse_params());
                    data.setCreate_time(model1.getCreate_time());
                    data.setUpgrade_time(model1.getUpgrade_time());
                    data.setStatus(model1.getStatus());
                    data.setImgs(model1.getImgs());
                    data.setElse_params_list(model1.getElse_params_list());
                    bundle2.putSerializable("entity", data);
                    device.putExtras(bundle2);
                    startActivity(device);

                    break;
                default:
                    break;
            }
        }
    };

    private void initView() {
        mListView = (PullRefreshListView) findViewById(R.id.mListView);
        mListView.setDividerHide();
        mAdapter = new DeviceAdapter(this, mList,listener);
        mListView.setAdapter(mAdapter);

        // Pull-down restarts from page 1; pull-up requests the page that mPage currently points
        // at.
        mListView.setOnPullListener(new PullRefreshListView.OnPullListener() {
            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                stationEquipDetails();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DeviceListEntity model = mList.get(position);

                Intent device = new Intent(OverviewDeviceListActivity.this, DeviceDetailActivity.class);
                Bundle bundle = new Bundle();
                DeviceDetailEntity data =new DeviceDetailEntity();
                data.setId(model.getId());
                data.setStation_id(model.getStation_id());
                data.setEquipment_type_name(model.getEquipment_type_name());
                data.setEquipment_name(model.getEquipment_name());
                data.setEquipment_type_id(model.getEquipment_type_id());
                data.setElse_params(model.getElse_params());
                data.setCreate_time(model.getCreate_time());
                data.setUpgrade_time(model.getUpgrade_time());
                data.setStatus(model.getStatus());
                data.setImgs(model.getImgs());
                data.setElse_params_list(model.getElse_params_list());
                bundle.putSerializable("entity", data);
                device.putExtras(bundle);
                startActivity(device);
            }
        });

        // Issues the first-page request that fills the initially empty list.
        setRefresh();
        mListView.startFirst();
    }

    public void setRefresh() {
        // Resetting to 1 makes onSuccess clear the old rows instead of appending after them.
        mPage = 1;
        stationEquipDetails();
    }

    // 设备信息列表
    private void stationEquipDetails() {
        // Login id kept in preferences under "loginID"; together with m_szId and mPage - 1 it
        // forms the trailing request arguments.
        String id = PreferencesUtils.getString(this, "loginID");

        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "stationEquipDetails", DeviceListEntity.class, "list", this, false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    List<DeviceListEntity> list = mResult.getDataList();

                    // On the first page the new results replace the old rows rather than following
                    // them.
                    if (mPage == 1) {
                        mList.clear();
                    }

                    for (int i = 0; i < list.size(); i++) {
                        try {
                            // The "" + concatenation turns a null else_params into the text
                            // "null", which is not a JSON object, so the JSONException branch
                            // leaves that item's sub-list untouched; for {"power":"5kW"} one entry
                            // named "power" with content "5kW" is added.
                            JSONObject hostObject = new JSONObject("" + list.get(i).getElse_params());

                            Iterator<String> sIterator = hostObject.keys();
                            while (sIterator.hasNext()) {
                                String key = sIterator.next();
                                String value = hostObject.getString(key);

                                DeviceSubListEntity entity = new DeviceSubListEntity();
                                entity.setName(key);
                                entity.setContent(value);

                                // Entries are added to the item's existing sub-list, once for each
                                // key of the object.
                                list.get(i).getElse_params_list().add(entity);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();

                    // Only a successful response advances the page, so a failed pull-up retries
                    // the same page next time.
                    mPage++;

                    setMore(list);
                } else {
                    // A failed first-page load empties the list so rows from an earlier station or
                    // refresh do not stay visible.
                    if (mPage == 1) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }

                    MyToast.showToast(mResult.getMsg());
                }

                // Ends the refresh or load indicator on both branches; onError does the same.
                mListView.onRefreshFinish();
            }

            @Override
            public void onError(Exception e) {
                MyToast.showToast(R.string.NETWORKERROR);

                mListView.onRefreshFinish();
            }
        }, id, m_szId, mPage - 1);
    }

    /**
     * With a page of 10 items pull-up stays enabled; with 7 it is disabled and marked as having no
     * more data; a null list only sets hasMoreData to true and leaves pull-load as it was.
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
