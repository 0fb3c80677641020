/*
 * Stand-in backend, path App/User: the profile, name and avatar (uploads are kept and served
 * back at the paths answered), password change, feedback and the user's messages.
 */
package com.velrolio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static com.velrolio.standin.StandInServer.find;
import static com.velrolio.standin.StandInServer.result;
import static com.velrolio.standin.StandInServer.signed;
import static com.velrolio.standin.StandInServer.table;
import static com.velrolio.standin.StandInServer.unsigned;

public class UserApi {
    static final int MESSAGE_PAGE_SIZE = 10;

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
                String path = "data/upload/" + type + "/" + (StandInServer.files.size() + 1) + ".png";
                StandInServer.files.put(path, image);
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
        if (!StandInServer.files.containsKey(avatar)) return result(0, "图片不存在").toString();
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
        if (find("users", "id", loginID) == null) return noUser();
        JsonArray feedbacks = table("feedbacks");
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", String.valueOf(feedbacks.size() + 1));
        feedback.addProperty("user_id", loginID);
        feedback.addProperty("content", content);
        feedbacks.add(feedback);
        return result(1, "感谢您的反馈").toString();
    }

    /**
     * The user's messages, newest first, page by page (0-based).
     */
    public String Mymessage(String sign, String loginID, int page) {
        if (!signed("Mymessage", sign, loginID, page)) return unsigned();
        JsonArray mine = new JsonArray();
        for (JsonElement row : table("messages")) {
            if (row.getAsJsonObject().get("user_id").getAsString().equals(loginID)) {
                mine.add(row);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1 - page * MESSAGE_PAGE_SIZE; i >= 0 && list.size() < MESSAGE_PAGE_SIZE; i--) {
            JsonObject message = mine.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("title", message.get("title"));
            item.add("add_time", message.get("add_time"));
            item.addProperty("url", StandInServer.base() + "notice/" + message.get("id").getAsString());
            list.add(item);
        }
        JsonObject reply = result(1, "");
        reply.add("list", list);
        return reply.toString();
    }
}
