/*
 * Stand-in backend, path App/Withdrawal: the user's balance, withdrawal records and requests.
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

import static com.velrolio.standin.StandInServer.find;
import static com.velrolio.standin.StandInServer.result;
import static com.velrolio.standin.StandInServer.signed;
import static com.velrolio.standin.StandInServer.table;
import static com.velrolio.standin.StandInServer.unsigned;

public class WithdrawalApi {

    private static String statusName(String status) {
        switch (status) {
            case "1":
                return "审核中";
            case "2":
                return "已到账";
            case "3":
                return "已驳回";
            default:
                return "已取消";
        }
    }

    public String withdrawalCashInfo(String sign, String loginID) {
        if (!signed("withdrawalCashInfo", sign, loginID)) return unsigned();
        JsonObject user = find("users", "id", loginID);
        if (user == null) return result(0, "用户不存在").toString();
        JsonObject data = new JsonObject();
        data.add("balance", user.get("balance"));
        JsonObject reply = result(1, "");
        reply.add("data", data);
        return reply.toString();
    }

    /**
     * The user's records of a status ("0" all) in the range, newest first, one page (0-based).
     */
    public String withdrawalCashLog(String sign, String loginID, String start, String end, String status, int page, String size) {
        if (!signed("withdrawalCashLog", sign, loginID, start, end, status, page, size)) return unsigned();
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement row : table("withdrawals")) {
            JsonObject record = row.getAsJsonObject();
            if (record.get("user_id").getAsString().equals(loginID)
                    && ("0".equals(status) || status.equals(record.get("status").getAsString()))
                    && Campus.inRange(record.get("created").getAsString(), start, end)) {
                JsonObject item = record.deepCopy();
                item.addProperty("status_name", statusName(record.get("status").getAsString()));
                records.add(0, item);
            }
        }
        JsonObject reply = result(1, "");
        reply.add("data", StandInServer.page(records, page, Integer.parseInt(size)));
        return reply.toString();
    }

    /**
     * A request: a pending record, taken from the balance at once.
     */
    public String askforWithdrawal(String sign, String loginID, String amount) {
        if (!signed("askforWithdrawal", sign, loginID, amount)) return unsigned();
        JsonObject user = find("users", "id", loginID);
        if (user == null) return result(0, "用户不存在").toString();
        double money;
        try {
            money = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return result(0, "请输入正确的金额").toString();
        }
        double balance = user.get("balance").getAsDouble();
        if (money <= 0) return result(0, "提现金额必须大于0").toString();
        if (money > balance) return result(0, "可提现资金不足").toString();
        user.addProperty("balance", Campus.money(balance - money));
        JsonArray records = table("withdrawals");
        JsonObject record = new JsonObject();
        record.addProperty("log_id", String.valueOf(300 + records.size()));
        record.addProperty("user_id", loginID);
        record.addProperty("money", Campus.money(money));
        record.addProperty("status", "1");
        record.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        records.add(record);
        return result(1, "提现申请已提交").toString();
    }
}
