/*
 * Builds ConditionRule objects from an Excel workbook read with jxl, with one rule per column from
 * column index 2 onward. In a rule column, row 0 holds comma-separated tags of the form
 * "#label-key", row 1 holds the condition expression, and each later row holds a flag for the key
 * named in column 1 of that row. Tags in the expression are rewritten to "#key" so ConditionRule
 * can substitute field values. The flags become PageActions wrapped in one PageActionBatch per
 * rule. Columns without a usable tag or expression are skipped.
 */
package app.rule;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.action.PageAction;
import app.action.PageActionBatch;
import jxl.Sheet;
import jxl.Workbook;

public abstract class RuleTableParser {
    /**
     * Returns null when the file cannot be opened or the chosen sheet has fewer than two rows or
     * columns; an index past the last sheet yields an empty list. Passing -1 picks the second
     * sheet of a two-sheet workbook and the first otherwise.
     */
    public static List loadRules(String filePath, int sheetIndex) {
        ArrayList rules = new ArrayList();
        Workbook workbook = openWorkbook(filePath);
        if (workbook == null) {
            return null;
        }
        if (sheetIndex == -1) {
            if (workbook.getSheets().length == 2) {
                sheetIndex = 1;
            } else {
                sheetIndex = 0;
            }
        }
        if (workbook.getSheets().length > sheetIndex) {
            rules = buildRules(workbook.getSheet(sheetIndex));
        }
        workbook.close();
        return rules;
    }

    private static String applyTagReplacements(String expression, List tagReplacements) {
        if (tagReplacements != null) {
            Iterator iterator = tagReplacements.iterator();
            while (iterator.hasNext()) {
                TagReplacement replacement = (TagReplacement) iterator.next();
                // The whole tag becomes "#" plus its key: tag "#Type-xb" turns "#Type-xb = '1'"
                // into "#xb = '1'", the marker ConditionRule substitutes.
                expression = expression.replace(replacement.from, "#" + replacement.to);
            }
        }
        return expression;
    }

    private static List parseTagReplacements(String tagExpr) {
        ArrayList replacements = new ArrayList();
        if (!TextUtils.isEmpty(tagExpr)) {
            String[] tags = tagExpr.split(",");
            for (String tag : tags) {
                // The full trimmed tag is the search text and its lower-cased key the replacement;
                // a tag without a key (no leading "#" or no "-") is dropped.
                String key = tag.trim();
                String value = extractAfterDash(key);
                if (!TextUtils.isEmpty(value)) {
                    replacements.add(new TagReplacement(key, value.toLowerCase()));
                }
            }
        }
        return replacements;
    }

    private static int parseFlag(String value) {
        String normalized = value.trim().toLowerCase();
        String lowerCase = normalized;
        int result = 0;
        // Matching ignores case and surrounding spaces; "a" and any unrecognised text both give 0.
        switch (lowerCase) {
            case "n":
                result = 3;
                break;
            case "r":
                result = 2;
                break;
            case "y":
                result = 1;
                break;
            case "a":
            default:
                result = 0;
                break;
        }
        return result;
    }

    private static List readHeaderKeys(Sheet sheet) {
        ArrayList columns = new ArrayList();
        // jxl's getCell takes (column, row), so this walks column 1 from row 2 down. Entry i
        // belongs to row i+2, and labels without a key are kept as "" to preserve that alignment.
        int columnCount = sheet.getRows();
        for (int columnIndex = 2; columnIndex < columnCount; columnIndex++) {
            String cellValue = sheet.getCell(1, columnIndex).getContents().trim();
            columns.add(extractAfterDash(cellValue));
        }
        return columns;
    }

    private static Workbook openWorkbook(String filePath) {
        Workbook workbook = null;
        try {
            File file = new File(filePath);
            // A missing file gives null; read errors are printed and also give null.
            if (file.exists()) {
                workbook = Workbook.getWorkbook(file);
            }
        } catch (jxl.read.biff.BiffException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return workbook;
    }

    private static ArrayList buildRules(Sheet sheet) {
        ArrayList rules = new ArrayList();
        // columnCount holds the sheet's row count and rowCount its column count; the outer loop
        // walks rule columns and the inner loop walks key rows.
        int columnCount = sheet.getRows();
        int rowCount = sheet.getColumns();
        if (columnCount >= 2 && rowCount >= 2) {
            List headers = readHeaderKeys(sheet);
            for (int rowIndex = 2; rowIndex < rowCount; rowIndex++) {
                String tagExpr = sheet.getCell(rowIndex, 0).getContents().trim();
                List tagReplacements = parseTagReplacements(tagExpr);
                String ruleExpr = applyTagReplacements(sheet.getCell(rowIndex, 1).getContents().trim(), tagReplacements);
                // A rule needs at least one valid tag and a non-empty expression.
                if (!tagReplacements.isEmpty() && !TextUtils.isEmpty(ruleExpr)) {
                    List pageActions = new ArrayList();
                    for (int columnIndex = 2; columnIndex < columnCount; columnIndex++) {
                        String flagValue = sheet.getCell(rowIndex, columnIndex).getContents().trim();
                        if (!TextUtils.isEmpty(flagValue)) {
                            int flag = parseFlag(flagValue);
                            // Headers start at row 2, hence the offset; a flag whose row has an
                            // empty key is dropped.
                            String key = (String) headers.get(columnIndex - 2);
                            if (!TextUtils.isEmpty(key)) {
                                pageActions.add(new PageAction(key, flag));
                            }
                        }
                    }
                    // Each rule gets exactly one batch, which is empty when the column has no
                    // usable flags.
                    PageActionBatch batch = new PageActionBatch(pageActions);
                    List actions = new ArrayList();
                    actions.add(batch);
                    // The tags' lower-case keys become the rule's keys, matching
                    // ConditionRule.containsKey.
                    rules.add(new ConditionRule(collectTagValues(tagReplacements), ruleExpr, actions));
                }
            }
            return rules;
        }
        return null;
    }

    private static String extractAfterDash(String value) {
        // "#a-b-c" yields "b". "#a-" yields "" because split drops the trailing empty part,
        // leaving one element.
        if (value.startsWith("#") && value.contains("-")) {
            String[] parts = value.split("-");
            if (parts.length > 1) {
                return parts[1].trim();
            }
        }
        return "";
    }

    private static List collectTagValues(List tagReplacements) {
        ArrayList tagValues = new ArrayList();
        Iterator iterator = tagReplacements.iterator();
        while (iterator.hasNext()) {
            TagReplacement replacement = (TagReplacement) iterator.next();
            tagValues.add(replacement.to);
        }
        return tagValues;
    }

    private static class TagReplacement {
        public String from;
        public String to;

        public TagReplacement(String from, String to) {
            this.from = from;
            this.to = to;
        }
    }
}
