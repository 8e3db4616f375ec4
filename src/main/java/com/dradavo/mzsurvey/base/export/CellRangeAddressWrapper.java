package com.dradavo.mzsurvey.base.export;

import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Wraps a POI merged-cell range so ranges can be ordered by their top-left cell, first column and
 * first row.
 */
public class CellRangeAddressWrapper implements Comparable<CellRangeAddressWrapper> {

	public CellRangeAddress range;

	@Override
	public int compareTo(CellRangeAddressWrapper o) {
		// Orders by first column, then by first row: -1 when smaller, 0 when both are equal,
		// and 1 in every other case.
		if (this.range.getFirstColumn() < o.range.getFirstColumn() || (this.range.getFirstColumn() == o.range.getFirstColumn() && this.range.getFirstRow() < o.range.getFirstRow()))
			return -1;
		else if (this.range.getFirstColumn() == o.range.getFirstColumn()
				&& this.range.getFirstRow() == o.range.getFirstRow())
			return 0;
		else
			return 1;
	}

	public CellRangeAddressWrapper(CellRangeAddress range) {
		this.range = range;
	}
}
