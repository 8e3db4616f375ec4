package com.draderio.mapzone.widget.listview;

import action.ActionListener;

import cellevent.CellListener;

/**
 * A single listener type that combines cell events and action callbacks.
 */
public abstract interface ListViewListener
  extends CellListener, ActionListener
{
}
