/*
 * Shows order statistics for four periods in a pull-to-refresh list, filtered by order type,
 * school and campus. initialize reads the type argument, creates the backing list, then builds the
 * list view and starts the first load through setRefresh. orderDataStatistics requests the
 * figures, turns the today, yesterday, week and month blocks into four rows, and either replaces
 * or extends mList depending on mPage. School and campus filters arrive as EventCustom events from
 * SchoolListActivity, which is launched with a tag built from this class name; the search icon
 * reloads using the current filters.
 */
package com.velrolio.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolio.activity.R;
import com.velrolio.adapter.HomeTab1Adapter;
import com.velrolio.base.BaseApp;
import com.velrolio.base.BaseFragment;
import com.velrolio.common.EventCustom;
import com.velrolio.entity.HomeTab1Entity;
import com.velrolio.entity.HomeTab1TempEntity;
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

public class MainHomeTab1Fragment extends BaseFragment {

    @BindView(R.id.tv_xuexiao)
    TextView tvXuexiao;
    @BindView(R.id.tv_xiaoqu)
    TextView tvXiaoqu;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    private Activity mContext;
    /**
     * Full class name, used as the prefix of the tags sent to SchoolListActivity and matched in
     * onEventMainThread, so events meant for other screens are ignored.
     */
    private String mClassName = "";
    private PullRefreshRecyclerView mListView;
    private HomeTab1Adapter mAdapter;

    private List<HomeTab1Entity> mList;

    /**
     * Next page to fetch. setRefresh resets it to 1 and each successful load advances it; page 1
     * replaces the list contents, while later pages append.
     */
    private int mPage = 1;
    /**
     * setMore treats a response shorter than this as the last page.
     */
    private int mPageSize = 20;

    private String mType = "bath";
    /**
     * School filter id sent with the request; it stays "0" until a school is picked.
     */
    private String mId = "0";//条件筛选id
    /**
     * Campus filter id; it is reset to "0" whenever a new school is chosen.
     */
    private String mIdSub = "0";//条件筛选id

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_home_tab1, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initialize(View root, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mClassName = getClass().getName();
        // The fragment must be created with an arguments Bundle carrying "type", since it is read
        // here without a null check.
        mType = getArguments().getString("type");
        // initData runs first because initView hands mList to the adapter, which needs the list to
        // exist.
        initData();
        initView(root);
    }

    private void initData() {
        mList = new ArrayList<>();
    }

    private void initView(View root) {
        mListView = (PullRefreshRecyclerView) root.findViewById(R.id.mListView);
        // Loading more stays off until setMore finds a full page.
        mListView.setPullLoadEnabled(false);

        mAdapter = new HomeTab1Adapter(getActivity(), mList);
        mListView.setAdapter(mAdapter);

        mListView.setOnPullListener(new PullRefreshRecyclerView.OnPullListener() {
            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                // onLoad keeps mPage as the last success left it, so the response is appended to
                // the existing rows.
                orderDataStatistics();
            }
        });
        setRefresh();
        mListView.startFirst();
    }

    public void setRefresh() {
        mPage = 1;
        orderDataStatistics();
    }

    public void orderDataStatistics() {
        String loginID = PreferencesUtils.getString(getActivity(), "loginID");
        // Calls "orderDataStatistics" under UrlCapitalApi.BASE with loginID, type, school id and
        // campus id, and reads the "data" part as a HomeTab1TempEntity.
        BaseApp.httpLoader.post(UrlCapitalApi.BASE, "orderDataStatistics",
                HomeTab1TempEntity.class, "data", getActivity(), false,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        if ("1".equals(mResult.getSuccess())) {
                            HomeTab1TempEntity entityResult = (HomeTab1TempEntity) mResult.getData();
                            List<HomeTab1Entity> list = new ArrayList<>();
                            // Each of the four rows copies the order count, payable amount and
                            // average order price from one period block and is labelled with that
                            // period's name.
                            HomeTab1Entity entity = new HomeTab1Entity();
                            entity.setTime("今天");
                            entity.setOrder_number(entityResult.getToday().getOrder_number());
                            entity.setPayable(entityResult.getToday().getPayable());
                            entity.setAverage_order_price(entityResult.getToday().getAverage_order_price());
                            list.add(entity);

                            HomeTab1Entity entity1 = new HomeTab1Entity();
                            entity1.setTime("昨天");
                            entity1.setOrder_number(entityResult.getYesterday().getOrder_number());
                            entity1.setPayable(entityResult.getYesterday().getPayable());
                            entity1.setAverage_order_price(entityResult.getYesterday().getAverage_order_price());
                            list.add(entity1);

                            HomeTab1Entity entity2 = new HomeTab1Entity();
                            entity2.setTime("本周");
                            entity2.setOrder_number(entityResult.getWeek().getOrder_number());
                            entity2.setPayable(entityResult.getWeek().getPayable());
                            entity2.setAverage_order_price(entityResult.getWeek().getAverage_order_price());
                            list.add(entity2);

                            HomeTab1Entity entity3 = new HomeTab1Entity();
                            entity3.setTime("本月");
                            entity3.setOrder_number(entityResult.getMonth().getOrder_number());
                            entity3.setPayable(entityResult.getMonth().getPayable());
                            entity3.setAverage_order_price(entityResult.getMonth().getAverage_order_price());
                            list.add(entity3);

                            // On a refresh the old rows are dropped first, so repeated searches
                            // replace the four rows instead of stacking them.
                            if (mPage == 1) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            mPage++;

                            // The built list always has four rows, and 4 is below mPageSize of 20,
                            // so setMore turns further loading off.
                            setMore(list);
                        } else {
                            // A failed first page empties the list, so figures from the previous
                            // filter are not left on screen.
                            if (mPage == 1) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            MyToast.showToast(mResult.getMsg());
                        }
                        // The refresh indicator is ended here on both outcomes, and in onError as
                        // well.
                        mListView.onRefreshFinish();
                    }

                    @Override
                    public void onError(Exception error) {
                        mListView.onRefreshFinish();
                    }
                }, loginID, mType, mId, mIdSub);
    }


    /**
     * Decides from the size of one page whether pull-to-load stays on. At least mPageSize rows
     * means another page may exist; fewer means the end was reached. A null page marks more data
     * as available without changing the pull setting.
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
        // Tags are this class name plus "xuexiao" for a school or "xiaoqu" for a campus, matching
        // what onViewClicked and SchoolListActivity send.
        if (eventCustom.getTag().startsWith(mClassName)) {
            SchoolListEntity entity = (SchoolListEntity) eventCustom.getObj();
            if (eventCustom.getTag().endsWith("xuexiao")) {
                mId = entity.getS_id();
                String name = entity.getName();
                // The "不限" entry carries an empty id and is shown as an empty label.
                if ("不限".equals(entity.getName())) {
                    name = "";
                }
                tvXuexiao.setText(name);
                // A new school invalidates any campus choice, so the campus label and id are
                // reset.
                tvXiaoqu.setText("");
                mIdSub = "0";
            } else if (eventCustom.getTag().endsWith("xiaoqu")) {
                mIdSub = entity.getS_id();
                String name = entity.getName();
                if ("不限".equals(entity.getName())) {
                    name = "";
                }
                tvXiaoqu.setText(name);
            }
        }
    }



    @OnClick({R.id.tv_xuexiao, R.id.tv_xiaoqu, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xuexiao:
                //学校
                Intent intentXuexiao = new Intent(getActivity(), SchoolListActivity.class);
                intentXuexiao.putExtra("type", mClassName + "xuexiao");
                startActivity(intentXuexiao);
                break;
            case R.id.tv_xiaoqu:
                //校区
                if (StringUtils.isEmpty(tvXuexiao)) {
                    MyToast.showToast("请选择学校");
                    return;
                }
                Intent intentXiaoqu = new Intent(getActivity(), SchoolListActivity.class);
                intentXiaoqu.putExtra("type", mClassName + "xiaoqu");
                // Passes the current school id so the picker lists that school's campuses.
                intentXiaoqu.putExtra("id", mId);
                startActivity(intentXiaoqu);
                break;
            case R.id.iv_search:
                // Search restarts from page 1 using the filters chosen so far.
                setRefresh();
                mListView.startFirst();
                break;
            default:
                break;
        }
    }


}
