/*
 * Stand-in backend, path App/Order: the orders of a service type by status, their counts, and an
 * order's detail.
 */
package com.velrolio.standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.velrolio.standin.StandInServer.find;
import static com.velrolio.standin.StandInServer.result;
import static com.velrolio.standin.StandInServer.signed;
import static com.velrolio.standin.StandInServer.unsigned;

public class OrderApi {
    static final String[] STATUS_NAMES = {"", "待支付", "已完成", "已取消"};

    /**
     * The type's orders at the school and campus created in the range, newest first.
     */
    static List<JsonObject> orders(String type, String schoolId, String campusId, String start, String end) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : Campus.rows("orders", "school_id", "campus_id", schoolId, campusId)) {
            if (type.equals(order.get("type").getAsString()) && Campus.inRange(order.get("created").getAsString(), start, end)) {
                orders.add(order);
            }
        }
        Collections.reverse(orders);
        return orders;
    }

    /**
     * An order as the app shows it; the service times go out as stamps in seconds.
     */
    static JsonObject item(JsonObject order) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"order_id", "order_number", "created", "phone", "total_price", "payable", "bathroom_name"}) {
            item.add(key, order.get(key));
        }
        int status = order.get("status").getAsInt();
        item.addProperty("status_name", STATUS_NAMES[status]);
        item.addProperty("pay_status_name", status == 2 ? "已支付" : "未支付");
        long start = Campus.stamp(order.get("created").getAsString());
        item.addProperty("start_service", String.valueOf(start));
        item.addProperty("end_service", String.valueOf(start + order.get("service_seconds").getAsLong()));
        item.addProperty("total_time", order.get("service_seconds").getAsString());
        item.addProperty("d_time", order.get("billed_seconds").getAsString());
        Campus.addNames(item, order.get("school_id").getAsString(), order.get("campus_id").getAsString());
        return item;
    }

    /**
     * One page (0-based) of the orders of a status ("0" all, "1" unpaid, "2" done, "3" cancelled).
     */
    public String orderListByStatus(String sign, String loginID, String type, String schoolId, String campusId,
                                    String start, String end, String status, int page, String size) {
        if (!signed("orderListByStatus", sign, loginID, type, schoolId, campusId, start, end, status, page, size)) return unsigned();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject order : orders(type, schoolId, campusId, start, end)) {
            if ("0".equals(status) || status.equals(order.get("status").getAsString())) {
                items.add(item(order));
            }
        }
        JsonObject reply = result(1, "");
        reply.add("data", StandInServer.page(items, page, Integer.parseInt(size)));
        return reply.toString();
    }

    public String orderStatisticsByStatus(String sign, String loginID, String type, String schoolId, String campusId, String start, String end) {
        if (!signed("orderStatisticsByStatus", sign, loginID, type, schoolId, campusId, start, end)) return unsigned();
        int[] counts = new int[STATUS_NAMES.length];
        List<JsonObject> orders = orders(type, schoolId, campusId, start, end);
        for (JsonObject order : orders) {
            counts[order.get("status").getAsInt()]++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("waitPay", String.valueOf(counts[1]));
        data.addProperty("completed", String.valueOf(counts[2]));
        data.addProperty("canceled", String.valueOf(counts[3]));
        data.addProperty("total", String.valueOf(orders.size()));
        JsonObject reply = result(1, "");
        reply.add("data", data);
        return reply.toString();
    }

    public String orderDetail(String sign, String loginID, String type, String orderId) {
        if (!signed("orderDetail", sign, loginID, type, orderId)) return unsigned();
        JsonObject order = find("orders", "order_id", orderId);
        if (order == null || !order.get("type").getAsString().equals(type)) return result(0, "订单不存在").toString();
        JsonObject reply = result(1, "");
        reply.add("data", item(order));
        return reply.toString();
    }
}
