/*
 * A ListView subclass with one protected constructor that passes a null context.
 */
package com.example.lincebao.view.listview;

import android.widget.ListView;

public class NewListView extends ListView {

    protected NewListView() {
        super(null);
    }
}
