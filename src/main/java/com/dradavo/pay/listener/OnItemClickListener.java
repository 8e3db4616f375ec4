/*
 * Callback receiving a clicked item's position and its associated data.
 */
package com.dradavo.pay.listener;

public interface OnItemClickListener<T> {
    void itemClick(int position, T data);
}
