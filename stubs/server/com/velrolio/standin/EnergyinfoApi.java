/*
 * Stand-in backend, path App/Energyinfo: areas, stations (map, list with status counts, search,
 * overview figures), the home's notices or weather, articles by type; a station's devices (their
 * readings, details and edits), alarms and equipment types; its trends from its daily readings.
 */
package com.velrolio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.velrolio.standin.StandInServer.find;
import static com.velrolio.standin.StandInServer.result;
import static com.velrolio.standin.StandInServer.signed;
import static com.velrolio.standin.StandInServer.table;
import static com.velrolio.standin.StandInServer.unsigned;

public class EnergyinfoApi {
    static final int ARTICLE_PAGE_SIZE = 20;
    static final int ALARM_PAGE_SIZE = 10;
    static final int DEVICE_PAGE_SIZE = 10;
    static final int SEARCH_PAGE_SIZE = 10;
    static final String[] STATUS_NAMES = {"离线", "正常", "停机", "故障"};
    /** Codes whose daily values are amounts (summed over a period); the others are levels (averaged). */
    static final List<String> AMOUNTS = Arrays.asList("KWH", "GJ", "XQ", "XS");
    static final int LAST_DAYS = 7;

    /**
     * The articles of one type, twenty a page (0-based); each links to its page.
     */
    public String getTypeArticle(String sign, String loginID, String type, int page) {
        if (!signed("getTypeArticle", sign, loginID, type, page)) return unsigned();
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement row : table("articles")) {
            JsonObject article = row.getAsJsonObject();
            if (article.get("type").getAsString().equals(type)) {
                JsonObject item = new JsonObject();
                item.add("title", article.get("title"));
                item.add("add_time", article.get("add_time"));
                item.addProperty("url", StandInServer.base() + "article/" + article.get("id").getAsString());
                articles.add(item);
            }
        }
        JsonObject reply = result(1, "");
        reply.add("list", StandInServer.page(articles, page, ARTICLE_PAGE_SIZE));
        return reply.toString();
    }

    private static List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            if (row.getAsJsonObject().get(field).getAsString().equals(value)) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /**
     * The station's devices with their status and latest readings.
     */
    public String operationMonitoring(String sign, String loginID, String stationId) {
        if (!signed("operationMonitoring", sign, loginID, stationId)) return unsigned();
        JsonArray devices = new JsonArray();
        for (JsonObject device : rows("devices", "station_id", stationId)) {
            JsonObject item = new JsonObject();
            item.add("equipment_id", device.get("id"));
            item.add("equipment_name", device.get("equipment_name"));
            item.add("equipment_status", device.get("status"));
            item.addProperty("equipment_status_name", "1".equals(device.get("status").getAsString()) ? "运行" : "停止");
            JsonArray params = new JsonArray();
            for (JsonElement reading : device.getAsJsonArray("readings")) {
                JsonObject param = reading.getAsJsonObject().deepCopy();
                param.addProperty("station_id", stationId);
                params.add(param);
            }
            item.add("equipment_params", params);
            devices.add(item);
        }
        JsonObject reply = result(1, "");
        reply.add("object_params", devices);
        return reply.toString();
    }

    /**
     * The station's alarms, newest first, ten a page (0-based).
     */
    public String GetAlert(String sign, String loginID, String stationId, int page) {
        if (!signed("GetAlert", sign, loginID, stationId, page)) return unsigned();
        List<JsonObject> alarms = rows("alarms", "station_id", stationId);
        Collections.reverse(alarms);
        JsonObject reply = result(1, "");
        reply.add("list", StandInServer.page(alarms, page, ALARM_PAGE_SIZE));
        return reply.toString();
    }

    /**
     * The station's devices, ten a page (0-based); else_params goes out as JSON text.
     */
    public String stationEquipDetails(String sign, String loginID, String stationId, int page) {
        if (!signed("stationEquipDetails", sign, loginID, stationId, page)) return unsigned();
        List<JsonObject> devices = new ArrayList<>();
        for (JsonObject device : rows("devices", "station_id", stationId)) {
            JsonObject item = device.deepCopy();
            item.remove("readings");
            item.addProperty("else_params", device.get("else_params").toString());
            JsonObject type = find("equipment_types", "id", device.get("equipment_type_id").getAsString());
            item.addProperty("equipment_type_name", type == null ? "" : type.get("type_name").getAsString());
            devices.add(item);
        }
        JsonObject reply = result(1, "");
        reply.add("list", StandInServer.page(devices, page, DEVICE_PAGE_SIZE));
        return reply.toString();
    }

    public String getEquipmentType(String sign, String loginID) {
        if (!signed("getEquipmentType", sign, loginID)) return unsigned();
        JsonObject reply = result(1, "");
        reply.add("list", table("equipment_types"));
        return reply.toString();
    }

    /**
     * Updates the device with that id, or adds one to the station when the id is empty. others is
     * a JSON object of the parameter rows (or ""), imgs the photo paths joined by ";".
     */
    public String addEquipment(String sign, String loginID, String id, String stationId, String typeId, String typeName,
                               String name, String others, String imgs) {
        if (!signed("addEquipment", sign, loginID, id, stationId, typeId, typeName, name, others, imgs)) return unsigned();
        if (name.trim().isEmpty()) return result(0, "请输入设备名称").toString();
        if (find("equipment_types", "id", typeId) == null) return result(0, "设备类型不存在").toString();
        JsonObject device;
        if (id == null || id.isEmpty()) {
            if (find("stations", "id", stationId) == null) return result(0, "站点不存在").toString();
            device = new JsonObject();
            device.addProperty("id", String.valueOf(table("devices").size() + 1));
            device.addProperty("station_id", stationId);
            device.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            device.addProperty("status", "1");
            device.add("readings", new JsonArray());
            table("devices").add(device);
        } else {
            device = find("devices", "id", id);
            if (device == null) return result(0, "设备不存在").toString();
        }
        device.addProperty("equipment_type_id", typeId);
        device.addProperty("equipment_name", name);
        device.add("else_params", others.isEmpty() ? new JsonObject() : JsonParser.parseString(others));
        device.addProperty("upgrade_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        JsonArray paths = new JsonArray();
        for (String img : imgs.split(";")) {
            if (!img.isEmpty()) paths.add(img);
        }
        device.add("imgs", paths);
        return result(1, "保存成功").toString();
    }

    public String arealist(String sign, String loginID) {
        if (!signed("arealist", sign, loginID)) return unsigned();
        JsonObject reply = result(1, "");
        reply.add("list", table("areas"));
        return reply.toString();
    }

    /**
     * The notices the user hasn't read (is_annoucement 1), else the weather.
     */
    public String noticeOrWeather(String sign, String loginID) {
        if (!signed("noticeOrWeather", sign, loginID)) return unsigned();
        JsonArray unread = new JsonArray();
        for (JsonElement row : table("notices")) {
            JsonObject notice = row.getAsJsonObject();
            if (!notice.getAsJsonArray("read_by").contains(new JsonPrimitive(loginID))) {
                JsonObject item = new JsonObject();
                item.add("title", notice.get("title"));
                item.addProperty("url", StandInServer.base() + "announce/" + notice.get("id").getAsString());
                unread.add(item);
            }
        }
        JsonObject reply = result(1, "");
        reply.addProperty("is_annoucement", unread.size() > 0 ? 1 : 0);
        if (unread.size() > 0) {
            reply.add("announcelist", unread);
        } else {
            reply.add("weather", StandInServer.data.get("weather"));
        }
        return reply.toString();
    }

    /**
     * A station as the lists and the map show it.
     */
    private static JsonObject station(JsonObject station) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "station_name", "lat", "lng", "support_area", "station_status", "out_water_t", "in_water_t", "heat", "v_status"}) {
            item.add(key, station.get(key));
        }
        item.addProperty("station_status_name", STATUS_NAMES[station.get("v_status").getAsInt()]);
        return item;
    }

    /**
     * The stations of the area; an empty area id means every area.
     */
    private static List<JsonObject> stations(String areaId) {
        List<JsonObject> stations = new ArrayList<>();
        for (JsonElement row : table("stations")) {
            if (areaId == null || areaId.isEmpty() || row.getAsJsonObject().get("area_id").getAsString().equals(areaId)) {
                stations.add(station(row.getAsJsonObject()));
            }
        }
        return stations;
    }

    private static String stationList(List<JsonObject> stations) {
        if (stations.isEmpty()) return result(0, "该区域站点为空").toString();
        JsonObject reply = result(1, "");
        JsonArray list = new JsonArray();
        int[] counts = new int[STATUS_NAMES.length];
        for (JsonObject station : stations) {
            list.add(station);
            counts[station.get("v_status").getAsInt()]++;
        }
        reply.add("list", list);
        reply.addProperty("work_wel", counts[1]);
        reply.addProperty("work_shut", counts[2]);
        reply.addProperty("work_fault", counts[3]);
        return reply.toString();
    }

    public String stationMap(String sign, String loginID, String areaId) {
        if (!signed("stationMap", sign, loginID, areaId)) return unsigned();
        return stationList(stations(areaId));
    }

    /**
     * The area's stations with the counts of each status: work_wel 1, work_shut 2, work_fault 3.
     */
    public String stationListInfo(String sign, String loginID, String areaId) {
        if (!signed("stationListInfo", sign, loginID, areaId)) return unsigned();
        return stationList(stations(areaId));
    }

    /**
     * The stations whose name holds the word, ten a page (0-based).
     */
    public String stationSearch(String sign, String loginID, String word, int page) {
        if (!signed("stationSearch", sign, loginID, word, page)) return unsigned();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject station : stations("")) {
            if (station.get("station_name").getAsString().contains(word)) {
                found.add(station);
            }
        }
        JsonObject reply = result(1, found.isEmpty() ? "没有找到相关站点" : "");
        reply.add("list", StandInServer.page(found, page, SEARCH_PAGE_SIZE));
        return reply.toString();
    }

    /**
     * A station's overview figures and introduction.
     */
    public String Sumenergy(String sign, String loginID, String stationId) {
        if (!signed("Sumenergy", sign, loginID, stationId)) return unsigned();
        JsonObject station = find("stations", "id", stationId);
        if (station == null) return result(0, "站点不存在").toString();
        JsonObject info = new JsonObject();
        for (String key : new String[]{"station_name", "total_electricity", "total_heat", "total_gas", "total_water", "classic_temper", "descrip"}) {
            info.add(key, station.get(key));
        }
        JsonObject reply = result(1, "");
        reply.add("info", info);
        return reply.toString();
    }

    /**
     * The station's values of each code, by day (tab 1), month (2) or year (3): amounts summed,
     * levels averaged. start and end are day stamps in seconds, or both "0": then tab 1 covers
     * the last seven days with readings, tabs 2 and 3 all of them.
     */
    private static Map<String, List<JsonObject>> trend(String stationId, String codes, String start, String end, String tab) {
        JsonObject daily = find("stations", "id", stationId).getAsJsonObject("daily");
        Calendar day = Calendar.getInstance();
        try {
            day.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(daily.get("first_day").getAsString()));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        String pattern = "1".equals(tab) ? "yyyy-MM-dd" : "2".equals(tab) ? "yyyy-MM" : "yyyy";
        int days = daily.getAsJsonArray("TG").size();
        boolean all = "0".equals(start) && "0".equals(end);
        long from = all ? Long.MIN_VALUE : Long.parseLong(start) * 1000, to = all ? Long.MAX_VALUE : Long.parseLong(end) * 1000;
        int first = all && "1".equals(tab) ? days - LAST_DAYS : 0;
        Map<String, List<JsonObject>> trend = new LinkedHashMap<>();
        for (String code : codes.split(",")) {
            JsonArray values = daily.getAsJsonArray(code);
            if (values == null) continue;
            Map<String, double[]> groups = new LinkedHashMap<>();
            Calendar d = (Calendar) day.clone();
            for (int i = 0; i < days; i++, d.add(Calendar.DAY_OF_MONTH, 1)) {
                if (i < first || d.getTimeInMillis() < from || d.getTimeInMillis() > to) continue;
                String group = new SimpleDateFormat(pattern).format(d.getTime());
                double[] sumCount = groups.computeIfAbsent(group, k -> new double[2]);
                sumCount[0] += values.get(i).getAsDouble();
                sumCount[1]++;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, double[]> group : groups.entrySet()) {
                double value = AMOUNTS.contains(code) ? group.getValue()[0] : group.getValue()[0] / group.getValue()[1];
                JsonObject row = new JsonObject();
                row.addProperty("object_name", code);
                row.addProperty("group_date", group.getKey());
                row.addProperty("object_val", String.format(Locale.US, "%.2f", value));
                rows.add(row);
            }
            trend.put(code, rows);
        }
        return trend;
    }

    private static boolean unknownStation(String stationId) {
        JsonObject station = find("stations", "id", stationId);
        return station == null || station.get("daily") == null;
    }

    /**
     * Each asked code's values by period, as an object keyed by code.
     */
    public String dayDataTrend(String sign, String loginID, String stationId, String codes, String start, String end, String tab) {
        if (!signed("dayDataTrend", sign, loginID, stationId, codes, start, end, tab)) return unsigned();
        if (unknownStation(stationId)) return result(0, "该站点暂无数据").toString();
        JsonObject data = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> series : trend(stationId, codes, start, end, tab).entrySet()) {
            JsonArray rows = new JsonArray();
            series.getValue().forEach(rows::add);
            data.add(series.getKey(), rows);
        }
        JsonObject reply = result(1, "");
        reply.add("data", data);
        return reply.toString();
    }

    /**
     * The same values as rows, one series after another.
     */
    public String variousDataTrend(String sign, String loginID, String stationId, String codes, String start, String end, String tab) {
        if (!signed("variousDataTrend", sign, loginID, stationId, codes, start, end, tab)) return unsigned();
        if (unknownStation(stationId)) return result(0, "该站点暂无数据").toString();
        JsonArray rows = new JsonArray();
        for (List<JsonObject> series : trend(stationId, codes, start, end, tab).values()) {
            series.forEach(rows::add);
        }
        JsonObject reply = result(1, "");
        reply.add("data", rows);
        return reply.toString();
    }

    /**
     * A code's running total by period (amounts), or its values (levels).
     */
    public String cumulantTrend(String sign, String loginID, String stationId, String code, String start, String end, String tab) {
        if (!signed("cumulantTrend", sign, loginID, stationId, code, start, end, tab)) return unsigned();
        if (unknownStation(stationId)) return result(0, "该站点暂无数据").toString();
        JsonArray rows = new JsonArray();
        double total = 0;
        for (List<JsonObject> series : trend(stationId, code, start, end, tab).values()) {
            for (JsonObject row : series) {
                if (AMOUNTS.contains(code)) {
                    total += row.get("object_val").getAsDouble();
                    row.addProperty("object_val", String.format(Locale.US, "%.2f", total));
                }
                rows.add(row);
            }
        }
        JsonObject reply = result(1, "");
        reply.add("data", rows);
        return reply.toString();
    }
}
