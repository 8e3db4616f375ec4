package com.dradavo.mzsurvey.base.export;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.util.CellRangeAddress;

import java.util.Set;
import java.util.TreeSet;

/**
 * Row and sheet copies inside one export workbook (the templates' rows keep their styles, heights
 * and merged cells).
 */
public class CopySheetUtil {

    /** Copies every row, column width and merged range of source into the empty target. */
    public static void copySheets(HSSFSheet target, HSSFSheet source) {
        Set<CellRangeAddressWrapper> merged = new TreeSet<>();
        for (int i = 0; i < source.getNumMergedRegions(); i++) {
            merged.add(new CellRangeAddressWrapper(source.getMergedRegion(i)));
        }
        int maxColumn = 0;
        for (int r = source.getFirstRowNum(); r <= source.getLastRowNum(); r++) {
            HSSFRow from = source.getRow(r);
            if (from == null) continue;
            copyRow(from, target.createRow(r), from.getLastCellNum());
            maxColumn = Math.max(maxColumn, from.getLastCellNum());
        }
        for (int c = 0; c < maxColumn; c++) {
            target.setColumnWidth(c, source.getColumnWidth(c));
        }
        for (CellRangeAddressWrapper wrapper : merged) {
            target.addMergedRegion(wrapper.range.copy());
        }
    }

    /** Shifts the rows from startRow down by one and fills the new row like the row above it. */
    public static void insertRow(HSSFSheet sheet, int startRow, int columns) {
        if (startRow <= sheet.getLastRowNum()) {
            sheet.shiftRows(startRow, sheet.getLastRowNum(), 1, true, false);
        }
        HSSFRow above = sheet.getRow(startRow - 1);
        HSSFRow row = sheet.createRow(startRow);
        if (above != null) {
            copyRow(above, row, columns);
            for (int c = 0; c < columns; c++) {
                row.getCell(c).setBlank();
            }
        }
    }

    /** Merges the cells of row as the one-row merged ranges of the row above are merged. */
    public static void mergeColumn(HSSFSheet sheet, int row) {
        int count = sheet.getNumMergedRegions();
        for (int i = 0; i < count; i++) {
            CellRangeAddress range = sheet.getMergedRegion(i);
            if (range.getFirstRow() == row - 1 && range.getLastRow() == row - 1) {
                sheet.addMergedRegion(new CellRangeAddress(row, row, range.getFirstColumn(), range.getLastColumn()));
            }
        }
    }

    public static int getLastRowIndex(HSSFSheet sheet) {
        return sheet.getLastRowNum();
    }

    /**
     * Appends after lastRowIndex a copy of the tally block that starts at titleRow: its two title
     * rows and its first data row.
     */
    public static void copyRuleTitle(HSSFSheet sheet, int lastRowIndex, int columns, int titleRow) {
        for (int i = 0; i < 3; i++) {
            HSSFRow from = sheet.getRow(titleRow + i);
            int to = lastRowIndex + 1 + i;
            copyRow(from, sheet.createRow(to), columns);
            int count = sheet.getNumMergedRegions();
            for (int m = 0; m < count; m++) {
                CellRangeAddress range = sheet.getMergedRegion(m);
                if (range.getFirstRow() == titleRow + i && range.getLastRow() == titleRow + i) {
                    sheet.addMergedRegion(new CellRangeAddress(to, to, range.getFirstColumn(), range.getLastColumn()));
                }
            }
        }
        for (int c = 0; c < columns; c++) {
            sheet.getRow(lastRowIndex + 3).getCell(c).setBlank();
        }
    }

    /** The angle-gauge sheet's tally block starts on row 10, like the plot sheet's. */
    public static void copyRuleTitleByCorner(HSSFSheet sheet, int lastRowIndex, int columns) {
        copyRuleTitle(sheet, lastRowIndex, columns, 10);
    }

    private static void copyRow(HSSFRow from, HSSFRow to, int columns) {
        to.setHeight(from.getHeight());
        for (int c = 0; c < columns; c++) {
            HSSFCell source = from.getCell(c);
            HSSFCell cell = to.createCell(c);
            if (source == null) continue;
            cell.setCellStyle(source.getCellStyle());
            if (source.getCellType() == CellType.NUMERIC) {
                cell.setCellValue(source.getNumericCellValue());
            } else if (source.getCellType() == CellType.STRING) {
                cell.setCellValue(source.getRichStringCellValue());
            } else if (source.getCellType() == CellType.FORMULA) {
                cell.setCellFormula(source.getCellFormula());
            } else if (source.getCellType() == CellType.BOOLEAN) {
                cell.setCellValue(source.getBooleanCellValue());
            }
        }
    }
}
