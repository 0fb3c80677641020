/*
 * Stand-in for the Baidu map SDK's route search (com.baidu.mapapi.search), which no registry
 * serves: a Transit route answer (never asked for here).
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
