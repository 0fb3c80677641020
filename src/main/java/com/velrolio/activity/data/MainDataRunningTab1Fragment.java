/*
 * Shows order-flow statistics rows for the type given in the fragment arguments, filtered by
 * school, campus and an optional date range. orderFlowStatistics sends the filters with a
 * zero-based page index and a page size of 20. Page 1 replaces the list and refreshes the order
 * count and amount totals, while later pages append once a full page has enabled pull-to-load.
 * School and campus arrive as EventCustom events tagged with this class name, and dates come from
 * the picker opened by selectYear. Changed filters take effect only on the next refresh or search.
 */
package com.velrolio.activity.data;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.velrolio.activity.R;
import com.velrolio.activity.home.SchoolListActivity;
import com.velrolio.adapter.RecyclerAdapter;
import com.velrolio.base.BaseApp;
import com.velrolio.base.LazyLoadFragment;
import com.velrolio.common.EventCustom;
import com.velrolio.entity.DataRunningTab1TempEntity;
import com.velrolio.entity.SchoolListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlCapitalApi;
import com.velrolio.utils.JsonUtil;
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

/**
 * 数据运行
 */
public class MainDataRunningTab1Fragment extends LazyLoadFragment {


    @BindView(R.id.tv_xuexiao)
    TextView tvXuexiao;
    @BindView(R.id.tv_xiaoqu)
    TextView tvXiaoqu;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;

    private Activity mContext;
    private PullRefreshRecyclerView mListView;
    private RecyclerAdapter mAdapter;
    private List<DataRunningTab1TempEntity> mList;
    private TimePickerView pvTime;
    /**
     * One-based counter of the next page; the request sends mPage - 1 as the page index.
     */
    private int mPage = 1;
    private int mPageSize = 20;
    private String mType = "bath";//按钮类型
    private String mId = "0";//学校id
    /**
     * Campus id; "0" means no campus filter and is restored whenever the school changes.
     */
    private String mIdSub = "0";
    /**
     * Dates are held as yyyy-MM-dd text, or "0" when unset; the picker's cancel button resets both
     * bounds to "0".
     */
    private String mStart = "0";
    private String mEnd = "0";
    private String mClassName = "";
    /**
     * Year labels, filled by setListYears.
     */
    private String[] mListYears = {};

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_data_running_tab1, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initialize(View root) {
        mContext = getActivity();
        mClassName = getClass().getName();
        mType = getArguments().getString("type");
        initData();
        initView(root);
    }

    private void initData() {
        mList = new ArrayList<>();
    }

    private void initView(View root) {
        mListView = (PullRefreshRecyclerView) root.findViewById(R.id.mListView);
        mAdapter = new RecyclerAdapter(getActivity(), mList);
        // Pull-to-load starts off; setMore turns it on only after a full page arrives.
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
                orderFlowStatistics();
            }
        });
        setRefresh();
        mListView.startFirst();
    }

    /**
     * 刷新数据
     */
    public void setRefresh() {
        mPage = 1;
        orderFlowStatistics();
    }

    /**
     * 订单流水统计
     */
    public void orderFlowStatistics() {
        String startTemp = StringUtils.dateToStamp(mStart, true);
        String endTemp = StringUtils.dateToStamp(mEnd, false);
        // Both bounds at "0" means no date range, so the converted values are replaced by "0".
        if ("0".equals(mStart) && "0".equals(mEnd)) {
            startTemp = "0";
            endTemp = "0";
        }
        String loginID = PreferencesUtils.getString(getActivity(), "loginID");
        // Rows are parsed from the response's "monthData" field; the values after the listener are
        // login id, type, school id, campus id, start, end, the page index and the page size as
        // text, e.g. the first request sends index 0 and "20".
        BaseApp.httpLoader.post(UrlCapitalApi.BASE, "orderFlowStatistics", DataRunningTab1TempEntity.class, "monthData", getActivity(), false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    ArrayList<DataRunningTab1TempEntity> list = (ArrayList<DataRunningTab1TempEntity>) mResult.getDataList();
                    // Totals come from the extra JSON: order_num goes to tvCount and order_amount
                    // to tvSum; when the extra is empty the old totals stay.
                    if (!StringUtils.isEmpty(mResult.getDataExtra())) {
                        tvCount.setText(JsonUtil.getString(mResult.getDataExtra(), "order_num"));
                        tvSum.setText(JsonUtil.getString(mResult.getDataExtra(), "order_amount"));
                    }
                    // mPage still holds the page just requested, so 1 means replace and any other
                    // value means append.
                    if (mPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.notifyNewData(mList);
                    // After page 1 succeeds mPage becomes 2, so the next load sends index 1.
                    mPage++;
                    // A full page of 20 rows keeps pull-to-load on; a shorter page, e.g. 7 rows,
                    // marks the end and turns it off.
                    setMore(list);
                } else {
                    // A failed page-1 request empties the list so rows from an earlier filter are
                    // not left on screen.
                    if (mPage == 1) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    MyToast.showToast(mResult.getMsg());
                }
                // Called on success and failure alike so the pull indicator stops.
                mListView.onRefreshFinish(); // 每一次都需要调用
            }

            @Override
            public void onError(Exception error) {
                mListView.onRefreshFinish(); // 每一次都需要调用
            }
        }, loginID, mType, mId, mIdSub, startTemp, endTemp, mPage - 1, mPageSize + "");
    }

    /**
     * A null result sets the more-data flag only and leaves the pull-to-load switch as it was.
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

    @OnClick({R.id.tv_xuexiao, R.id.tv_xiaoqu, R.id.tv_start, R.id.tv_end, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Start and end open the same picker; the argument chooses which bound is set and
            // checked against the other.
            case R.id.tv_start:
                selectYear("start");
                break;
            case R.id.tv_end:
                selectYear("end");
                break;
            case R.id.tv_xuexiao:
                Intent intentXueXiao = new Intent(getActivity(), SchoolListActivity.class);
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
                // Search reruns page 1 with the current filters and dates.
                setRefresh();
                mListView.startFirst();
                break;
            default:
                break;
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
                // Here "不限" only blanks the label; the entity's id is still stored in mId.
                if ("不限".equals(entity.getName())) {
                    name = "";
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
                }
                tvXiaoqu.setText(name);
            }
        }
    }

    /**
     * Builds 25 labels counting down from the current year; year - i is evaluated before the
     * string join, so for a current year Y they run from "Y年" to "(Y-24)年".
     */
    private void setListYears() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int count = 25;
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(year - i + "年");
        }
        String[] strs = list.toArray(new String[list.size()]);
        mListYears = strs;
    }

    /**
     * 选择开始结束时间
     *
     * @param type start--开始,end--结束
     */
    private void selectYear(final String type) {
        // The picker opens on today unless the chosen field already holds a date, which is parsed
        // back with the same yyyy-MM-dd pattern it was written in.
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int nowDay = now.get(Calendar.DAY_OF_MONTH);
        if ("start".equals(type)) {
            if (!StringUtils.isEmpty(tvStart)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = null;
                try {
                    date = sdf.parse(StringUtils.getEditText(tvStart));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                now.setTime(date);
                nowYear = now.get(Calendar.YEAR);
                nowMonth = now.get(Calendar.MONTH);
                nowDay = now.get(Calendar.DAY_OF_MONTH);
            }
        } else {
            if (!StringUtils.isEmpty(tvEnd)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = null;
                try {
                    date = sdf.parse(StringUtils.getEditText(tvEnd));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                now.setTime(date);
                nowYear = now.get(Calendar.YEAR);
                nowMonth = now.get(Calendar.MONTH);
                nowDay = now.get(Calendar.DAY_OF_MONTH);
            }
        }
        // onTimeSelect formats the picked date and checks it against the other bound before
        // storing it in both the label and mStart or mEnd.
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                if ("start".equals(type)) {
                    String time = sdf.format(date);
                    if (!StringUtils.isEmpty(tvEnd)) {
                        Date d1 = null;
                        Date d2 = null;
                        try {
                            d1 = sdf.parse(time);
                            d2 = sdf.parse(StringUtils.getEditText(tvEnd));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Equal dates pass because before() is false for them; only an end
                        // strictly earlier than the new start is rejected, and the old start is
                        // kept.
                        if (d2.before(d1)) {
                            MyToast.showToast("开始时间不能晚于结束时间");
                            return;
                        }
                    }
                    tvStart.setText(time);
                    mStart = time;
                } else {
                    String time = sdf.format(date);
                    if (!StringUtils.isEmpty(tvStart)) {
                        Date d1 = null;
                        Date d2 = null;
                        try {
                            d1 = sdf.parse(StringUtils.getEditText(tvStart));
                            d2 = sdf.parse(time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Same rule from the other side: an end strictly before the set start is
                        // rejected and the old end is kept.
                        if (d2.before(d1)) {
                            MyToast.showToast("结束时间不能早于开始时间");
                            return;
                        }
                    }
                    tvEnd.setText(time);
                    mEnd = time;
                }
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setDate(now)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setLayoutRes(R.layout.dialog_myinfo_changebirth_my, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons, so their handlers must drive
                        // the picker themselves.
                        final Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button tvCancel = (Button) v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's current date to onTimeSelect, where
                                // the check runs before the dialog closes.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel clears both bounds, not just the one being edited, so the
                                // next request sends no date range.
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
