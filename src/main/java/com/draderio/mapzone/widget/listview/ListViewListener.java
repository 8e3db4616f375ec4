/*
 * Joins the CellListener and ActionListener contracts into one type and adds no methods.
 */
package com.draderio.mapzone.widget.listview;

import app.network2.ActionListener;

import com.lorvetec.common.formview.view.CellListener;

public abstract interface ListViewListener
  extends CellListener, ActionListener
{
}
