/*
 * Stand-in backend, path App/Energyinfo: articles by type.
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

public class EnergyinfoApi {
    static final int ARTICLE_PAGE_SIZE = 20;

    /**
     * The articles of one type, twenty a page (0-based); each links to its page.
     */
    public String getTypeArticle(String sign, String loginID, String type, int page) {
        if (!signed("getTypeArticle", sign, loginID, type, page)) return unsigned();
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement row : table("articles")) {
            JsonObject article = row.getAsJsonObject();
            if (article.get("type").getAsString().equals(type)) {
                JsonObject item = new JsonObject();
                item.add("title", article.get("title"));
                item.add("add_time", article.get("add_time"));
                item.addProperty("url", StandInServer.base() + "article/" + article.get("id").getAsString());
                articles.add(item);
            }
        }
        JsonObject reply = result(1, "");
        reply.add("list", StandInServer.page(articles, page, ARTICLE_PAGE_SIZE));
        return reply.toString();
    }
}
