/*
 * Lets the user pick a school or campus from a server list and reports the choice through
 * EventBus. The suffix of the "type" extra decides the mode: "xuexiao" loads schools, while
 * "xiaoqu" loads the campuses of the school whose id is in the "id" extra. Each load puts a "不限"
 * entry with an empty id first. Picking a school posts it and opens a second instance in campus
 * mode; picking a campus posts it and closes, and a campus event also closes any instance that
 * receives it.
 */
package com.velrolio.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.adapter.SchoolListAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.common.EventCustom;
import com.velrolio.entity.SchoolListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlUserApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SchoolListActivity extends BaseActivity {
    @BindView(R.id.mListView)
    ListView mListView;

    private SchoolListAdapter mAdapter;

    private List<SchoolListEntity> mList;
    /**
     * Full tag sent back with each choice: the caller's class name plus the mode suffix.
     */
    private String mType;
    /**
     * Id of the school whose campuses are loaded; it is only sent in campus mode.
     */
    private String mId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("id");
        // The list must exist before initView builds the adapter around it.
        mList = new ArrayList<>();
        setTitle("选择");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        initView();
        initData();
        // A type with neither suffix loads nothing and leaves the list empty.
        if (mType.endsWith("xuexiao")) {
            investmentSchools();
        } else if (mType.endsWith("xiaoqu")) {
            investmentSchoolDistricts();
        }
    }


    private void initView() {
        mAdapter = new SchoolListAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(1);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SchoolListEntity entity = mList.get(position);
                if (mType.endsWith("xuexiao")) {
                    //学校
                    EventCustom eventCustom = new EventCustom();
                    eventCustom.setTag(mType);
                    eventCustom.setObj(entity);
                    // The school is posted before moving on, so the caller already holds it when
                    // the campus list opens.
                    EventBus.getDefault().post(eventCustom);

                    // Choosing "不限" means no school, so there are no campuses to pick and the
                    // screen closes.
                    if ("不限".equals(entity.getName())) {
                        finish();
                    } else {
                        // Turns "<class>xuexiao" into "<class>xiaoqu", so the campus choice
                        // reaches the same subscriber.
                        String type = mType.replace("xuexiao", "xiaoqu");
                        Intent intentXiaoqu = new Intent(SchoolListActivity.this, SchoolListActivity.class);
                        intentXiaoqu.putExtra("type", type);
                        intentXiaoqu.putExtra("id", entity.getS_id());
                        startActivity(intentXiaoqu);
                    }

                } else if (mType.endsWith("xiaoqu")) {
                    //校区
                    EventCustom eventCustom = new EventCustom();
                    eventCustom.setTag(mType);
                    eventCustom.setObj(entity);
                    EventBus.getDefault().post(eventCustom);

                    // Campus mode finishes right after posting the choice.
                    finish();
                }
            }
        });
    }

    private void initData() {
    }


    @Subscriber
    public void onEventMainThread(EventCustom eventCustom) {
        // Any delivered event whose tag ends in "xiaoqu" closes this screen, so a school-mode
        // instance left underneath also closes once a campus is picked.
        if (eventCustom.getTag().endsWith("xiaoqu")) {
            finish();
        }
    }



    private void investmentSchools() {
        String loginID = PreferencesUtils.getString(this, "loginID");
        // Fetches the school list for loginID from the remote "investmentSchools" method and reads
        // the "schoolList" part as SchoolListEntity items.
        BaseApp.httpLoader.post(UrlUserApi.BASE, "investmentSchools",
                SchoolListEntity.class, "schoolList", this, true,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        if ("1".equals(mResult.getSuccess())) {
                            List<SchoolListEntity> list = mResult.getDataList();
                            mList.addAll(list);

                            SchoolListEntity entity = new SchoolListEntity();
                            entity.setS_id("");
                            entity.setName("不限");
                            // Inserted at index 0 after the server items, so "不限" always heads the
                            // list; its empty id is what the caller receives when it is picked.
                            mList.add(0, entity);


                            mAdapter.notifyDataSetChanged();
                        } else {
                            MyToast.showToast(mResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        // A network failure shows a generic error toast and leaves the list as it
                        // was.
                        MyToast.showToast(R.string.NETWORKERROR);
                    }
                }, loginID);
    }

    private void investmentSchoolDistricts() {
        String loginID = PreferencesUtils.getString(this, "loginID");
        // Works like investmentSchools but loads the campuses of mId, calling
        // "investmentSchoolDistricts" with loginID and mId.
        BaseApp.httpLoader.post(UrlUserApi.BASE, "investmentSchoolDistricts",
                SchoolListEntity.class, "schoolList", this, true,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        if ("1".equals(mResult.getSuccess())) {
                            List<SchoolListEntity> list = mResult.getDataList();
                            mList.addAll(list);

                            SchoolListEntity entity = new SchoolListEntity();
                            entity.setS_id("");
                            entity.setName("不限");
                            mList.add(0, entity);

                            mAdapter.notifyDataSetChanged();
                        } else {
                            MyToast.showToast(mResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        MyToast.showToast(R.string.NETWORKERROR);
                    }
                }, loginID, mId);
    }
}
