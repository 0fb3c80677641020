/*
 * Stand-in backend, path App/Capital: order figures of a service type by period.
 */
package com.velrolio.standin;

import com.google.gson.JsonObject;

import java.util.Calendar;

import static com.velrolio.standin.StandInServer.result;
import static com.velrolio.standin.StandInServer.signed;
import static com.velrolio.standin.StandInServer.unsigned;

public class CapitalApi {

    /**
     * The count, paid sum and average of the type's orders (not cancelled) created from one day to
     * another, both "yyyy-MM-dd" and included.
     */
    private static JsonObject period(String type, String schoolId, String campusId, Calendar from, Calendar to) {
        int count = 0;
        double paid = 0;
        for (JsonObject order : Campus.rows("orders", "school_id", "campus_id", schoolId, campusId)) {
            Calendar day = Campus.parse(order.get("created").getAsString());
            if (type.equals(order.get("type").getAsString()) && !"3".equals(order.get("status").getAsString())
                    && !day.before(from) && !day.after(to)) {
                count++;
                paid += order.get("payable").getAsDouble();
            }
        }
        JsonObject figures = new JsonObject();
        figures.addProperty("order_number", String.valueOf(count));
        figures.addProperty("payable", Campus.money(paid));
        figures.addProperty("average_order_price", Campus.money(count == 0 ? 0 : paid / count));
        return figures;
    }

    /**
     * Today (the business day), yesterday, the last seven days and the business day's month.
     */
    public String orderDataStatistics(String sign, String loginID, String type, String schoolId, String campusId) {
        if (!signed("orderDataStatistics", sign, loginID, type, schoolId, campusId)) return unsigned();
        Calendar today = Campus.today();
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar weekStart = (Calendar) today.clone();
        weekStart.add(Calendar.DAY_OF_MONTH, -6);
        Calendar monthStart = (Calendar) today.clone();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        JsonObject data = new JsonObject();
        data.add("today", period(type, schoolId, campusId, today, today));
        data.add("yesterday", period(type, schoolId, campusId, yesterday, yesterday));
        data.add("week", period(type, schoolId, campusId, weekStart, today));
        data.add("month", period(type, schoolId, campusId, monthStart, today));
        JsonObject reply = result(1, "");
        reply.add("data", data);
        return reply.toString();
    }
}
