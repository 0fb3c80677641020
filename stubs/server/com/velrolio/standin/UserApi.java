/*
 * Stand-in backend, path App/User: the profile, name and avatar (uploads are kept and served
 * back at the paths answered), password change, feedback, the user's messages, the FAQ, the
 * shares, and the schools with their campuses.
 */
package com.velrolio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.velrolio.standin.StandInServer.find;
import static com.velrolio.standin.StandInServer.result;
import static com.velrolio.standin.StandInServer.signed;
import static com.velrolio.standin.StandInServer.table;
import static com.velrolio.standin.StandInServer.unsigned;

public class UserApi {
    static final int MESSAGE_PAGE_SIZE = 10;
    static final int SHARE_PAGE_SIZE = 10;

    private static String noUser() {
        return result(0, "用户不存在").toString();
    }

    public String userInfo(String sign, String loginID) {
        if (!signed("userInfo", sign, loginID)) return unsigned();
        JsonObject user = find("users", "id", loginID);
        if (user == null) return noUser();
        JsonObject reply = result(1, "");
        JsonObject profile = user.deepCopy();
        profile.remove("user_pass");
        reply.add("userinfo", profile);
        return reply.toString();
    }

    public String changeUserInfo(String sign, Map<String, String> info, String loginID) {
        if (!signed("changeUserInfo", sign, info, loginID)) return unsigned();
        JsonObject user = find("users", "id", loginID);
        if (user == null) return noUser();
        user.addProperty("user_nicename", info.get("real_name"));
        return result(1, "修改成功").toString();
    }

    public String uploadImgs(String sign, String loginID, int type, List<byte[]> images) {
        if (!signed("uploadImgs", sign, loginID, type)) return unsigned();
        if (find("users", "id", loginID) == null) return noUser();
        JsonArray urls = new JsonArray();
        synchronized (StandInServer.class) {
            for (byte[] image : images) {
                String path = "/data/upload/" + type + "/" + (StandInServer.files.size() + 1) + ".png";
                StandInServer.files.put(path.substring(1), image);
                urls.add(path);
            }
        }
        JsonObject reply = result(1, "上传成功");
        reply.add("urls", urls);
        return reply.toString();
    }

    public String saveAvatar(String sign, String loginID, String avatar) {
        if (!signed("saveAvatar", sign, loginID, avatar)) return unsigned();
        JsonObject user = find("users", "id", loginID);
        if (user == null) return noUser();
        if (!StandInServer.files.containsKey(avatar.replaceFirst("^/+", ""))) return result(0, "图片不存在").toString();
        user.addProperty("avatar", avatar);
        return result(1, "头像已更新").toString();
    }

    public String changePwd(String sign, String loginID, String oldPwd, String pwd, String confirm) {
        if (!signed("changePwd", sign, loginID, oldPwd, pwd, confirm)) return unsigned();
        JsonObject user = find("users", "id", loginID);
        if (user == null) return noUser();
        if (!user.get("user_pass").getAsString().equals(oldPwd)) return result(0, "旧密码错误").toString();
        if (!pwd.equals(confirm)) return result(0, "两次输入新密码不一致").toString();
        user.addProperty("user_pass", pwd);
        return result(1, "密码修改成功").toString();
    }

    public String feedback(String sign, String loginID, String content) {
        if (!signed("feedback", sign, loginID, content)) return unsigned();
        JsonObject user = find("users", "id", loginID);
        if (user == null) return noUser();
        JsonArray feedbacks = table("feedbacks");
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", String.valueOf(feedbacks.size() + 1));
        feedback.addProperty("school", "");
        feedback.addProperty("bid", "");
        feedback.add("people", user.get("user_nicename"));
        feedback.add("phone", user.get("mobile"));
        feedback.addProperty("content", content);
        feedback.addProperty("type", "意见反馈");
        feedback.addProperty("result", "");
        feedback.addProperty("people_do", "");
        feedback.addProperty("do_time", "");
        feedback.addProperty("feedback_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        feedbacks.add(feedback);
        return result(1, "感谢您的反馈").toString();
    }

    /**
     * The user's messages, newest first, page by page (0-based).
     */
    public String Mymessage(String sign, String loginID, int page) {
        if (!signed("Mymessage", sign, loginID, page)) return unsigned();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement row : table("messages")) {
            JsonObject message = row.getAsJsonObject();
            if (message.get("user_id").getAsString().equals(loginID)) {
                JsonObject item = new JsonObject();
                item.add("title", message.get("title"));
                item.add("add_time", message.get("add_time"));
                item.addProperty("url", StandInServer.base() + "notice/" + message.get("id").getAsString());
                mine.add(0, item);
            }
        }
        JsonObject reply = result(1, "");
        reply.add("list", StandInServer.page(mine, page, MESSAGE_PAGE_SIZE));
        return reply.toString();
    }

    /**
     * Called with no parameters and no sign; the answers go in the message.
     */
    public String commonProblem() {
        StringBuilder answers = new StringBuilder();
        for (JsonElement row : table("faq")) {
            answers.append(row.getAsJsonObject().get("q").getAsString()).append(row.getAsJsonObject().get("a").getAsString());
        }
        return result(1, answers.toString()).toString();
    }

    /**
     * Everyone's shares, newest first, ten a page; the page index comes as text.
     */
    public String ConditionList(String sign, String loginID, String page) {
        if (!signed("ConditionList", sign, loginID, page)) return unsigned();
        List<JsonObject> shares = new ArrayList<>();
        for (JsonElement row : table("shares")) {
            JsonObject share = row.getAsJsonObject().deepCopy();
            JsonObject user = find("users", "id", share.get("user_id").getAsString());
            share.addProperty("user_nicename", user == null ? "" : user.get("user_nicename").getAsString());
            shares.add(0, share);
        }
        JsonObject reply = result(1, "");
        reply.add("list", StandInServer.page(shares, Integer.parseInt(page), SHARE_PAGE_SIZE));
        return reply.toString();
    }

    /**
     * A new share: its text and the uploaded images' paths joined by ";".
     */
    public String ConditionPost(String sign, String loginID, String content, String imgs) {
        if (!signed("ConditionPost", sign, loginID, content, imgs)) return unsigned();
        if (find("users", "id", loginID) == null) return noUser();
        if (content.trim().isEmpty()) return result(0, "请输入分享内容").toString();
        JsonArray shares = table("shares");
        JsonObject share = new JsonObject();
        share.addProperty("id", String.valueOf(shares.size() + 1));
        share.addProperty("user_id", loginID);
        share.addProperty("content", content);
        share.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        JsonArray paths = new JsonArray();
        for (String img : imgs.split(";")) {
            if (!img.isEmpty()) paths.add(img);
        }
        share.add("imgs", paths);
        shares.add(share);
        return result(1, "发布成功").toString();
    }

    private static String schoolList(JsonArray schools) {
        JsonArray list = new JsonArray();
        for (JsonElement school : schools) {
            JsonObject item = new JsonObject();
            item.add("s_id", school.getAsJsonObject().get("s_id"));
            item.add("name", school.getAsJsonObject().get("name"));
            list.add(item);
        }
        JsonObject reply = result(1, "");
        reply.add("schoolList", list);
        return reply.toString();
    }

    public String investmentSchools(String sign, String loginID) {
        if (!signed("investmentSchools", sign, loginID)) return unsigned();
        return schoolList(table("schools"));
    }

    public String investmentSchoolDistricts(String sign, String loginID, String schoolId) {
        if (!signed("investmentSchoolDistricts", sign, loginID, schoolId)) return unsigned();
        JsonObject school = find("schools", "s_id", schoolId);
        if (school == null) return result(0, "学校不存在").toString();
        return schoolList(school.getAsJsonArray("campuses"));
    }
}
