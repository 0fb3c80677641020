/*
 * Stand-in backend, path App/Energyinfo: articles by type; a station's devices (their readings,
 * details and edits), alarms and equipment types.
 */
package com.velrolio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.velrolio.standin.StandInServer.find;
import static com.velrolio.standin.StandInServer.result;
import static com.velrolio.standin.StandInServer.signed;
import static com.velrolio.standin.StandInServer.table;
import static com.velrolio.standin.StandInServer.unsigned;

public class EnergyinfoApi {
    static final int ARTICLE_PAGE_SIZE = 20;
    static final int ALARM_PAGE_SIZE = 10;
    static final int DEVICE_PAGE_SIZE = 10;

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
}
