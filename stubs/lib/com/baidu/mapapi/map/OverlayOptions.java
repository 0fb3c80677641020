/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: what a map overlay is made from.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
