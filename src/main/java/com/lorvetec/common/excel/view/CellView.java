/*
 * An EditText for grid cells whose constructor is protected, so it is built only from subclasses
 * or this package.
 */
package com.lorvetec.common.excel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CellView extends EditText {

    protected CellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected boolean getDefaultEditable() {
        return super.getDefaultEditable();
    }
}
