/*
 * Stand-in backend, path App/Common: login by password or SMS code, the SMS gateway (codes are
 * made here, kept per phone and expire on use) and the password reset.
 */
package com.velrolio.standin;

import com.google.gson.JsonObject;

import java.util.Random;

import static com.velrolio.standin.StandInServer.find;
import static com.velrolio.standin.StandInServer.result;
import static com.velrolio.standin.StandInServer.signed;
import static com.velrolio.standin.StandInServer.smsCodes;
import static com.velrolio.standin.StandInServer.unsigned;

public class CommonApi {
    private final Random random = new Random();

    public String loginByPwd(String sign, String account, String pwd) {
        if (!signed("loginByPwd", sign, account, pwd)) return unsigned();
        JsonObject user = find("users", "user_login", account);
        if (user == null) user = find("users", "mobile", account);
        if (user == null || !user.get("user_pass").getAsString().equals(pwd)) {
            return result(0, "账号或密码错误").toString();
        }
        JsonObject reply = result(1, "登录成功");
        reply.add("userinfo", profile(user));
        return reply.toString();
    }

    public String loginBySmsCode(String sign, String mobile, String code) {
        if (!signed("loginBySmsCode", sign, mobile, code)) return unsigned();
        JsonObject user = find("users", "mobile", mobile);
        if (user == null) return result(0, "该手机号未注册").toString();
        if (!useCode(mobile, code)) return result(0, "验证码错误").toString();
        JsonObject reply = result(1, "登录成功");
        reply.add("userInfo", profile(user));
        return reply.toString();
    }

    public String sendSmsMsg(String sign, String mobile, String type) {
        if (!signed("sendSmsMsg", sign, mobile, type)) return unsigned();
        return send(mobile);
    }

    public String sendSmsCode(String sign, String mobile) {
        if (!signed("sendSmsCode", sign, mobile)) return unsigned();
        return send(mobile);
    }

    public String findPwd(String sign, String mobile, String code, String pwd) {
        if (!signed("findPwd", sign, mobile, code, pwd)) return unsigned();
        JsonObject user = find("users", "mobile", mobile);
        if (user == null) return result(0, "该手机号未注册").toString();
        if (!useCode(mobile, code)) return result(0, "验证码错误").toString();
        user.addProperty("user_pass", pwd);
        return result(1, "密码已重置，请使用新密码登录").toString();
    }

    private String send(String mobile) {
        if (find("users", "mobile", mobile) == null) return result(0, "该手机号未注册").toString();
        synchronized (StandInServer.class) {
            smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        }
        return result(1, "发送成功").toString();
    }

    private boolean useCode(String mobile, String code) {
        synchronized (StandInServer.class) {
            if (code.equals(smsCodes.get(mobile))) {
                smsCodes.remove(mobile);
                return true;
            }
            return false;
        }
    }

    private JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("user_pass");
        return profile;
    }
}
