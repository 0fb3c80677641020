/*
 * Holds one parsed server reply: a status flag, a message, paging counts, a typed payload or list
 * of payloads, and several counters, all filled from a Gson JsonObject by parse. parse builds and
 * returns a new instance, so the object it is called on only supplies the generic type. The key
 * dataStr picks which member becomes Data or DataList, and clazz decides how that member is
 * mapped. HproseHttpPost calls parse with the server's JSON text, and HttpLoader hands the result
 * to its listener.
 */
package com.velrolio.hprose;

import com.google.gson.JsonObject;
import com.velrolio.entity.HomeNoticeListEntity;
import com.velrolio.entity.WeatherEntity;
import com.velrolio.utils.JsonUtil;
import com.velrolio.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ResultData<T> {

    /**
     * Raw text of the flag member; a JSON string keeps its quotes, because parse stores
     * JsonElement.toString.
     */
    private String Success;
    /**
     * Set when the dataStr member is an object or a scalar; for an array it stays null and the
     * items go to DataList.
     */
    private T Data;
    private String Msg;
    private int PageIndex;
    private int PageSize;
    /**
     * Filled from Total, then overwritten if a lowercase total member also exists.
     */
    private int Total;
    private int work_wel;
    private int work_shut;
    /**
     * Raw text of the data member, kept whatever dataStr is.
     */
    private String DataExtra;
    /**
     * Starts empty so parse can addAll into it; the getter returns this same list.
     */
    private List DataList = new ArrayList();
    private List DataListNotice = new ArrayList();//消息中的公告
    private String total_account;//总电量
    private String day_account;//当天购电量
    private int work_fault;//故障工单数量
    private T weather;//天气情况
    private int is_annoucement;//是否有未读公告


    public int getIs_annoucement() {
        return is_annoucement;
    }

    public void setIs_annoucement(int is_annoucement) {
        this.is_annoucement = is_annoucement;
    }

    public int getWork_fault() {
        return work_fault;
    }

    public void setWork_fault(int work_fault) {
        this.work_fault = work_fault;
    }

    public T getWeather() {
        return weather;
    }

    public void setWeather(T weather) {
        this.weather = weather;
    }

    public void setWork_wel(int work_wel) {
        this.work_wel = work_wel;
    }

    public void setWork_shut(int work_shut) {
        this.work_shut = work_shut;
    }

    public int getWork_wel() {
        return work_wel;
    }

    public int getWork_shut() {
        return work_shut;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public String getSuccess() {
        return Success;
    }

    public void setSuccess(String success) {
        Success = success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    public List getDataList() {
        return DataList;
    }

    public void setDataList(List dataList) {
        DataList = dataList;
    }

    public String getDataExtra() {
        return DataExtra;
    }

    public void setDataExtra(String dataExtra) {
        DataExtra = dataExtra;
    }

    public String getTotal_account() {
        return total_account;
    }

    public void setTotal_account(String total_account) {
        this.total_account = total_account;
    }

    public String getDay_account() {
        return day_account;
    }

    public void setDay_account(String day_account) {
        this.day_account = day_account;
    }

    public List getDataListNotice() {
        return DataListNotice;
    }

    public void setDataListNotice(List dataListNotice) {
        DataListNotice = dataListNotice;
    }

    public ResultData parse(String json, Class<T> clazz, String dataStr) {
        // Null or empty text, or text JsonUtil cannot turn into an object, yields null, which
        // HttpLoader reports as an error.
        return StringUtils.isEmpty(json) ? null : parse(JsonUtil.toJsonObject(json), clazz, dataStr);
    }

    public ResultData parse(JsonObject jsonObject, Class<T> clazz, String dataStr) {
        if (jsonObject == null) return null;
        // Any exception below stops the filling, but the partly filled object is still returned;
        // e.g. "PageSize":"10" gives parseInt the text with its quotes, it throws, and later
        // members such as tip stay unset.
        ResultData params = new ResultData();
        try {
            if (jsonObject.get("flag") != null) {
                params.setSuccess(jsonObject.get("flag").toString());
            }

            if (jsonObject.get("PageSize") != null) {
                params.setPageSize(Integer.parseInt(jsonObject.get("PageSize").toString()));
            }

            if (jsonObject.get("PageIndex") != null) {
                params.setPageIndex(Integer.parseInt(jsonObject.get("PageIndex").toString()));
            }

            if (jsonObject.get("Total") != null) {
                params.setTotal(Integer.parseInt(jsonObject.get("Total").toString()));
            }

            if (jsonObject.get("tip") != null) {
                String msg = jsonObject.get("tip").toString();
                // toString of a Gson string keeps the surrounding quotes, so every double quote is
                // removed, including any inside the message itself.
                if (msg.contains("\"")) {
                    msg = msg.replace("\"", "");
                }
                params.setMsg(msg);
            }

            if (jsonObject.get("data") != null) {
                params.setDataExtra(jsonObject.get("data").toString());
            }

            if (jsonObject.get("total_account") != null) {   //总电量
                String totalAccount = jsonObject.get("total_account").toString();
                if (totalAccount.contains("\"")) {
                    totalAccount = totalAccount.replace("\"", "");
                }
                params.setTotal_account(totalAccount);
            }

            if (jsonObject.get("day_account") != null) { //当天购电量
                String dayAccount = jsonObject.get("day_account").toString();
                if (dayAccount.contains("\"")) {
                    dayAccount = dayAccount.replace("\"", "");
                }
                params.setDay_account(dayAccount);
            }

            if (!StringUtils.isEmpty(dataStr)) {
                if (jsonObject.get(dataStr) != null) {
                    // The member's text is read again with org.json only to learn its kind; a Gson
                    // string that itself holds JSON is still a string here and lands in the last
                    // branch.
                    Object json = new JSONTokener(jsonObject.get(dataStr).toString()).nextValue();//自动判断是数组还是实体
                    if (json instanceof JSONObject) {
                        // With clazz String an object is kept as its JSON text instead of being
                        // mapped.
                        if (clazz == String.class) {
                            params.setData(jsonObject.get(dataStr).toString());
                        } else {
                            params.setData(JsonUtil.fromJsonString(jsonObject.get(dataStr).toString(), clazz));
                        }
                    } else if (json instanceof JSONArray) {
                        // Array items are mapped to clazz and appended; e.g. dataStr "list"
                        // holding two elements leaves Data null and DataList with two entries.
                        List mJsonList = JsonUtil.fromJsonList(jsonObject.get(dataStr).toString(), clazz);
                        params.getDataList().addAll(mJsonList);
                    } else {
                        // Numbers, booleans, strings and JSON null (org.json yields
                        // JSONObject.NULL, not a JSONObject) are stored as raw text, so a string
                        // keeps its quotes and null becomes the text null.
                        params.setData(jsonObject.get(dataStr).toString());
                    }
                }
            }
            if (jsonObject.get("total") != null) {
                // Runs after Total, so a lowercase total wins; getAsInt also accepts a numeric
                // string, unlike the parseInt calls.
                params.setTotal(jsonObject.get("total").getAsInt());
            }

            if (jsonObject.get("work_wel") != null) { //工单
                String work_wel = jsonObject.get("work_wel").toString();
                // parseInt on the raw text takes only unquoted integers; a quoted or decimal value
                // throws and ends parsing here.
                params.setWork_wel(Integer.parseInt(work_wel));
            }

            if (jsonObject.get("work_shut") != null) { //停电
                String work_shut = jsonObject.get("work_shut").toString();
                params.setWork_shut(Integer.parseInt(work_shut));
            }

            if (jsonObject.get("is_annoucement") != null) { //是否有未读公告
                String is_annoucement = jsonObject.get("is_annoucement").toString();
                params.setIs_annoucement(Integer.parseInt(is_annoucement));
            }

            if (jsonObject.get("work_fault") != null) { //故障
                params.setWork_fault(Integer.parseInt(jsonObject.get("work_fault").toString()));
            }


            //解析公告数据
            if (jsonObject.get("announcelist") != null) {
                // Notice items are always mapped to HomeNoticeListEntity, whatever clazz is.
                List mJsonList = JsonUtil.fromJsonList(jsonObject.get("announcelist").toString(), HomeNoticeListEntity.class);
                params.getDataListNotice().addAll(mJsonList);
            }
            if (jsonObject.get("weather") != null) { //天气情况
                // Weather is mapped to WeatherEntity and stored in the T-typed field through the
                // raw instance.
                params.setWeather(JsonUtil.fromJsonString(jsonObject.get("weather").toString(), WeatherEntity.class));
            }
        } catch (Exception e) {
            System.out.println("ResultData解析错误：" + e.toString());
        }

        return params;
    }
}
