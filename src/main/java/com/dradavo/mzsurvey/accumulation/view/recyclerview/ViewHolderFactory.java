/*
 * Creates view holders from the RecyclerView's adapter and caches one at a time. A holder is
 * reused for every call whose position has the same item view type as the previous call.
 */
package com.dradavo.mzsurvey.accumulation.view.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderFactory {
  private final RecyclerView recyclerView;
  private int currentViewType;

  private RecyclerView.ViewHolder currentViewHolder;

  public ViewHolderFactory(RecyclerView recyclerView) {
    super();
    this.recyclerView = recyclerView;
    this.currentViewType = -1;
  }

  /**
   * A new holder is created only when the view type changes. For example, positions 0 and 1 of
   * type 2 get the same holder, and position 2 of type 3 replaces it. The starting value -1 forces
   * creation on the first call. The holder is created but not bound to the position's data here.
   */
  public RecyclerView.ViewHolder getViewHolderForPosition(int position) {
    if (this.currentViewType != this.recyclerView.getAdapter().getItemViewType(position)) {
      this.currentViewType = this.recyclerView.getAdapter().getItemViewType(position);
      this.currentViewHolder =
          this.recyclerView
              .getAdapter()
              .createViewHolder((ViewGroup) this.recyclerView.getParent(), this.currentViewType);
    }

    return this.currentViewHolder;
  }
}
