/*
 * Shows an energy-analysis chart as a web page fetched by a signed POST, with native controls
 * choosing the display type, an optional date range and the monitored objects. onCreate configures
 * the WebView, selects the first type tab, starts trendObject to fetch the selectable objects,
 * sets the default objects "TH,TG" and loads the page through variousDataTrend. Any change of tab,
 * a confirmed object selection or a search reloads the page, and each load shows a progress dialog
 * that onPageFinished dismisses. mStart and mEnd hold "yyyy-MM-dd" strings or "0" for no bound,
 * and mChecked runs parallel to mListType to record which objects are chosen.
 */
package com.velrolio.activity.my;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.CompoundTrendEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlDatatrendApi;
import com.velrolio.utils.DemoUtils;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;
import com.velrolio.widget.MyProgressDialog;
import com.velrolio.widget.ProgressWebView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.util.EncodingUtils;

/**
 * 能耗分析,用网页
 */

public class OverviewStatisticsActivity extends BaseActivity {
    @BindView(R.id.webview_content)
    ProgressWebView mWebview;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_type)
    LinearLayout llType;

    /**
     * A new dialog is created on each variousDataTrend call, so onPageFinished dismisses the most
     * recent one.
     */
    private Dialog progressDialog;
    private TimePickerView pvTime;

    /**
     * "0" means no custom bound; otherwise a "yyyy-MM-dd" date chosen in the picker.
     */
    private String mStart = "0";// 开始时间
    private String mEnd = "0";// 结束时间
    /**
     * Index 0 to 2 of the selected type tab; it is sent as show_type mIndex + 1, so 1 to 3.
     */
    private int mIndex = 0;// 类型选项下标
    /**
     * Station id from the intent extra "id"; it is used in both requests and in the signature.
     */
    private String mId = "";
    private String mType = "请选择";
    private String mCategory = "";
    /**
     * mChecked[i] tells whether mListType.get(i) is selected; it stays empty until trendObject
     * succeeds, and the multi-choice dialog writes into it directly.
     */
    private boolean[] mChecked = {};
    /**
     * Comma-joined object_name values such as "TH,TG", sent as object_names and included in the
     * signature.
     */
    private String mObjectNames = "";

    @BindView(R.id.ll_type_time)
    LinearLayout llTypeTime;

    /**
     * Objects returned by trendObject, in the same order as the dialog items and mChecked.
     */
    private List<CompoundTrendEntity> mListType = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overview_statistices);
        ButterKnife.bind(this);

        mId = getIntent().getStringExtra("id");
        mCategory = getIntent().getStringExtra("category");

        setTitle("能耗分析");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();

        mWebview.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebview.setVerticalScrollBarEnabled(false); //垂直不显示

        mWebview.getSettings().setJavaScriptEnabled(true);// 支持js
        mWebview.getSettings().setSupportZoom(false);// 不支持缩放
        mWebview.getSettings().setBuiltInZoomControls(false);// 不支持缩放
        mWebview.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        mWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        // Every exception from dismissing the dialog is swallowed, so finishing a page load cannot
        // crash the activity.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
        });

        initView();
        initData();

        // The tab index must be set before variousDataTrend so that show_type is 1; trendObject
        // runs asynchronously, and its pre-checked TH and TG items match the default names set
        // here.
        setTypeSelected(0);
        trendObject();
        tvType.setText("供水温度,回水温度");
        mObjectNames = "TH,TG";
        variousDataTrend();
    }

    private void initView() {

    }

    private void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }

    /**
     * A type tab acts only when it is not already selected; it clears any custom range back to "0"
     * and reloads. The date fields only open the picker, and the search button reloads with the
     * current range.
     */
    @OnClick({R.id.tv_type, R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_start, R.id.tv_end, R.id.tv_search
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:// 类型-多选
                selectType();
                break;
            case R.id.tv_type1:// 选择时间
                if (!tvType1.isSelected()) {
                    mStart = "0";
                    mEnd = "0";
                    tvStart.setText("");
                    tvEnd.setText("");

                    setTypeSelected(0);
                    variousDataTrend();
                }
                break;
            case R.id.tv_type2:// 选择时间
                if (!tvType2.isSelected()) {
                    mStart = "0";
                    mEnd = "0";
                    tvStart.setText("");
                    tvEnd.setText("");

                    setTypeSelected(1);
                    variousDataTrend();
                }
                break;
            case R.id.tv_type3:// 选择时间
                if (!tvType3.isSelected()) {
                    mStart = "0";
                    mEnd = "0";
                    tvStart.setText("");
                    tvEnd.setText("");

                    setTypeSelected(2);
                    variousDataTrend();
                }
                break;
            case R.id.tv_start:// 开始时间
                selectYear("start");
                break;
            case R.id.tv_end:// 结束时间
                selectYear("end");
                break;
            case R.id.tv_search:// 搜索
                variousDataTrend();
                break;
            default:
                break;
        }
    }

    // 合成趋势监测对象
    public void trendObject() {
        String id = PreferencesUtils.getString(this, "loginID");

        // Sends the login id and station id; the returned objects are appended to mListType and
        // mChecked is sized to the returned list.
        BaseApp.httpLoader.post(UrlDatatrendApi.BASE, "trendObject", CompoundTrendEntity.class, "list", this, false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    List<CompoundTrendEntity> list = mResult.getDataList();

                    for (int i = 0; i < list.size(); i++) {
                        mListType.add(list.get(i));
                    }

                    mChecked = new boolean[list.size()];

                    for (int i = 0; i < list.size(); i++) {
                        // Pre-checks the items whose object_name is TH or TG so that the dialog
                        // starts in agreement with the default mObjectNames.
                        if ("TH".equals(mListType.get(i).getObject_name()) || "TG".equals(mListType.get(i).getObject_name())) {
                            mChecked[i] = true;
                        }
                    }
                } else {
                    MyToast.showToast(mResult.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                MyToast.showToast(R.string.NETWORKERROR);
            }
        }, id, mId);
    }

    // 加载合成趋势页面
    public void variousDataTrend() {
        progressDialog = new MyProgressDialog(this, true);
        progressDialog.show();

        String searchBegin = StringUtils.dateToStamp(mStart, true);// 指定日期的起始时间的时间戳(自定义时需要这个参数)
        String searchEnd = StringUtils.dateToStamp(mEnd, false);// 指定日期的结束时间的时间戳(自定义时需要这个参数)

        // The "0" placeholders are restored only when both bounds are unset; if just one date was
        // chosen, the other "0" still goes through dateToStamp.
        if ("0".equals(mStart) && "0".equals(mEnd)) {
            searchBegin = "0";// 指定日期的起始时间的时间戳(自定义时需要这个参数)
            searchEnd = "0";// 指定日期的结束时间的时间戳(自定义时需要这个参数)
        }

        if (StringUtils.isEmpty(mCategory)) {
            mCategory = "";
        }

        String id = PreferencesUtils.getString(this, "loginID");
        // The signed string joins the method name, uid, station id, object names, begin, end and
        // show_type with no separators; uid "7", station "3", "TH,TG", no range and the first tab
        // give "compoundTrend73TH,TG001".
        String waitForSign = "compoundTrend" + id + mId + mObjectNames + searchBegin + searchEnd + (mIndex + 1);
        String sign = signToken(waitForSign);

        // The form body carries the same values as the signature plus the sign itself, so every
        // value must match what was signed.
        StringBuilder paramsStr = new StringBuilder();
        paramsStr.append("sign=").append(sign).append("&")
                .append("uid=").append(id).append("&")
                .append("stationid=").append(mId).append("&")
                .append("object_names=").append(mObjectNames).append("&")
                .append("searchBegin=").append(searchBegin).append("&")
                .append("searchEnd=").append(searchEnd).append("&")
                .append("show_type=").append((mIndex + 1) + "");

        String postData = paramsStr.toString();
        // The body is posted as UTF-8 bytes; the WebView renders the server's response page, and
        // onPageFinished then closes the progress dialog.
        mWebview.postUrl("http://station.example/askfor/dataanalysis/compoundtrend", EncodingUtils.getBytes(postData, "UTF-8"));
    }

    // 选择开始和结束年份
    private void selectYear(final String type) {
        // 设置日期
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date unless the field being edited already shows a date, in
        // which case that date is used.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        if ("start".equals(type)) {
            if (!StringUtils.isEmpty(tvStart)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = null;
                try {
                    date = format.parse(StringUtils.getEditText(tvStart));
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
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = null;
                try {
                    date = format.parse(StringUtils.getEditText(tvEnd));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                calendar.setTime(date);

                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }

        // The selection callback checks the new date against the other field only when that field
        // is filled, and on a conflict it shows a toast and keeps both fields unchanged; choosing
        // a date does not reload, because that happens on search.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

                if ("start".equals(type)) {
                    Date d1 = null; // 开始时间
                    Date d2; // 结束时间

                    String start = format.format(date);

                    if (!StringUtils.isEmpty(tvEnd)) {
                        try {
                            d1 = format.parse(start);
                            d2 = format.parse(StringUtils.getEditText(tvEnd));
                        } catch (ParseException e) {
                            d2 = null;
                            e.printStackTrace();
                        }

                        // before() is strict, so a start date equal to the end date is accepted.
                        if (d2.before(d1)) { // 是否结束时间早于开始时间
                            MyToast.showToast("开始时间不能晚于结束时间");
                            return;
                        }
                    }

                    tvStart.setText(start);
                    mStart = start;
                } else {
                    Date d1; // 开始时间
                    Date d2; // 结束时间

                    String end = format.format(date);

                    if (!StringUtils.isEmpty(tvStart)) {
                        try {
                            d1 = format.parse(StringUtils.getEditText(tvStart));
                            d2 = format.parse(end);
                        } catch (ParseException e) {
                            d1 = null;
                            d2 = null;
                            e.printStackTrace();
                        }

                        // Equal dates pass here as well; only an end date strictly earlier than
                        // the start is rejected.
                        if (d2.before(d1)) { // 是否结束时间早于开始时间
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
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)// 点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)// 是否循环滚动
                .setTextColorCenter(Color.BLACK)// 设置选中项的颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setDate(calendar)// 如果不设置的话，默认是系统时间
                .setLabel("年", "月", "日", "时", "分", "秒")// 默认设置为年月日时分秒
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLayoutRes(R.layout.dialog_myinfo_changebirth_my, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons, so their handlers must drive
                        // the picker themselves.
                        final Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        final Button tvCancel = (Button) v.findViewById(R.id.btnCancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //日期格式为yyyy-MM-dd
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel does more than close the picker: it clears both dates
                                // back to "0", removing the custom range for the next search.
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

    // 设置选择项
    private void setTypeSelected(int index) {
        // All three tabs are reset before one is highlighted; an index outside 0 to 2 is still
        // stored in mIndex but leaves no tab selected.
        mIndex = index;

        tvType1.setSelected(false);
        tvType2.setSelected(false);
        tvType3.setSelected(false);

        tvType1.setTextColor(getResources().getColor(R.color.tvc3));
        tvType2.setTextColor(getResources().getColor(R.color.tvc3));
        tvType3.setTextColor(getResources().getColor(R.color.tvc3));

        if (index == 0) {
            tvType1.setSelected(true);
            tvType1.setTextColor(getResources().getColor(R.color.white));
        } else if (index == 1) {
            tvType2.setSelected(true);
            tvType2.setTextColor(getResources().getColor(R.color.white));
        } else if (index == 2) {
            tvType3.setSelected(true);
            tvType3.setTextColor(getResources().getColor(R.color.white));
        }
    }

    // 选择类型,多选
    private void selectType() {
        // Dialog labels are the object_desc values in mListType order, so index which in the
        // callbacks maps to mListType and mChecked.
        final List<String> list = new ArrayList<>();

        for (int i = 0; i < mListType.size(); i++) {
            list.add(mListType.get(i).getObject_desc());
        }

        String[] arr = list.toArray(new String[list.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择");

        builder.setMultiChoiceItems(arr, mChecked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Toggles are written straight into mChecked and are kept even if the dialog is
                // cancelled, but mObjectNames changes only on confirm.
                mChecked[which] = isChecked;
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Descriptions build the visible text and names build the request; with items 0
                // and 2 checked both lists become "A,C" after the trailing comma is cut, and with
                // none checked both are empty.
                String str = "";
                String arr = "";
                for (int i = 0; i < list.size(); i++) {
                    if (mChecked[i]) {
                        str += mListType.get(i).getObject_desc() + ",";
                        arr += mListType.get(i).getObject_name() + ",";
                    }
                }

                if (str.length() > 0) {
                    str = str.substring(0, str.length() - 1);
                }

                if (arr.length() > 0) {
                    arr = arr.substring(0, arr.length() - 1);
                }

                tvType.setText(str);
                mObjectNames = arr;

                // 获取数据
                variousDataTrend();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });

        builder.create();
        builder.show();
    }

    private String signToken(String str) {
        String KEY = "YOUR_SIGN_KEY";
        // The signature is md5 of the concatenated md5 digests of the request string and of the
        // key, so both sides must build the request string in the same field order.
        String signToken = DemoUtils.md5(DemoUtils.md5(str) + DemoUtils.md5(KEY));

        return signToken;
    }
}
