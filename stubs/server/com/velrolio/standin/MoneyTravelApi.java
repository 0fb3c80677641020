/*
 * Stand-in backend, path App/MoneyTravel: deposits paid, balance withdrawals and deposit refunds
 * of the campus members, by status ("0" all), newest first, paged.
 */
package com.velrolio.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.velrolio.standin.StandInServer.result;
import static com.velrolio.standin.StandInServer.signed;
import static com.velrolio.standin.StandInServer.table;
import static com.velrolio.standin.StandInServer.unsigned;

public class MoneyTravelApi {

    /**
     * One page of the table's rows of the status, with their school's and campus's names.
     */
    private static String records(String table, String status, int page, int size) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : table(table)) {
            JsonObject row = element.getAsJsonObject();
            if (status != null && !"0".equals(status) && !status.equals(row.get("status").getAsString())) continue;
            JsonObject item = row.deepCopy();
            Campus.addNames(item, row.get("s_id").getAsString(), row.get("campus").getAsString());
            rows.add(0, item);
        }
        JsonObject reply = result(1, "");
        reply.add("data", StandInServer.page(rows, page, size));
        return reply.toString();
    }

    public String depositRecord(String sign, String loginID, int page, int size) {
        if (!signed("depositRecord", sign, loginID, page, size)) return unsigned();
        return records("deposits", null, page, size);
    }

    public String balanceRefund(String sign, String loginID, String status, int page, int size) {
        if (!signed("balanceRefund", sign, loginID, status, page, size)) return unsigned();
        return records("balance_refunds", status, page, size);
    }

    public String depositRefund(String sign, String loginID, String status, int page, int size) {
        if (!signed("depositRefund", sign, loginID, status, page, size)) return unsigned();
        return records("deposit_refunds", status, page, size);
    }
}
