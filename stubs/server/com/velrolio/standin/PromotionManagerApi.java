/*
 * Stand-in backend, path App/PromotionManager: the feedback users sent, its detail and its
 * handling.
 */
package com.velrolio.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
     * The feedback, newest first, one page (0-based).
     */
    public String feedbackList(String sign, String loginID, int page, int size) {
        if (!signed("feedbackList", sign, loginID, page, size)) return unsigned();
        List<JsonObject> feedbacks = new ArrayList<>();
        for (JsonElement row : table("feedbacks")) {
            feedbacks.add(0, row.getAsJsonObject());
        }
        JsonObject reply = result(1, "");
        reply.add("feedbackList", StandInServer.page(feedbacks, page, size));
        return reply.toString();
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
}
