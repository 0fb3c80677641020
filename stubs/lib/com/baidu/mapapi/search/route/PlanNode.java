/*
 * Stand-in for the Baidu map SDK's route search (com.baidu.mapapi.search), which no registry
 * serves: a route's start or end.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {
    final LatLng location;

    private PlanNode(LatLng location) {
        this.location = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }
}
