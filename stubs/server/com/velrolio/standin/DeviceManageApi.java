/*
 * Stand-in backend, path App/DeviceManage: the user's projects (school campuses), their service
 * locations by type, a location's detail and its edit.
 */
package com.velrolio.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.velrolio.standin.StandInServer.find;
import static com.velrolio.standin.StandInServer.result;
import static com.velrolio.standin.StandInServer.signed;
import static com.velrolio.standin.StandInServer.table;
import static com.velrolio.standin.StandInServer.unsigned;

public class DeviceManageApi {

    private static List<JsonObject> locations(String type, String schoolId, String campusId) {
        List<JsonObject> locations = new ArrayList<>();
        for (JsonObject location : Campus.rows("locations", "school_id", "campus_id", schoolId, campusId)) {
            if (type == null || type.equals(location.get("type").getAsString())) locations.add(location);
        }
        return locations;
    }

    /**
     * The user's projects with their schools' and campuses' names and their location count.
     */
    public String getInvestorSchools(String sign, String loginID, int page, int size) {
        if (!signed("getInvestorSchools", sign, loginID, page, size)) return unsigned();
        List<JsonObject> projects = new ArrayList<>();
        for (JsonElement row : table("projects")) {
            JsonObject project = row.getAsJsonObject();
            if (!project.get("user_id").getAsString().equals(loginID)) continue;
            String schoolId = project.get("pid").getAsString(), campusId = project.get("s_id").getAsString();
            JsonObject item = project.deepCopy();
            item.remove("user_id");
            Campus.addNames(item, schoolId, campusId);
            item.addProperty("bathroom_num", String.valueOf(locations(null, schoolId, campusId).size()));
            projects.add(item);
        }
        JsonObject reply = result(1, "");
        reply.add("data", StandInServer.page(projects, page, size));
        return reply.toString();
    }

    private static JsonObject item(JsonObject location) {
        JsonObject item = location.deepCopy();
        Campus.addNames(item, location.get("school_id").getAsString(), location.get("campus_id").getAsString());
        return item;
    }

    public String getLocationsByType(String sign, String loginID, String type, String schoolId, String campusId, int page, int size) {
        if (!signed("getLocationsByType", sign, loginID, type, schoolId, campusId, page, size)) return unsigned();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject location : locations(type, schoolId, campusId)) {
            items.add(item(location));
        }
        JsonObject reply = result(1, "");
        reply.add("data", StandInServer.page(items, page, size));
        return reply.toString();
    }

    public String locationDetail(String sign, String loginID, String type, String schoolId, String campusId, String locationId) {
        if (!signed("locationDetail", sign, loginID, type, schoolId, campusId, locationId)) return unsigned();
        JsonObject location = find("locations", "b_id", locationId);
        if (location == null || !location.get("type").getAsString().equals(type)) return result(0, "位置不存在").toString();
        JsonObject reply = result(1, "");
        reply.add("data", item(location));
        return reply.toString();
    }

    /**
     * The form as the screen sends it: its keys, with the building under "buildinge" and the
     * hours as start_hours and end_hours.
     */
    public String changeLocationInfo(String sign, String loginID, String type, String locationId, Map<String, String> form) {
        if (!signed("changeLocationInfo", sign, loginID, type, locationId, form)) return unsigned();
        JsonObject location = find("locations", "b_id", locationId);
        if (location == null || !location.get("type").getAsString().equals(type)) return result(0, "位置不存在").toString();
        if (form.get("name") == null || form.get("name").trim().isEmpty()) return result(0, "请输入位置").toString();
        for (String key : new String[]{"name", "sex", "floor", "seat", "sort", "stop", "stops", "status"}) {
            location.addProperty(key, form.get(key));
        }
        location.addProperty("building", form.get("buildinge"));
        location.addProperty("office_hours", form.get("start_hours") + "-" + form.get("end_hours"));
        return result(1, "保存成功").toString();
    }
}
