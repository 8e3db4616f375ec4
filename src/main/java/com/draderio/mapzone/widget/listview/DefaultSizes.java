/*
 * Holds the fallback column width in pixels, used before any width is measured.
 */
package com.draderio.mapzone.widget.listview;

public abstract class DefaultSizes
{
  public static float defaultColumnWidth = 160.0F;
}
