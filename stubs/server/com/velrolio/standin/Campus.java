/*
 * Stand-in backend: what the campus-service methods share: the school and campus filters ("0" or
 * "" meaning none), the stand-in's business day (the seed's "today") and date ranges given as
 * day stamps in seconds ("0" meaning open).
 */
package com.velrolio.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.velrolio.standin.StandInServer.find;
import static com.velrolio.standin.StandInServer.table;

class Campus {

    static boolean none(String id) {
        return id == null || id.isEmpty() || "0".equals(id);
    }

    /**
     * The rows of the table at the school and campus (fields named as the table names them).
     */
    static List<JsonObject> rows(String table, String schoolField, String campusField, String schoolId, String campusId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : table(table)) {
            JsonObject row = element.getAsJsonObject();
            if ((none(schoolId) || schoolId.equals(row.get(schoolField).getAsString()))
                    && (none(campusId) || campusId.equals(row.get(campusField).getAsString()))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The school's campus of the id, or null. */
    static JsonObject campus(JsonObject school, String campusId) {
        for (JsonElement campus : school.getAsJsonArray("campuses")) {
            if (campus.getAsJsonObject().get("s_id").getAsString().equals(campusId)) return campus.getAsJsonObject();
        }
        return null;
    }

    /**
     * Adds the school's name and its campus's name to the item, as school_name and campus_name.
     */
    static void addNames(JsonObject item, String schoolId, String campusId) {
        JsonObject school = find("schools", "s_id", schoolId);
        JsonObject campus = campus(school, campusId);
        item.add("school_name", school.get("name"));
        if (campus != null) item.add("campus_name", campus.get("name"));
    }

    static Calendar today() {
        return parse(StandInServer.data.get("today").getAsString());
    }

    static Calendar parse(String day) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day.substring(0, 10)));
        } catch (ParseException e) {
            throw new IllegalArgumentException(day);
        }
        return calendar;
    }

    /** The stamp in seconds of a time "yyyy-MM-dd HH:mm". */
    static long stamp(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException(time);
        }
    }

    /** The day of a stamp in seconds. */
    static Calendar fromStamp(String seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(seconds) * 1000);
        return parse(format(calendar));
    }

    static String format(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /**
     * Whether the day ("yyyy-MM-dd…") lies between the stamps; "0" leaves that side open.
     */
    static boolean inRange(String day, String start, String end) {
        long time = parse(day).getTimeInMillis();
        return ("0".equals(start) || time >= Long.parseLong(start) * 1000 - 1000)
                && ("0".equals(end) || time <= Long.parseLong(end) * 1000);
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
