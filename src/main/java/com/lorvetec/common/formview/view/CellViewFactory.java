/*
 * Maps an integer cell-type code to a new MzCellView subclass, passing the form id to the kinds
 * that take one. Unknown codes yield null, so callers must check the result before adding it to a
 * layout.
 */
package com.lorvetec.common.formview.view;

import android.content.Context;

public abstract class CellViewFactory {

    /**
     * The split line, adjunct, label, create-field and dynamic split bar views are built from the
     * context alone, so formId has no effect for codes 12, 18, 13, 100 and 102.
     */
    public static MzCellView create(Context ctx, int cellType, int formId) {
        MzCellView cellView;
        switch (cellType) {
            case 0:
                cellView = new MzEditView(ctx, formId);
                break;
            case 1:
                cellView = new MzMultiLineEditView(ctx, formId);
                break;
            case 5:
                cellView = new MzSingleSelectionView(ctx, formId);
                break;
            case 6:
                cellView = new MzMultipleChoiceView(ctx, formId);
                break;
            // Codes 2 and 3 both build MzNumberView, but only code 3 then calls setNumberType,
            // passing the code itself, which is 3.
            case 2:
                cellView = new MzNumberView(ctx, formId);
                break;
            case 3:
                cellView = new MzNumberView(ctx, formId);
                ((MzNumberView) cellView).setNumberType(cellType);
                break;
            case 7:
                cellView = new MzGPSView(ctx, formId);
                break;
            // Codes 8 and 10 share a plain MzDateView. Code 11 below also builds one, but
            // additionally passes 11 to setDateType.
            case 8:
            case 10:
                cellView = new MzDateView(ctx, formId);
                break;
            case 11:
                cellView = new MzDateView(ctx, formId);
                ((MzDateView) cellView).setDateType(cellType);
                break;
            case 4:
                cellView = new MzSwitchView(ctx, formId);
                break;
            case 12:
                cellView = new MzSplitLineView(ctx);
                break;
            case 18:
                cellView = new MzAdjunctView(ctx);
                break;
            case 15:
                cellView = new MzGroupCellView(ctx, formId);
                break;
            case 13:
                cellView = new MzLabelView(ctx);
                break;
            case 100:
                cellView = new MzCreateFieldView(ctx);
                break;
            case 101:
                cellView = new SelectTemplateView(ctx, formId);
                break;
            case 102:
                cellView = new DynamicSplitBar(ctx);
                break;
            // Any code not listed, such as 9, 14, 16 or 17, reaches this branch.
            default:
                cellView = null;
                break;
        }
        return cellView;
    }

}
