/*
 * Stand-in backend, path App/ShowIndex: the campus statistics home: registrations, orders,
 * consumption and deposits, for the day and for the range, and their daily trend.
 */
package com.velrolio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;

import static com.velrolio.standin.StandInServer.result;
import static com.velrolio.standin.StandInServer.signed;
import static com.velrolio.standin.StandInServer.unsigned;

public class ShowIndexApi {
    static final int LAST_DAYS = 7;

    /**
     * The figure of a type on the days the filter lets through: 1 registrations, 2 orders (not
     * cancelled), 3 consumption (paid for done orders), 4 deposits.
     */
    private static double figure(String type, String schoolId, String campusId, String day, String start, String end) {
        double figure = 0;
        if ("1".equals(type)) {
            for (JsonObject member : Campus.rows("members", "school_id", "campus_id", schoolId, campusId)) {
                if (counts(member.get("reg_time").getAsString(), day, start, end)) figure++;
            }
        } else if ("4".equals(type)) {
            for (JsonObject deposit : Campus.rows("deposits", "s_id", "campus", schoolId, campusId)) {
                if (counts(deposit.get("created").getAsString(), day, start, end)) figure += deposit.get("recharge").getAsDouble();
            }
        } else {
            for (JsonObject order : Campus.rows("orders", "school_id", "campus_id", schoolId, campusId)) {
                String status = order.get("status").getAsString();
                if (!counts(order.get("created").getAsString(), day, start, end)) continue;
                if ("2".equals(type) && !"3".equals(status)) figure++;
                if ("3".equals(type) && "2".equals(status)) figure += order.get("payable").getAsDouble();
            }
        }
        return figure;
    }

    /** On that day when one is given, else within the range. */
    private static boolean counts(String time, String day, String start, String end) {
        return day != null ? time.startsWith(day) : Campus.inRange(time, start, end);
    }

    private static String text(String type, double figure) {
        return "3".equals(type) || "4".equals(type) ? Campus.money(figure) : String.valueOf((int) figure);
    }

    public String routineStatisticsInfo(String sign, String loginID, String schoolId, String campusId, String start, String end) {
        if (!signed("routineStatisticsInfo", sign, loginID, schoolId, campusId, start, end)) return unsigned();
        String today = Campus.format(Campus.today());
        String[][] keys = {{"1", "reg_num"}, {"2", "order_num"}, {"3", "consume_account"}, {"4", "deposit_account"}};
        JsonObject data = new JsonObject();
        for (String[] key : keys) {
            data.addProperty("today_" + key[1], text(key[0], figure(key[0], schoolId, campusId, today, start, end)));
            data.addProperty("all_" + key[1], text(key[0], figure(key[0], schoolId, campusId, null, start, end)));
        }
        JsonObject reply = result(1, "");
        reply.add("data", data);
        return reply.toString();
    }

    /**
     * A type's daily points over the range (no range: the last seven days), the business day's
     * figure and the range's total.
     */
    public String routineStatisticalTrend(String sign, String loginID, String type, String schoolId, String campusId, String start, String end) {
        if (!signed("routineStatisticalTrend", sign, loginID, type, schoolId, campusId, start, end)) return unsigned();
        Calendar last = "0".equals(end) ? Campus.today() : Campus.fromStamp(end);
        Calendar day = (Calendar) last.clone();
        if ("0".equals(start)) {
            day.add(Calendar.DAY_OF_MONTH, 1 - LAST_DAYS);
        } else {
            day = Campus.fromStamp(start);
        }
        JsonArray points = new JsonArray();
        for (; !day.after(last); day.add(Calendar.DAY_OF_MONTH, 1)) {
            JsonObject point = new JsonObject();
            point.addProperty("time", Campus.format(day).substring(5));
            point.addProperty("totalheat", text(type, figure(type, schoolId, campusId, Campus.format(day), start, end)));
            points.add(point);
        }
        JsonObject reply = result(1, "");
        reply.addProperty("day_account", text(type, figure(type, schoolId, campusId, Campus.format(Campus.today()), start, end)));
        reply.addProperty("total_account", text(type, figure(type, schoolId, campusId, null, start, end)));
        reply.add("data", points);
        return reply.toString();
    }
}
