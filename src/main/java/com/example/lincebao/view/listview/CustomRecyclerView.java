/*
 * A RecyclerView subclass with one protected constructor that passes a null context.
 */
package com.example.lincebao.view.listview;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    protected CustomRecyclerView() {
        super(null);
    }
}
