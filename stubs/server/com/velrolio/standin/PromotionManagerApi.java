/*
 * Stand-in backend, path App/PromotionManager: the feedback users sent, its detail and its
 * handling; the top-up cards, notices, activities and users, newest first, paged.
 */
package com.velrolio.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.velrolio.standin.StandInServer.find;
import static com.velrolio.standin.StandInServer.result;
import static com.velrolio.standin.StandInServer.signed;
import static com.velrolio.standin.StandInServer.table;
import static com.velrolio.standin.StandInServer.unsigned;

public class PromotionManagerApi {

    /**
     * The feedback, newest feedback_time first, one page (0-based).
     */
    public String feedbackList(String sign, String loginID, int page, int size) {
        if (!signed("feedbackList", sign, loginID, page, size)) return unsigned();
        return list("feedbacks", "feedbackList", page, size, "feedback_time");
    }

    public String feedbackDetail(String sign, String loginID, String id) {
        if (!signed("feedbackDetail", sign, loginID, id)) return unsigned();
        JsonObject feedback = find("feedbacks", "id", id);
        if (feedback == null) return result(0, "反馈不存在").toString();
        JsonObject reply = result(1, "");
        reply.add("data", feedback);
        return reply.toString();
    }

    /**
     * Records the handling text, the handler and the time.
     */
    public String feedbackHandle(String sign, String loginID, String id, String content) {
        if (!signed("feedbackHandle", sign, loginID, id, content)) return unsigned();
        JsonObject feedback = find("feedbacks", "id", id);
        JsonObject user = find("users", "id", loginID);
        if (feedback == null || user == null) return result(0, "反馈不存在").toString();
        if (content.trim().isEmpty()) return result(0, "请输入处理结果").toString();
        feedback.addProperty("result", content);
        feedback.add("people_do", user.get("user_nicename"));
        feedback.addProperty("do_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        return result(1, "处理成功").toString();
    }

    private static String list(String table, String key, int page, int size) {
        return list(table, key, page, size, null);
    }

    /**
     * The rows last added first, or, given a time field, latest time first.
     */
    private static String list(String table, String key, int page, int size, String time) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            rows.add(0, row.getAsJsonObject());
        }
        if (time != null) {
            rows.sort(Comparator.comparing((JsonObject row) -> row.get(time).getAsString()).reversed());
        }
        JsonObject reply = result(1, "");
        reply.add(key, StandInServer.page(rows, page, size));
        return reply.toString();
    }

    public String rechargeableCard(String sign, String loginID, int page, int size) {
        if (!signed("rechargeableCard", sign, loginID, page, size)) return unsigned();
        return list("cards", "cardList", page, size);
    }

    public String noticeList(String sign, String loginID, int page, int size) {
        if (!signed("noticeList", sign, loginID, page, size)) return unsigned();
        return list("notices", "noticeList", page, size);
    }

    /**
     * Under "noticeList", the key ActivityListActivity reads.
     */
    public String activityList(String sign, String loginID, int page, int size) {
        if (!signed("activityList", sign, loginID, page, size)) return unsigned();
        return list("activities", "noticeList", page, size);
    }

    /**
     * The campus members as users: login, name and their school and campus.
     */
    public String userList(String sign, String loginID, int page, int size) {
        if (!signed("userList", sign, loginID, page, size)) return unsigned();
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement row : table("members")) {
            JsonObject member = row.getAsJsonObject();
            JsonObject user = new JsonObject();
            user.add("id", member.get("id"));
            user.add("user_login", member.get("login"));
            user.add("user_nicename", member.get("nickname"));
            user.add("mobile", member.get("login"));
            JsonObject school = find("schools", "s_id", member.get("school_id").getAsString());
            JsonObject campus = Campus.campus(school, member.get("campus_id").getAsString());
            if (campus != null) {
                user.addProperty("depart_name", school.get("name").getAsString() + campus.get("name").getAsString());
            }
            users.add(user);
        }
        JsonObject reply = result(1, "");
        reply.add("userList", StandInServer.page(users, page, size));
        return reply.toString();
    }
}
