/*
 * Checked exception signalling no usable network, with a fixed message.
 */
package com.dradavo.pay.network.exception;

/**
 * 网络不可用
 */
final public class NetworkUnavailableException extends Exception {

    public NetworkUnavailableException() {
        super("Network is unavailable");
    }
}
