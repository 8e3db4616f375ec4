package com.draderio.mapzone.widget.listview;

/**
 * The listener a paged list hands its row panels to; the list only keeps it.
 */
public interface PannelListener {
}
