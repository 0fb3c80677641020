/*
 * Shows a paged, filterable order list with four status counters, loading both from the order API
 * through BaseApp.httpLoader. Filters live in fields: status comes from the four counter tabs, the
 * xuexiao and xiaoqu ids (mId, mIdSub) arrive as EventCustom events after SchoolListActivity is
 * opened, and start and end dates come from a wheel picker. Changing xuexiao, xiaoqu or dates only
 * updates those fields, and a reload happens from the search icon or a status tab. Each reload
 * resets mPage to 1 and calls orderListByStatus. On success that call stores the page, advances
 * mPage, decides whether load-more stays enabled, and then requests the counters with the same
 * filters.
 */
package com.velrolio.activity.data;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.velrolio.activity.R;
import com.velrolio.activity.home.SchoolListActivity;
import com.velrolio.adapter.DataOrderTab1Adapter;
import com.velrolio.base.BaseApp;
import com.velrolio.base.LazyLoadFragment;
import com.velrolio.common.EventCustom;
import com.velrolio.entity.DataOrderCountTab1TempEntity;
import com.velrolio.entity.DataOrderListTab1TempEntity;
import com.velrolio.entity.SchoolListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.listener.OnRecyclerViewItemClickListener;
import com.velrolio.url.UrlOrderApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

public class MainDataOrderTab1Fragment extends LazyLoadFragment {

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Counter labels for the four status tabs, filled by orderStatisticsByStatus; each shows "0"
     * when its server field is empty or the request fails.
     */
    @BindView(R.id.tv_order_unpay)
    TextView tvOrderUnpay;
    @BindView(R.id.ll_order_unpay)
    LinearLayout llOrderUnpay;
    @BindView(R.id.tv_order_done)
    TextView tvOrderDone;
    @BindView(R.id.ll_order_done)
    LinearLayout llOrderDone;
    @BindView(R.id.tv_order_all)
    TextView tvOrderAll;
    @BindView(R.id.ll_order_all)
    LinearLayout llOrderAll;
    @BindView(R.id.tv_order_cancel)
    TextView tvOrderCancel;
    @BindView(R.id.ll_order_cancel)
    LinearLayout llOrderCancel;
    @BindView(R.id.tv_xuexiao)
    TextView tvXuexiao;
    @BindView(R.id.tv_xiaoqu)
    TextView tvXiaoqu;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Looked up by hand in initView rather than bound, and it drives paging through its refresh
     * and load callbacks.
     */
    private PullRefreshRecyclerView mListView;
    private Activity mContext;
    private DataOrderTab1Adapter mAdapter;
    private List<DataOrderListTab1TempEntity> mList;
    /**
     * One-based page counter. Requests send mPage - 1, so the first page goes out as index 0, and
     * it is incremented only after a successful response.
     */
    private int mPage = 1;
    /**
     * Also the threshold setMore compares each returned page against to decide whether another
     * page may exist.
     */
    private int mPageSize = 20;//页码长度
    private TimePickerView pvTime;

    /**
     * Replaced in initialize by the "type" argument; it is sent with both requests and forwarded
     * to OrderDetailActivity.
     */
    private String mType = "bath";
    /**
     * "0" means no xuexiao or xiaoqu filter; mIdSub is reset to "0" whenever a new xuexiao is
     * chosen.
     */
    private String mId = "0",mIdSub = "0";
    /**
     * Chosen dates as yyyy-MM-dd text, or "0" when unset; the picker's cancel button resets both
     * to "0".
     */
    private String mStart = "0",mEnd = "0";
    /**
     * Status code sent with the list request: "0" from the all tab, "1" from unpay, "2" from done,
     * "3" from cancel.
     */
    private String status = "0";
    /**
     * Prefix for the type tag given to SchoolListActivity and checked in onEventMainThread, so
     * events whose tag does not start with this class name are ignored.
     */
    private String mClassName = "";



    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_data_order_tab1, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initialize(View root) {
        mContext = getActivity();
        mClassName = getClass().getName();
        // getArguments() must hold a "type" entry; if the fragment has no arguments, this call on
        // null throws.
        mType = getArguments().getString("type");
        // initData must run before initView because the adapter is built around the same mList
        // instance that later responses clear and fill.
        initData();
        initView(root);
    }

    private void initData() {
        mList = new ArrayList<DataOrderListTab1TempEntity>();
    }

    private void initView(View root) {
        mListView = (PullRefreshRecyclerView) root.findViewById(R.id.mListView);
        mAdapter = new DataOrderTab1Adapter(getActivity(), mList);
        mListView.setAdapter(mAdapter);
        // Pull-to-refresh restarts at page 1, while load-more requests the page mPage already
        // points to.
        mListView.setOnPullListener(new PullRefreshRecyclerView.OnPullListener() {
            @Override
            public void onRefresh() {
                MainDataOrderTab1Fragment.this.setRefresh();
            }

            @Override
            public void onLoad() {
                MainDataOrderTab1Fragment.this.orderListByStatus();
            }
        });
        // Each row opens OrderDetailActivity with the current type and that row's order id.
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("type", mType);
                intent.putExtra("orderId", ((DataOrderListTab1TempEntity)data).getOrder_id());
                startActivity(intent);
            }
        });
        // Requests the first page as soon as the list and adapter are wired.
        setRefresh();
        mListView.startFirst();
    }


    /**
     * Every full reload passes through here: resetting mPage makes the next successful response
     * replace mList instead of appending to it.
     */
    public void setRefresh() {
        mPage = 1;
        orderListByStatus();
    }

    // 获取订单统计数据
    public void orderStatisticsByStatus() {
        // Both dates are converted first. When neither is set, both results are replaced by "0",
        // so the request carries no range. If only one is set, the other is still converted from
        // its "0" value.
        String startTemp = StringUtils.dateToStamp(mStart, true);
        String endTemp = StringUtils.dateToStamp(mEnd, false);
        if ("0".equals(mStart)  && "0".equals(mEnd)) {
            startTemp = "0";
            endTemp = "0";
        }
        String loginID = PreferencesUtils.getString(getActivity(), "loginID");
        // The values after the listener are positional request parameters, the same as in
        // orderListByStatus minus status and paging.
        BaseApp.httpLoader.post(UrlOrderApi.BASE, "orderStatisticsByStatus", DataOrderCountTab1TempEntity.class, "data", getActivity(), false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    DataOrderCountTab1TempEntity entity = (DataOrderCountTab1TempEntity) mResult.getData();
                    tvOrderUnpay.setText(StringUtils.isEmpty(entity.getWaitPay()) ? "0" : entity.getWaitPay());
                    tvOrderDone.setText(StringUtils.isEmpty(entity.getCompleted()) ? "0" : entity.getCompleted());
                    tvOrderAll.setText(StringUtils.isEmpty(entity.getTotal()) ? "0" : entity.getTotal());
                    tvOrderCancel.setText(StringUtils.isEmpty(entity.getCanceled()) ? "0" : entity.getCanceled());
                } else {
                    tvOrderUnpay.setText("0");
                    tvOrderDone.setText("0");
                    tvOrderAll.setText("0");
                    tvOrderCancel.setText("0");
                    MyToast.showToast(mResult.getMsg());
                }
            }

            @Override
            public void onError(Exception error) {
                tvOrderUnpay.setText("0");
                tvOrderDone.setText("0");
                tvOrderAll.setText("0");
                tvOrderCancel.setText("0");
            }
        }, loginID, mType, mId, mIdSub, startTemp, endTemp);
    }

    // 订单列表（分页）
    public void orderListByStatus() {
        // Same date rule as orderStatisticsByStatus, so the list and the counters are filtered by
        // the same range fields.
        String startTemp = StringUtils.dateToStamp(mStart, true);
        String endTemp = StringUtils.dateToStamp(mEnd, false);
        if ("0".equals(mStart)  && "0".equals(mEnd)) {
            startTemp = "0";
            endTemp = "0";
        }
        String loginID = PreferencesUtils.getString(getActivity(), "loginID");
        BaseApp.httpLoader.post(UrlOrderApi.BASE, "orderListByStatus", DataOrderListTab1TempEntity.class, "data", getActivity(), false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    ArrayList<DataOrderListTab1TempEntity> list = (ArrayList<DataOrderListTab1TempEntity>) mResult.getDataList();
                    // Page 1 replaces the list and later pages append. For example, after two full
                    // pages of 20, mList holds 40 rows and mPage is 3.
                    if (mPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    mPage++;
                    setMore(list);
                    // Counters are fetched again after each successful page, load-more pages
                    // included, so they follow the filters used for the list.
                    orderStatisticsByStatus();
                } else {
                    // A failed first page clears the old rows so they do not show under the new
                    // filters; a failed later page keeps what is already loaded.
                    if (mPage == 1) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    MyToast.showToast(mResult.getMsg());
                }
                // Ends the refresh or load indicator in every branch: success, server failure or
                // network error.
                mListView.onRefreshFinish();
            }

            @Override
            public void onError(Exception error) {
                mListView.onRefreshFinish();
            }
        }, loginID, mType, mId, mIdSub, startTemp, endTemp, status, mPage - 1, mPageSize + "");
    }

    // 根据返回条数设置是否还有更多数据
    private void setMore(List mResult) {
        // A full page (size >= mPageSize) keeps load-more on: 20 rows enable it, 7 rows disable
        // it. A null list marks more data as available but leaves the pull-load setting as it was.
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
        // Tags are mClassName plus "xuexiao" or "xiaoqu", as set in onViewClicked, so the suffix
        // tells which filter the SchoolListEntity fills.
        if (eventCustom.getTag().startsWith(mClassName)) {
            SchoolListEntity entity = (SchoolListEntity) eventCustom.getObj();
            if (eventCustom.getTag().endsWith("xuexiao")){
                mId = entity.getS_id();
                String name = entity.getName();
                // The 不限 entry clears the filter: the label becomes empty and the id "0".
                if ("不限".equals(entity.getName())) {
                    name = "";
                    mId = "0";
                }
                tvXuexiao.setText(name);
                // A new xuexiao makes the earlier xiaoqu choice stale, so its label is cleared and
                // mIdSub reset.
                tvXiaoqu.setText("");
                mIdSub = "0";
            }else if (eventCustom.getTag().endsWith("xiaoqu")){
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


    @OnClick({R.id.tv_start, R.id.tv_end, R.id.tv_xuexiao, R.id.ll_order_all, R.id.ll_order_done, R.id.ll_order_unpay, R.id.ll_order_cancel, R.id.tv_xiaoqu, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                selectYear("start");
                break;
            case R.id.tv_end:
                selectYear("end");
                break;
            case R.id.tv_xiaoqu:
                // A xiaoqu can only be picked after a xuexiao label is set; the current mId is
                // passed as the "id" extra.
                if (StringUtils.isEmpty(tvXuexiao)) {
                    MyToast.showToast("请选择学校");
                } else {
                    Intent intent = new Intent(getActivity(), SchoolListActivity.class);
                    intent.putExtra("type", mClassName + "xiaoqu");
                    intent.putExtra("id", mId);
                    startActivity(intent);
                }
                break;
            // Each status tab sets its code, reloads from page 1 and then calls startFirst on the
            // list view.
            case R.id.ll_order_all:
                status = "0";
                setRefresh();
                mListView.startFirst();
                break;
            case R.id.ll_order_done:
                status = "2";
                setRefresh();
                mListView.startFirst();
                break;
            case R.id.ll_order_unpay:
                status = "1";
                setRefresh();
                mListView.startFirst();
                break;
            case R.id.ll_order_cancel:
                status = "3";
                setRefresh();
                mListView.startFirst();
                break;
            case R.id.tv_xuexiao:
                Intent intent = new Intent(getActivity(), SchoolListActivity.class);
                intent.putExtra("type", mClassName + "xuexiao");
                startActivity(intent);
                break;
            // Date, xuexiao and xiaoqu changes reach the server only when a reload starts here or
            // from a status tab.
            case R.id.iv_search:
                setRefresh();
                mListView.startFirst();
                break;
        }
    }

    private void selectYear(final String type) {//选择开始或结束日期
        // The picker opens on today unless the matching text view already holds a yyyy-MM-dd date;
        // in that case calendar is moved to it, and calendar is what setDate receives.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if ("start".equals(type)) {
            if (!StringUtils.isEmpty(tvStart)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = null;
                try {
                    date = sdf.parse(StringUtils.getEditText(tvStart));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);

            }
        } else {
            if (!StringUtils.isEmpty(tvEnd)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
                Date date = null;
                try {
                    date = sdf.parse(StringUtils.getEditText(tvEnd));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }
        // Kept in a field so the custom layout's buttons, wired before the assignment finishes,
        // can reach the picker when they are clicked.
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

                if ("start".equals(type)) {
                    String start = sdf.format(date);
                    // A new start is refused if an end is set and lies before it. The same day
                    // passes because before is strict.
                    if (!StringUtils.isEmpty(tvEnd)) {
                        Boolean flag = false;
                        Date d1 = null;
                        Date d2 = null;
                        try {
                            d1 = sdf.parse(start);
                            d2 = sdf.parse(StringUtils.getEditText(tvEnd));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        flag = d2.before(d1);
                        if (flag) {
                            MyToast.showToast("开始时间不能晚于结束时间");
                            return;
                        }
                    }
                    tvStart.setText(start);
                    mStart = start;
                } else {
                    // The end date gets the mirror check: an end before the current start is
                    // refused, and the old value stays.
                    String end = sdf.format(date);
                    if (!StringUtils.isEmpty(tvStart)) {
                        Boolean flag = false;
                        Date d1 = null;
                        Date d2 = null;
                        try {
                            d1 = sdf.parse(StringUtils.getEditText(tvStart));
                            d2 = sdf.parse(end);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        flag = d2.before(d1);
                        if (flag) {
                            MyToast.showToast("结束时间不能早于开始时间");
                            return;
                        }
                    }
                    tvEnd.setText(end);
                    mEnd = end;
                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(20)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setDate(calendar)//设置选中时间
                .setLabel("年", "月", "日", "时", "分", "秒")

                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLayoutRes(R.layout.dialog_myinfo_changebirth_my, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        final Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        final Button tvCancel = (Button) v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's date to onTimeSelect, where it is
                                // checked before being stored.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        // Cancel clears both dates, not only the one being edited, which returns
                        // the range to unset "0"/"0".
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                tvStart.setText("");
                                mStart = "0";
                                tvEnd.setText("");
                                mEnd = "0";
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();
        pvTime.show();
    }
}
