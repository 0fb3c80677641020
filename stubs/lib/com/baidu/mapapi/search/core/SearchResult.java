/*
 * Stand-in for the Baidu map SDK's route search (com.baidu.mapapi.search), which no registry
 * serves: a search answer and its error.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
