/*
 * Stand-in backend, path App/Datatrend: the objects a station's compound trend can show.
 */
package com.velrolio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.velrolio.standin.StandInServer.find;
import static com.velrolio.standin.StandInServer.result;
import static com.velrolio.standin.StandInServer.signed;
import static com.velrolio.standin.StandInServer.unsigned;

public class DatatrendApi {

    public String trendObject(String sign, String loginID, String stationId) {
        if (!signed("trendObject", sign, loginID, stationId)) return unsigned();
        JsonObject station = find("stations", "id", stationId);
        if (station == null) return result(0, "站点不存在").toString();
        JsonArray objects = new JsonArray();
        for (JsonElement name : station.getAsJsonArray("objects")) {
            objects.add(find("trend_objects", "object_name", name.getAsString()));
        }
        JsonObject reply = result(1, "");
        reply.add("list", objects);
        return reply.toString();
    }
}
