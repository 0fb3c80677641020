/*
 * Stand-in backend, path App/Capital: a service type's order figures by period, its order flow by
 * month, and the money overview.
 */
package com.velrolio.standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    /**
     * The type's done orders in the range by month, newest first, one page (0-based) at a time,
     * and their totals.
     */
    public String orderFlowStatistics(String sign, String loginID, String type, String schoolId, String campusId,
                                      String start, String end, int page, String size) {
        if (!signed("orderFlowStatistics", sign, loginID, type, schoolId, campusId, start, end, page, size)) return unsigned();
        Map<String, double[]> months = new LinkedHashMap<>();
        double count = 0, amount = 0;
        for (JsonObject order : OrderApi.orders(type, schoolId, campusId, start, end)) {
            if (!"2".equals(order.get("status").getAsString())) continue;
            double[] month = months.computeIfAbsent(order.get("created").getAsString().substring(0, 7), k -> new double[2]);
            month[0]++;
            month[1] += order.get("payable").getAsDouble();
            count++;
            amount += order.get("payable").getAsDouble();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> month : months.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("month", month.getKey());
            row.addProperty("order_num", String.valueOf((int) month.getValue()[0]));
            row.addProperty("order_amount", Campus.money(month.getValue()[1]));
            rows.add(row);
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("order_num", String.valueOf((int) count));
        totals.addProperty("order_amount", Campus.money(amount));
        JsonObject reply = result(1, "");
        reply.add("data", totals);
        reply.add("monthData", StandInServer.page(rows, page, Integer.parseInt(size)));
        return reply.toString();
    }

    private static double sum(List<JsonObject> rows, String field) {
        double sum = 0;
        for (JsonObject row : rows) {
            sum += row.get(field).getAsDouble();
        }
        return sum;
    }

    /**
     * At the school and campus: the members' balances and deposits, the type's done orders paid
     * from each account, recharges and gifts, balance refunds done, and the member count.
     */
    public String dataStatisticsOverview(String sign, String loginID, String type, String schoolId, String campusId, String start, String end) {
        if (!signed("dataStatisticsOverview", sign, loginID, type, schoolId, campusId, start, end)) return unsigned();
        List<JsonObject> members = Campus.rows("members", "school_id", "campus_id", schoolId, campusId);
        double account = 0, subAccount = 0;
        for (JsonObject order : OrderApi.orders(type, schoolId, campusId, start, end)) {
            if ("2".equals(order.get("status").getAsString())) {
                if ("account".equals(order.get("pay_from").getAsString())) account += order.get("payable").getAsDouble();
                else subAccount += order.get("payable").getAsDouble();
            }
        }
        List<JsonObject> recharges = Campus.rows("recharges", "s_id", "campus", schoolId, campusId);
        double refunded = 0;
        for (JsonObject refund : Campus.rows("balance_refunds", "s_id", "campus", schoolId, campusId)) {
            if ("2".equals(refund.get("status").getAsString())) refunded += refund.get("refund").getAsDouble();
        }
        JsonObject data = new JsonObject();
        data.add("balanceAccountInfo", object("account", Campus.money(sum(members, "account")), "sub_account", Campus.money(sum(members, "sub_account")),
                "deposit", Campus.money(sum(Campus.rows("deposits", "s_id", "campus", schoolId, campusId), "recharge"))));
        data.add("consumeAccountInfo", object("account", Campus.money(account), "sub_account", Campus.money(subAccount)));
        data.add("back", object("recharge", Campus.money(sum(recharges, "recharge")), "give", Campus.money(sum(recharges, "give"))));
        data.add("refund", object("refund", Campus.money(refunded)));
        data.add("registerVipInfo", object("vipnum", String.valueOf(members.size())));
        JsonObject reply = result(1, "");
        reply.add("data", data);
        return reply.toString();
    }

    private static JsonObject object(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }
}
