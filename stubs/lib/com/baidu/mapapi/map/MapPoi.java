/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a point of interest on the tiles; the stand-in draws no tiles, so none is ever tapped.
 */
package com.baidu.mapapi.map;

public class MapPoi {
}
