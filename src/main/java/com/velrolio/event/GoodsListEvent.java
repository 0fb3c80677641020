/*
 * Wraps one int array, kept by reference in a public field.
 */
package com.velrolio.event;

public class GoodsListEvent {

    public int[] buyNums;

    public GoodsListEvent(int[] buyNums) {
        this.buyNums = buyNums;
    }
}
