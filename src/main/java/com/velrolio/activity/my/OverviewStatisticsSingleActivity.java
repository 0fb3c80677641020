/*
 * Shows two server-rendered charts for one station and one measured quantity: a cumulative trend
 * in the upper WebView and a daily trend in the lower one. onCreate reads the station id and
 * category from the Intent, turns the category into the title, configures both WebViews and posts
 * the first pair of requests. The three tabs set mIndex, which is sent as show_type 1 to 3, while
 * the start and end pickers fill mStart and mEnd, where "0" means no date chosen. Each request is
 * signed by signToken over the same values it posts as a form, and setRefresh reloads both charts
 * together.
 */
package com.velrolio.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.velrolio.utils.DemoUtils;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;
import com.velrolio.widget.MyProgressDialog;
import com.velrolio.widget.ProgressWebView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.http.util.EncodingUtils;

/**
 * 功能:单个统计
 */
public class OverviewStatisticsSingleActivity extends BaseActivity {

    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.ll_type_time)
    LinearLayout llTypeTime;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_search)
    TextView tvSearch;


    @BindView(R.id.webview_content1)
    ProgressWebView mWebview1;
    @BindView(R.id.webview_content2)
    ProgressWebView mWebview2;
    /**
     * A new dialog is assigned by each cumulantTrend call. It is dismissed only when mWebview1
     * finishes loading, and the load in mWebview2 does not touch it.
     */
    private Dialog progressDialog;
    /**
     * Holds the chosen dates as yyyy-MM-dd text, or "0" when unset. When both are "0", the
     * requests send 0 for start and end.
     */
    private String mStart = "0";
    private String mEnd = "0";
    /**
     * Tab index 0 to 2, written by setTypeSelected and sent as mIndex + 1.
     */
    private int mIndex = 0;
    private String mId = "";
    /**
     * Stays as this placeholder, and becomes the title, when the category matches none of the
     * codes checked in onCreate.
     */
    private String mType = "请选择";
    private String mCategory = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overview_statistices_single);
        ButterKnife.bind(this);
        // The Intent extras go straight into the signed request fields. A missing extra yields
        // null, which the literal-first equals checks below tolerate.
        mId = getIntent().getStringExtra("id");
        mCategory = getIntent().getStringExtra("category");
        setTitle("能耗分析");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        if ("TG".equals(mCategory)) {
            mType = "供水温度";
        } else if ("TH".equals(mCategory)) {
            mType = "回水温度";
        } else if ("EP".equals(mCategory)) {
            mType = "即时热量";
        } else if ("KWH".equals(mCategory)) {
            mType = "累计用电量";
        } else if ("GJ".equals(mCategory)) {
            mType = "累计供热量";
        } else if ("XQ".equals(mCategory)) {
            mType = "累计燃气量";
        } else if ("XS".equals(mCategory)) {
            mType = "累计用水量";
        } else if ("CT".equals(mCategory)) {
            mType = "典型室温";
        }
        // Replaces the fixed title set above with the quantity name. For example, category "GJ"
        // gives 累计供热量.
        setTitle(mType);
        mWebview1.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebview1.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebview1.getSettings().setJavaScriptEnabled(true); // 允许使用js
        mWebview1.getSettings().setSupportZoom(false); // 不允许缩放
        mWebview1.getSettings().setBuiltInZoomControls(false);
        mWebview1.getSettings().setDefaultTextEncodingName("UTF-8"); // 设置编码
        mWebview1.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebview1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存,只从网络获取数据.
        // This is the only client that closes the progress dialog, so the spinner lasts until the
        // cumulative chart has loaded. The empty catch keeps a failing dismiss from escaping the
        // callback.
        mWebview1.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    progressDialog.dismiss();

                } catch (Exception ee) {
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });


        mWebview2.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebview2.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebview2.getSettings().setJavaScriptEnabled(true); // 允许使用js
        mWebview2.getSettings().setSupportZoom(false); // 不允许缩放
        mWebview2.getSettings().setBuiltInZoomControls(false);
        mWebview2.getSettings().setDefaultTextEncodingName("UTF-8"); // 设置编码
        mWebview2.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebview2.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存,只从网络获取数据.
        // This client does no dialog handling, so the daily chart may still be loading after the
        // spinner is gone.
        mWebview2.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        initView();
        initData();
        // setTypeSelected(0) highlights the first tab and sets mIndex to 0 before setRefresh
        // builds show_type from it.
        setTypeSelected(0);
        setRefresh();

    }

    private void initView() {
    }

    private void initData() {
    }

    /**
     * Reposts both charts with the current tab and dates. cumulantTrend goes first because it
     * opens the dialog that mWebview1 later dismisses.
     */
    private void setRefresh() {
        cumulantTrend();
        dayDataTrend();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Tab clicks act only on a tab that is not already selected; they reset both dates to "0",
     * clear the fields and reload. Date fields open the picker without reloading, and tv_search
     * reloads with whatever dates are set.
     */
    @OnClick({R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_start, R.id.tv_end, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type1:
                if (!tvType1.isSelected()) {
                    mStart = "0";
                    mEnd = "0";
                    tvStart.setText("");
                    tvEnd.setText("");
                    setTypeSelected(0);
                    setRefresh();
                }
                break;
            case R.id.tv_type2:
                if (!tvType2.isSelected()) {
                    mStart = "0";
                    mEnd = "0";
                    tvStart.setText("");
                    tvEnd.setText("");
                    setTypeSelected(1);
                    setRefresh();
                }
                break;
            case R.id.tv_type3:
                if (!tvType3.isSelected()) {
                    mStart = "0";
                    mEnd = "0";
                    tvStart.setText("");
                    tvEnd.setText("");
                    setTypeSelected(2);
                    setRefresh();
                }
                break;
            case R.id.tv_start:
                selectYear("start");
                break;
            case R.id.tv_end:
                selectYear("end");
                break;
            case R.id.tv_search:
                setRefresh();
                break;
        }
    }

    /**
     * 累计趋势图
     */
    public void cumulantTrend() {
        // A fresh dialog covers the reload until mWebview1's onPageFinished dismisses it.
        progressDialog = new MyProgressDialog(this, true);
        progressDialog.show();
        // Dates go through StringUtils.dateToStamp, with true for the start and false for the end.
        // When neither date is set, both values are forced to "0".
        String startTemp = StringUtils.dateToStamp(mStart, true);
        String endTemp = StringUtils.dateToStamp(mEnd, false);
        if ("0".equals(mStart) && "0".equals(mEnd)) {
            startTemp = "0";
            endTemp = "0";
        }
        // Sets mCategory to "" when StringUtils.isEmpty judges it empty, so the signed string and
        // the form field carry the same value.
        if (StringUtils.isEmpty(mCategory)) {
            mCategory = "";
        }
        String object_names = mCategory;
        String loginID = PreferencesUtils.getString(this, "loginID");
        // The signed string joins method name, loginID, station id, category, start, end and
        // show_type with no separators. For example, loginID "12", id "5", category "TG", no dates
        // and the first tab give "cumulantTrend125TG001". The form below sends these same values.
        String data = "cumulantTrend" + loginID + mId + object_names + startTemp + endTemp + (mIndex + 1);
        String sign = signToken(data);
        // Values are appended to the form body as they are, joined with & and =, with no URL
        // encoding applied here.
        String postData = "sign=" + sign + "&" + "uid=" + loginID + "&" + "stationid=" + mId + "&" + "object_name=" + object_names + "&" + "searchBegin=" + startTemp + "&" + "searchEnd=" + endTemp + "&" + "show_type=" + (mIndex + 1) + "";
        mWebview1.postUrl("http://energy.example/askfor/dataanalysis/cumulantTrend", EncodingUtils.getBytes(postData, "UTF-8"));
    }

    /**
     * 每日数据趋势图
     */
    public void dayDataTrend() {

        // Uses the same parameters and signing as cumulantTrend, except for the method name in the
        // signed string and the target WebView. It opens no dialog of its own.
        String startTemp = StringUtils.dateToStamp(mStart, true);
        String endTemp = StringUtils.dateToStamp(mEnd, false);
        if ("0".equals(mStart) && "0".equals(mEnd)) {
            startTemp = "0";
            endTemp = "0";
        }
        if (StringUtils.isEmpty(mCategory)) {
            mCategory = "";
        }
        String object_names = mCategory;
        String loginID = PreferencesUtils.getString(this, "loginID");
        String data = "dayDataTrend" + loginID + mId + object_names + startTemp + endTemp + (mIndex + 1);
        String sign = signToken(data);
        String postData = "sign=" + sign + "&" + "uid=" + loginID + "&" + "stationid=" + mId + "&" + "object_name=" + object_names + "&" + "searchBegin=" + startTemp + "&" + "searchEnd=" + endTemp + "&" + "show_type=" + (mIndex + 1) + "";
        mWebview2.postUrl("http://energy.example/askfor/dataanalysis/dayDataTrend", EncodingUtils.getBytes(postData, "UTF-8"));
    }

    /**
     * Rebuilt on every selectYear call. The custom buttons read this field to return the chosen
     * date and to dismiss the picker.
     */
    private TimePickerView pvTime;

    /**
     * 选择年月日
     *
     * @param type "start" 开始时间, 否则结束时间
     */
    private void selectYear(final String type) {
        // The picker starts at today unless the edited field already holds a date, which is parsed
        // back from its yyyy-MM-dd text.
        Calendar calendar = Calendar.getInstance();
        int oldYear = calendar.get(Calendar.YEAR);
        int oldMonth = calendar.get(Calendar.MONTH);
        int oldDay = calendar.get(Calendar.DAY_OF_MONTH);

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
                oldYear = calendar.get(Calendar.YEAR);
                oldMonth = calendar.get(Calendar.MONTH);
                oldDay = calendar.get(Calendar.DAY_OF_MONTH);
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
                calendar.setTime(date);
                oldYear = calendar.get(Calendar.YEAR);
                oldMonth = calendar.get(Calendar.MONTH);
                oldDay = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }
        // A choice is rejected with a toast, keeping the old value, when it would put the end
        // strictly before the start. Equal dates pass because before is strict. For example, a new
        // start on the 10th against an end on the 5th of the same month is refused.
        pvTime = new TimePickerView.Builder(OverviewStatisticsSingleActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                if ("start".equals(type)) {
                    String datetime = sdf.format(date);
                    if (!StringUtils.isEmpty(tvEnd)) {
                        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        Date startTime1 = null;
                        Date startTime2 = null;
                        try {
                            startTime1 = sdfs.parse(datetime);
                            startTime2 = sdfs.parse(StringUtils.getEditText(tvEnd));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        boolean outof = startTime2.before(startTime1);//开始时间大于结束时间
                        if (outof) {
                            MyToast.showToast("开始时间不能晚于结束时间");
                            return;
                        }
                    }
                    // Only an accepted date reaches both the text field and mStart. Nothing
                    // reloads until search or a tab is pressed.
                    tvStart.setText(datetime);
                    mStart = datetime;
                } else {
                    String datetime = sdf.format(date);
                    if (!StringUtils.isEmpty(tvStart)) {
                        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        Date startTime1 = null;
                        Date startTime2 = null;
                        try {
                            startTime1 = sdfs.parse(StringUtils.getEditText(tvStart));
                            startTime2 = sdfs.parse(datetime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        boolean outof = startTime2.before(startTime1);//开始时间大于结束时间
                        if (outof) {
                            MyToast.showToast("结束时间不能早于开始时间");
                            return;
                        }
                    }
                    tvEnd.setText(datetime);
                    mEnd = datetime;
                }
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)//选中类型：年月日
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(Color.BLACK)//设置选中项的字体颜色
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setDate(calendar)//初始选中日期
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(true)//是否只显示中间选中项的lable文字，false则每item项都显示lable
                .setLayoutRes(R.layout.dialog_myinfo_changebirth_my, new CustomListener() {
                    // The custom layout's own buttons handle submit and cancel. Submit calls
                    // returnData, which delivers the wheel date to onTimeSelect above, and then
                    // closes the picker.
                    @Override
                    public void customLayout(View v) {//自定义布局中的控件初始化及事件处理
                        final Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        final Button tvCancel = (Button) v.findViewById(R.id.btnCancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        // Cancel clears both dates, not just the field being edited, so a
                        // following search sends 0 for both.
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
                }) .build();
        pvTime.show();

    }


    /**
     * Clears every tab and then highlights the one at index. An index outside 0 to 2 still sets
     * mIndex but leaves no tab selected.
     */
    private void setTypeSelected(int index) {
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



    /**
     * 签名算法: md5(md5(data) + md5(key))
     */
    private String signToken(String data) {
        // Hashes data and the key separately with DemoUtils.md5, concatenates the two digests and
        // hashes the result again. The same fixed key signs both chart requests.
        String key = "YOUR_SIGN_KEY";
        String sign = DemoUtils.md5(DemoUtils.md5(data) + DemoUtils.md5(key));
        return sign;
    }
}
