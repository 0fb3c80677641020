/*
 * Stand-in for the Baidu map SDK's route search (com.baidu.mapapi.search), which no registry
 * serves: what a driving search asks for.
 */
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
