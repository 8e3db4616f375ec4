/*
 * Empty interface with no methods; QueryView keeps an anonymous no-op instance of it.
 */
package com.draderio.mapzone.widget.query;

public interface QueryCallback {

}
